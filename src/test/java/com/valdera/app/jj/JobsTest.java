/*
 * Robolectric tests of the launcher activity, cast to jobs and launched fresh for each test
 * through StartApp.launch(). They cover ad banners and the interstitial through the ad stubs,
 * thumbnail taps that open a Custom Tab or the WebView fallback, CustomTabActivityHelper binding,
 * the favorites spinner, exit on back press and the manifest's C2D_MESSAGE permission. A test that
 * expects a Custom Tab must call installCustomTabsBrowser before tapping; otherwise the package
 * manager reports no such browser.
 */
package com.valdera.app.jj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.Binder;
import android.support.design.widget.BottomNavigationView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valdera.app.*;
import com.valdera.app.ui.activity.MainActivity;

import java.security.Permission;
import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private static final String BROWSER = "org.example.browser";
    private final Application app = RuntimeEnvironment.getApplication();
    private jobs screen;

    @Before
    public void launch() throws Exception {
        // Throws ClassCastException unless the launcher activity is jobs.
        screen = (jobs) StartApp.launch();
    }

    private void installCustomTabsBrowser() {
        // One fake package answers both lookups that CustomTabsClient.getPackageName makes: an
        // activity for a plain VIEW of http, and a Custom Tabs service in the same package.
        // serviceInfo is set so that the service lookup resolves.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = BROWSER;
        browser.serviceInfo = new ServiceInfo();
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        packageManager.addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService").setPackage(BROWSER), browser);
    }

    private Intent tap(int thumbnail) {
        screen.findViewById(thumbnail).performClick();
        // Runs posted main-thread work before the started intent is read. getNextStartedActivity
        // returns null if the tap started nothing.
        idleMainLooper();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void launcherOpensJobsThroughTheApplicationThatBuildsTheComponent() {
        assertNotNull(((JobsApplication) app).getComponent());
    }

    @Test
    public void bannersShowAndTheInterstitialShowsOnlyWhileLoaded() {
        for (int id : new int[] {R.id.adView, R.id.adViewone, R.id.adViewtwo, R.id.adViewfour, R.id.adViewfive, R.id.adViewsix}) {
            // The AdView stub sets "Ad" only after MobileAds.initialize has received an id, so
            // this also checks that initialization came first.
            assertEquals("Ad", ((TextView) screen.findViewById(id)).getText().toString());
        }
        // The stub interstitial shows a toast and clears its loaded flag on show(). One toast from
        // two calls shows that the second call found it not loaded.
        screen.displayInterstitial();
        screen.displayInterstitial();
        idleMainLooper();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void thumbnailsOpenTheirSiteInACustomTab() {
        installCustomTabsBrowser();
        Intent first = tap(R.id.thumbnail1);
        assertEquals("https://www.brightermonday.co.ke/", first.getDataString());
        assertEquals(BROWSER, first.getPackage());
        // Every CustomTabsIntent carries the session extra, which tells it apart from a plain VIEW
        // intent such as the fallback's.
        assertTrue(first.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals("https://www.fuzu.com/", tap(R.id.thumbnail12).getDataString());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutACustomTabsBrowserTheSiteOpensInTheWebView() {
        // No browser is installed here, so the tap starts WebViewActivity, and that same intent is
        // replayed to build it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, tap(R.id.thumbnail8)).setup().get();
        // The WebView is the only child of android.R.id.content because WebViewActivity sets it as
        // the whole content view.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://r4kenya.com/jobs/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bindingReportsConnectionAndDisconnection() {
        installCustomTabsBrowser();
        ComponentName name = new ComponentName(BROWSER, "CustomTabsService");
        // Makes bindService succeed and deliver this binder for that component, so the connected
        // callback runs once the looper idles.
        shadowOf(app).setComponentNameAndServiceForBindService(name, new Binder());
        CustomTabActivityHelper helper = new CustomTabActivityHelper();
        helper.bindCustomTabsService(screen);
        idleMainLooper();
        assertNotNull(helper.client);
        // Simulates the browser's service going away; the helper's connection forwards this, and
        // client is cleared.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(name);
        assertNull(helper.client);
    }

    /**
     * The loop below waits for work off the main thread to dismiss the dialog; the timeout ends
     * the test if the dialog never closes.
     */
    @Test(timeout = 10000)
    public void favoritesShowsTheSpinnerAndOpensMainActivity() throws Exception {
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_favorites);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Wait Loading...", shadowOf(progress).getMessage());
        while (progress.isShowing()) {
            idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void backGoesHomeFinishesAndExits() {
        // Turns System.exit into a SecurityException so the test JVM survives. Any other
        // permission check is allowed, and the message exitVM.0 means exit status 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
                if (permission.getName().startsWith("exitVM")) {
                    throw new SecurityException(permission.getName());
                }
            }
        });
        try {
            screen.onBackPressed();
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals("exitVM.0", expected.getMessage());
        } finally {
            // Reset in finally so later tests run without this manager.
            System.setSecurityManager(null);
        }
        // These effects happened before the exit call threw, so the home intent and finish() must
        // come before System.exit.
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The flags must equal CLEAR_TOP exactly, not just include it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void manifestDeclaresAndUsesC2dMessage() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Expects C2D_MESSAGE as the first declared permission and also among the requested ones.
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }
}
