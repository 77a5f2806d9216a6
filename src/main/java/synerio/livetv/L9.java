/*
 * Last screen: it shows a banner ad and loads an interstitial, and page9 opens a fixed web page in
 * a browser. Back replaces L9 with a fresh copy, so the user stays on this screen. Both actions
 * show the interstitial if loaded.
 */
package synerio.livetv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class L9 extends AppCompatActivity {

    InterstitialAd interstitialAd;

    private void showInterstitial() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {

        // Starting a new L9 and then finishing leaves one L9 and does not return to L8.
        startActivity(new Intent(this, L9.class));
        showInterstitial();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l9);

        // The layout l9 must contain R.id.adView, or this lookup and loadAd fail.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is separate from the interstitial and loads into the layout's AdView.
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }
    public void page9(View view) {

        // Implicit VIEW intent with the BROWSABLE category, opened by any app that can handle the
        // web address; if none can, startActivity throws ActivityNotFoundException.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse("https://www.programme-tv.net/"));
        startActivity(i);
        showInterstitial();
    }
}
