/*
 * Robolectric tests that drive the app through its screens. The launcher must open MainActivity,
 * whose splash hides after five seconds above a bottom banner, and the download button must open
 * WebViewActivity both at once and after the interstitial closes. WebViewActivity must load its
 * URL, queue a download into Downloads and, on the completion broadcast, lead to a screen naming
 * the file.
 */
package com.taltafen.doctorhuskaddon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import com.facebook.ads.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Takes the last child as the banner, so the layout must add the AdView after its other views;
     * getRule returns -1 (RelativeLayout.TRUE) when the rule is set and 0 when it is not.
     */
    private static void assertBannerAtBottom(ViewGroup parent) {
        View banner = parent.getChildAt(parent.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        assertEquals(-1, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    private static Intent assertStarted(Activity from, Class<?> to) {
        // Pops the oldest queued start, so each call checks a separate startActivity; with none
        // queued, next is null and the call fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void launcherShowsSplashForFiveSecondsAndBanner() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View splash = main.findViewById(R.id.splashImageView);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // Moves the looper clock ahead five seconds so that posts due by then run.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, splash.getVisibility());
        assertBannerAtBottom(main.findViewById(R.id.relAds));
    }

    @Test
    public void downloadClickWithoutAdOrAfterAdOpensWebView() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The InterstitialAd here never reports a loaded ad, so the click is expected to start
        // WebViewActivity at once.
        main.findViewById(R.id.btn_webview1).performClick();
        assertEquals(1, assertStarted(main, WebViewActivity.class).getIntExtra("WEBVIEW", 0));
        // Reads the private field and the package-private listener by reflection and fires the
        // dismiss callback by hand, as if the user closed the ad.
        InterstitialAd ad = ReflectionHelpers.getField(main, "mInterstitialAd");
        ReflectionHelpers.<InterstitialAdListener>getField(ad, "listener").onInterstitialDismissed(ad);
        assertStarted(main, WebViewActivity.class);
    }

    @Test
    public void webViewDownloadsToDownloadFolderThenCompletedScreenShows() {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("WEBVIEW", 1);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The WebView is the only content child because onCreate hands it straight to
        // setContentView.
        var view = shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(app.getString(R.string.url_webview1), view.getLastLoadedUrl());
        assertNotNull(view.getWebViewClient());

        String file = app.getString(R.string.file);
        // The activity reads only the URL, so the other arguments are left empty.
        view.getDownloadListener().onDownloadStart("https://example.com/a", "", "", "", 1);
        var request = shadowOf(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(0));
        assertEquals("https://example.com/a", request.getUri().toString());
        // Checks only the path suffix, since the storage root comes from the test runtime.
        assertTrue(request.getDestination().getPath().endsWith("/Download/" + file));

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The receiver runs on the main looper, so idling it delivers the broadcast before the
        // start is checked.
        shadowOf(web.getMainLooper()).idle();
        Intent next = assertStarted(web, CompletedDownloadActivity.class);
        Activity done = Robolectric.buildActivity(CompletedDownloadActivity.class, next).setup().get();
        TextView text = done.findViewById(R.id.textView);
        // No space follows the colon, and the name comes from the same resource the download used.
        assertEquals("Download completed:" + file + "\nCheck your Download folder!", text.getText().toString());
        assertBannerAtBottom(done.findViewById(R.id.download_prent));
    }
}
