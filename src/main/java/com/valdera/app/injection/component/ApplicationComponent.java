/*
 * Dagger component in singleton scope, built from ApplicationModule, that exposes the Application
 * and injects MainActivity's fields.
 */
package com.valdera.app.injection.component;

import android.app.Application;

import com.valdera.app.injection.module.ApplicationModule;
import com.valdera.app.ui.activity.MainActivity;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {ApplicationModule.class})
@Singleton
public interface ApplicationComponent {
    Application application();

    void inject(MainActivity mainActivity);
}
