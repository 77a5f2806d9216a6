// Stand-in for the Google Mobile Ads SDK's banner view. With no ad network, a loaded banner shows as
// one plain solid block.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Requests a banner; a blank one fills the slot at once. */
    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFFF2B400);
    }
}
