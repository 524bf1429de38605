/*
 * Reports when a custom tabs service connects, handing over its client, or disconnects.
 */
package com.valdera.app.jj;

import android.support.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient customTabsClient);

    void onServiceDisconnected();
}
