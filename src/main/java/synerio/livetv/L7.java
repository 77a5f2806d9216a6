/*
 * Screen after L6: page7 opens L8, and Back starts a new L6 and finishes L7, both showing the
 * interstitial if loaded.
 */
package synerio.livetv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class L7 extends AppCompatActivity {

    InterstitialAd interstitialAd;

    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    public void onBackPressed() {

        // The ad check runs after the new L6 is started and before this activity finishes.
        startActivity(new Intent(this, L6.class));
        showInterstitial();
        finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l7);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }

    /**
     * Public and taking a View, the form Android requires for a click handler named in a layout.
     */
    public void page7(View view) {
        Intent intentpage7 = new Intent(L7.this, L8.class);
        startActivity(intentpage7);
        showInterstitial();
    }
}
