/*
 * Screen reached from L5's timer: page7 opens L7, and Back starts a new L4 and finishes this one;
 * both show the interstitial if it has loaded.
 */
package synerio.livetv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class L6 extends AppCompatActivity {

    InterstitialAd interstitialAd;

    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {

        // Back goes to L4 rather than L5, so the user skips L5's timed screen.
        startActivity(new Intent(this, L4.class));
        showInterstitial();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l6);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }
    /**
     * L6 stays below L7, though L7's Back starts a fresh L6 rather than returning to this one.
     */
    public void page7(View view) {
        Intent intentpage7 = new Intent(L6.this, L7.class);
        startActivity(intentpage7);
        showInterstitial();
    }
}
