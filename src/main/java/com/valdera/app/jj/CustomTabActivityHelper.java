/*
 * openCustomTab is static and needs no binding: if CustomTabsClient finds no browser package that
 * supports Custom Tabs, the Uri goes to the fallback. The instance side is separate.
 * bindCustomTabsService creates one connection whose callbacks route back to this object's
 * ServiceConnectionCallback methods, which set or clear client. unbindCustomTabsService releases
 * that binding through the same kind of activity.
 */
package com.valdera.app.jj;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;

/**
 * Opens a Uri in a Custom Tab, else through a fallback; while bound to the Custom Tabs service,
 * holds its client, warmed up.
 */
public class CustomTabActivityHelper implements ServiceConnectionCallback {
    private CustomTabsServiceConnection connection;
    /**
     * Package-private, so code in the same package can read it. Null until the service connects,
     * and again after a disconnect or an unbind.
     */
    CustomTabsClient client;

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            fallback.openUri(activity, uri);
        } else {
            // Limits the intent to the package that was found, so that browser handles it.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public void bindCustomTabsService(Activity activity) {
        // Only one binding at a time: a second call while bound does nothing.
        if (connection != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        // With no Custom Tabs browser the helper stays unbound and client stays null.
        if (packageName == null) {
            return;
        }
        final ServiceConnectionCallback callback = this;
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                callback.onServiceConnected(customTabsClient);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                callback.onServiceDisconnected();
            }
        };
        CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
    }

    public void unbindCustomTabsService(Activity activity) {
        if (connection != null) {
            activity.unbindService(connection);
            // Clearing connection lets a later bindCustomTabsService call bind again.
            connection = null;
            client = null;
        }
    }

    @Override
    public void onServiceConnected(CustomTabsClient customTabsClient) {
        client = customTabsClient;
        // Asks the browser to preload; the boolean result is ignored.
        client.warmup(0L);
    }

    @Override
    public void onServiceDisconnected() {
        client = null;
    }

    /** Opens the Uri when no browser supports Custom Tabs. */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
