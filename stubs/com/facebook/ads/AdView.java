// Stand-in for the Audience Network SDK, which no registry serves.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) { super(context); }
    public void setAdListener(AdListener listener) {}
    public void loadAd() {}
    public void destroy() {}
}
