/*
 * Shows a completion screen that names the downloaded file from a string resource and tells the
 * user to check the Download folder. It then adds a 50dp Facebook Audience Network banner pinned
 * to the bottom of the layout. The banner is built and requested from onCreate through
 * initBannerAds, and it is released in onDestroy.
 */
package com.taltafen.doctorhuskaddon;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class CompletedDownloadActivity extends Activity {

    /*Ad Banner object*/
    private AdView mAdView;

    TextView textShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_download);

        textShow = findViewById(R.id.textView);
        textShow.setText("Download completed:" + this.getResources().getString(R.string.file) + "\nCheck your Download folder!");

        //init ads
        initBannerAds();
    }

    private void initBannerAds() {
        RelativeLayout download_prent = findViewById(R.id.download_prent);
        RelativeLayout.LayoutParams layoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutPrams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Instantiate an AdView view
        mAdView = new AdView(this, this.getResources().getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);

        // The ALIGN_PARENT_BOTTOM rule holds because download_prent is a RelativeLayout; in any
        // other parent the params would not apply.
        download_prent.addView(mAdView, layoutPrams);

        // Request an ad
        mAdView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The null check skips destroy when the banner was never created.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
