// Stand-in for the ad SDK, play-services-ads, which no registry here serves.
// Loads at once; show() shows a plain "Ad" toast once, then it is no longer loaded.
// Like the SDK, it throws off the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Ignored here; the SDK stores the ad unit id.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
        return loaded;
    }

    public void show() {
        loaded = false;
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
    }
}
