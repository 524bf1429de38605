/*
 * Dagger module that gives the component the Application it was built with, for injection into
 * screens such as MainActivity.
 */
package com.valdera.app.injection.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }
}
