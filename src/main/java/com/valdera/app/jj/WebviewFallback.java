/*
 * Starts WebViewActivity from the given activity, with the Uri as intent data, so the page opens
 * inside this app.
 */
package com.valdera.app.jj;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens the Uri in the app's own WebView screen when no browser supports Custom Tabs. */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).setData(uri));
    }
}
