/*
 * Holds the app-wide Dagger component, built once in onCreate from a module that wraps this
 * Application. Screens cast getApplication() to this type and call getComponent() to inject
 * themselves.
 */
package com.valdera.app;

import android.app.Application;

import com.valdera.app.injection.component.ApplicationComponent;
import com.valdera.app.injection.component.DaggerApplicationComponent;
import com.valdera.app.injection.module.ApplicationModule;

/**
 * Builds the Dagger component once and hands it to the screens.
 */
public class JobsApplication extends Application {
    private ApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();
    }

    public ApplicationComponent getComponent() {
        // Null until onCreate has run.
        return component;
    }
}
