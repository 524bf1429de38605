// Stand-in for the ad SDK, play-services-ads, which no registry here serves.
// A banner that shows a plain "Ad" once loaded after MobileAds.initialize.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets text instead of fetching a real ad.
     */
    public void loadAd(AdRequest adRequest) {
        if (MobileAds.applicationId != null) {
            setText("Ad");
        }
    }
}
