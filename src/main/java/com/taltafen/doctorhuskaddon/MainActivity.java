/*
 * Main screen that covers the layout with a splash image for five seconds while a bottom banner
 * and an interstitial ad load. Tapping the single button shows the interstitial if one has loaded.
 * Dismissing that ad, or tapping when no ad is ready, opens WebViewActivity with the integer extra
 * WEBVIEW set to 1. Both ad listeners request a new ad when a load fails. onDestroy releases both
 * ads.
 */
package com.taltafen.doctorhuskaddon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btnWebView1;
    private InterstitialAd mInterstitialAd;

    /*Ad Banner object*/
    private AdView mAdView;
    RelativeLayout relAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        init();

        ImageView splashImageView = findViewById(R.id.splashImageView);
        splashImageView.setVisibility(View.VISIBLE);

        runSplashPage(5000);
    }

    private void init() {
        //btnWebView1
        btnWebView1 = findViewById(R.id.btn_webview1);
        btnWebView1.setOnClickListener(this);

        //Ad Banner
        initFbBannerAd();

        //Ad Interstitial
        initFbInterstitialAd();
    }

    private void initFbBannerAd() {
        relAds = findViewById(R.id.relAds);
        RelativeLayout.LayoutParams layoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutPrams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Instantiate an AdView view
        mAdView = new AdView(this, getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);

        relAds.addView(mAdView, layoutPrams);

        // Any banner load error starts another request straight from the listener, with no delay
        // or limit.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Load the ad again
                mAdView.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });

        // Request an ad
        mAdView.loadAd();
    }

    private void initFbInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_ad));
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Requesting again after an error gives a later button tap a chance to find an ad
                // ready.
                loadNewInterstitial();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Navigation waits for the user to close the interstitial, so the ad comes before
                // the web view whenever it was shown.
                startActivity();
            }
        });

        loadNewInterstitial();
    }

    public void loadNewInterstitial() {
        mInterstitialAd.loadAd();
    }

    @Override
    public void onClick(View v) {
        if (v == btnWebView1) {
            // Only a fully loaded interstitial is shown. Otherwise the web view opens at once, so
            // the button never waits on the network.
            if (mInterstitialAd.isAdLoaded()) {
                mInterstitialAd.show();
            } else {
                startActivity();
            }
        }
    }

    /**
     * This no-argument method shares its name with the framework's startActivity; the call inside
     * passes an Intent, so it resolves to the framework overload rather than recursing.
     */
    private void startActivity() {
        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
        intent.putExtra("WEBVIEW", 1);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Releases both ads before the activity is destroyed.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /* Splash page */
    private void runSplashPage(final int milisec) {
        final ImageView splashImageView = findViewById(R.id.splashImageView);

        // The Handler is created on the main thread during onCreate, so the Runnable hides the
        // splash on that thread. With the 5000 passed from onCreate, the image disappears five
        // seconds after the activity is created, whatever the ads are doing.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                splashImageView.setVisibility(View.GONE);
            }
        }, milisec);
    }
}
