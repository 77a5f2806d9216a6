/*
 * Third screen: page4 opens L4 and shows the interstitial if loaded; Back starts a new L2 and
 * finishes L3 without any ad.
 */
package synerio.livetv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class L3 extends AppCompatActivity {

    InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {

        // No ad on this path; the interstitial loaded in onCreate is only used by page4.
        startActivity(new Intent(this, L2.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l3);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }
    /**
     * L3 stays below L4, though L4's Back override starts a new L3 instead of returning to it.
     */
    public void page4(View view) {
        Intent intentpage4 = new Intent(this, L4.class);
        startActivity(intentpage4);
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
