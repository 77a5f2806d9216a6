/*
 * Second screen: it loads an interstitial and opens L3 from page3. On Back it starts a new L1 and
 * finishes itself. Either way it shows the ad if loaded.
 */
package synerio.livetv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class L2 extends AppCompatActivity {
    InterstitialAd interstitialAd;

    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {

        // Back starts a new L1 and finishes this screen.
        startActivity(new Intent(this, L1.class));
        // The ad check runs after the new L1 is started and before this activity finishes.
        showInterstitial();
        finish();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l2);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }
    /**
     * Starts L3 without finishing L2, so L2 remains below it.
     */
    public void page3(View view) {
        Intent intentpage3 = new Intent(this, L3.class);
        startActivity(intentpage3);
        showInterstitial();
    }
}
