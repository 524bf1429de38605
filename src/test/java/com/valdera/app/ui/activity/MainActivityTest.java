/*
 * Checks that MainActivity, built by Robolectric, receives the same Application instance that
 * Robolectric created, and that the component's application() provision returns that same
 * instance.
 */
package com.valdera.app.ui.activity;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.valdera.app.JobsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void isInjectedThroughTheApplicationsComponent() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(app, activity.application);
        assertSame(app, ((JobsApplication) app).getComponent().application());
    }
}
