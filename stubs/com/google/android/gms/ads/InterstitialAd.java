// Stand-in for the Google Mobile Ads SDK's interstitial ad. With no ad network, a load fills at once
// with a blank ad that shows as a plain full-screen dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class InterstitialAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /** The ad unit that the ads are requested for; with no ad network, no unit is asked. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Requests an ad; a blank one is filled at once. */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** Whether an ad has loaded and is not shown yet. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad full screen, once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        View blank = new View(context);
        blank.setBackgroundColor(0xFF202020);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(blank);
        dialog.show();
    }
}
