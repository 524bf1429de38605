// Stand-in for the ad SDK, play-services-ads, which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String applicationId;

    public static void initialize(Context context, String applicationId) {
        // Only records the id here.
        MobileAds.applicationId = applicationId;
    }
}
