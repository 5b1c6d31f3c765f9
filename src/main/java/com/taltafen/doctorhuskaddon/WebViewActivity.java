/*
 * Shows a web page in a WebView and passes its download links to the system DownloadManager, which
 * saves them under the public Downloads folder with a file name from resources. A receiver
 * registered in onCreate and removed in onDestroy opens CompletedDownloadActivity when a
 * download-complete broadcast arrives in between.
 */
package com.taltafen.doctorhuskaddon;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends Activity implements DownloadListener {

    /**
     * Runs for each ACTION_DOWNLOAD_COMPLETE broadcast received while registered; the download id
     * in the intent is not read.
     */
    private final BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(new Intent(WebViewActivity.this, CompletedDownloadActivity.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Links open inside the view, so a download link reaches onDownloadStart.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(this);
        setContentView(webView);
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Only the value 1 loads a page; a missing extra defaults to 0 and leaves the view blank.
        if (getIntent().getIntExtra("WEBVIEW", 0) == 1) {
            webView.loadUrl(getString(R.string.url_webview1));
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Every download gets this same file name, whatever the URL, contentDisposition or
        // mimetype.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getString(R.string.file));
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; without it the receiver outlives the activity.
        unregisterReceiver(onComplete);
        super.onDestroy();
    }
}
