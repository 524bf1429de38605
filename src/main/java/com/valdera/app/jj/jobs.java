/*
 * Shows a screen of six ad banners and twelve thumbnails, each opening a fixed job-listing site in
 * a custom tab after trying to show an interstitial. onCreate initializes the Mobile Ads SDK,
 * loads the banners with one shared request and starts loading the interstitial.
 * displayInterstitial shows that ad only once it has loaded, so a tap before loading finishes
 * opens the link with no ad. The bottom navigation's favorites item shows a spinner dialog and
 * starts MainActivity, and back leaves for the home screen. Every listener reads the interstitial
 * and progress fields, so onCreate must assign them before any tap can arrive.
 */
package com.valdera.app.jj;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.valdera.app.R;
import com.valdera.app.ui.activity.MainActivity;

/**
 * The activity keeps its ad objects, banner views and dialog as fields for its whole lifetime, and
 * all of them are assigned in onCreate.
 */
public class jobs extends AppCompatActivity {
    /**
     * onCreate calls loadAd on this ad only once, so whether a later tap shows an ad depends on
     * its isLoaded state at that moment.
     */
    private InterstitialAd interstitial;
    /**
     * Banner views are looked up from the jobs layout, and each field's suffix matches its layout
     * ID.
     */
    private AdView mAdView;
    private AdView mAdViewfive;
    private AdView mAdViewfour;
    private AdView mAdViewone;
    private AdView mAdViewsix;
    private AdView mAdViewtwo;
    /**
     * This spinner dialog is reused for every favorites tap and is dismissed from the worker
     * thread after MainActivity is started.
     */
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; without it each lookup
        // returns null and the first loadAd call throws.
        setContentView(R.layout.jobs);
        // The SDK is initialized with the app ID before any banner or interstitial is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        this.mAdView = findViewById(R.id.adView);
        this.mAdViewtwo = findViewById(R.id.adViewtwo);
        this.mAdViewone = findViewById(R.id.adViewone);
        this.mAdViewfour = findViewById(R.id.adViewfour);
        this.mAdViewfive = findViewById(R.id.adViewfive);
        this.mAdViewsix = findViewById(R.id.adViewsix);
        // One request object with default options serves all six banners, so each banner loads
        // with identical settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);
        this.mAdViewone.loadAd(adRequest);
        this.mAdViewtwo.loadAd(adRequest);
        this.mAdViewfour.loadAd(adRequest);
        this.mAdViewfive.loadAd(adRequest);
        this.mAdViewsix.loadAd(adRequest);
        // The interstitial gets its own request, and its ad unit ID must be set before loadAd is
        // called.
        AdRequest adIRequest = new AdRequest.Builder().build();
        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.interstitial.loadAd(adIRequest);
        // The dialog is only created here, and its message and spinner style are applied when
        // favorites is tapped.
        this.progress = new ProgressDialog(this);
        ((BottomNavigationView) findViewById(R.id.bottom_navigation)).setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Only favorites does any work, and every other item still returns true, so it is
                // still shown as selected.
                switch (item.getItemId()) {
                    case R.id.action_favorites:
                        jobs.this.progress.setMessage("Please Wait Loading...");
                        jobs.this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        jobs.this.progress.setIndeterminate(true);
                        jobs.this.progress.show();
                        // This thread posts the ad display to the UI thread and then, without
                        // waiting for it, starts MainActivity and dismisses the dialog.
                        new Thread() {
                            @Override
                            public void run() {
                                // The ad must be shown on the UI thread, so it goes through
                                // runOnUiThread rather than being called here directly.
                                jobs.this.runOnUiThread(jobs.this::displayInterstitial);
                                Intent i = new Intent(jobs.this, MainActivity.class);
                                jobs.this.startActivity(i);
                                jobs.this.progress.dismiss();
                            }
                        }.start();
                        return true;
                    default:
                        return true;
                }
            }
        });
        // The twelve thumbnails below are wired the same way, and only the R.id lookup decides
        // which view gets which site; the cd variable numbers run opposite to the thumbnail
        // numbers for the first six.
        ImageView cd6 = findViewById(R.id.thumbnail1);
        cd6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // displayInterstitial does nothing when no ad is loaded, so the custom tab still
                // opens on every tap.
                jobs.this.displayInterstitial();
                // Each tap builds a fresh default CustomTabsIntent with no toolbar colour or
                // animations set.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                // The activity, the intent, the parsed site address and a new WebviewFallback all
                // go to the helper, which decides how the page is opened.
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://www.brightermonday.co.ke/"), new WebviewFallback());
            }
        });
        ImageView cd5 = findViewById(R.id.thumbnail2);
        cd5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://www.careerpointkenya.co.ke/"), new WebviewFallback());
            }
        });
        ImageView cd4 = findViewById(R.id.thumbnail3);
        cd4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("http://www.kenyancareer.com/"), new WebviewFallback());
            }
        });
        ImageView cd3 = findViewById(R.id.thumbnail4);
        cd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://jobwebkenya.com/"), new WebviewFallback());
            }
        });
        ImageView cd2 = findViewById(R.id.thumbnail5);
        cd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://www.advance-africa.com/Jobs-in-Kenya.html"), new WebviewFallback());
            }
        });
        ImageView cd1 = findViewById(R.id.thumbnail6);
        cd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://www.dailyjobsinkenya.com/"), new WebviewFallback());
            }
        });
        ImageView cd7 = findViewById(R.id.thumbnail7);
        cd7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://www.bestjobskenya.com/"), new WebviewFallback());
            }
        });
        ImageView cd8 = findViewById(R.id.thumbnail8);
        cd8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://r4kenya.com/jobs/"), new WebviewFallback());
            }
        });
        ImageView cd9 = findViewById(R.id.thumbnail9);
        cd9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://www.pigiame.co.ke/jobs"), new WebviewFallback());
            }
        });
        ImageView cd10 = findViewById(R.id.thumbnail10);
        cd10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://www.careerjet.co.ke/"), new WebviewFallback());
            }
        });
        ImageView cd11 = findViewById(R.id.thumbnail11);
        cd11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://www.olx.co.ke/offered-jobs_c822"), new WebviewFallback());
            }
        });
        ImageView cd12 = findViewById(R.id.thumbnail12);
        cd12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jobs.this.displayInterstitial();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(jobs.this, customTabsIntent, Uri.parse("https://www.fuzu.com/"), new WebviewFallback());
            }
        });
    }

    // Shows the home screen and ends the whole process.
    @Override
    public void onBackPressed() {
        // The interstitial is tried first, but finish and System.exit follow at once without
        // waiting for the ad to close.
        displayInterstitial();
        // A MAIN action with the HOME category resolves to the device's home screen rather than to
        // anything inside this app.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // setFlags replaces any flags already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish removes this activity from the task, and System.exit(0) then ends the process, so
        // no further lifecycle callbacks of this activity are relied on.
        finish();
        System.exit(0);
    }

    /**
     * Called by every thumbnail listener, by back and through runOnUiThread from the favorites
     * worker thread. It shows the ad only when loading has finished and otherwise returns
     * silently, and because showing an ad needs the UI thread, every caller must already be on it.
     */
    public void displayInterstitial() {
        if (this.interstitial.isLoaded()) {
            this.interstitial.show();
        }
    }
}
