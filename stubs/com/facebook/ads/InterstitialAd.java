// Stand-in for the Audience Network SDK, which no registry serves.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    InterstitialAdListener listener;
    public InterstitialAd(Context context, String placementId) {}
    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }
    public void loadAd() {}
    public boolean isAdLoaded() { return false; }
    public void show() {}
    public void destroy() {}
}
