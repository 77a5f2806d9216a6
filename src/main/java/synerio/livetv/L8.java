/*
 * Timed waiting screen: it spins an image with the rotate animation for 3000 ms. Then, 5000 ms
 * after creation, it opens L9 and shows the interstitial if loaded. The timer is cancelled in
 * onStop and posted again in onRestart, so it does not fire while L8 is stopped. Back starts a new
 * L6 and finishes L8.
 */
package synerio.livetv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class L8 extends AppCompatActivity {

    InterstitialAd interstitialAd;
    Handler handler;
    Runnable openL9;

    private void showInterstitial() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {

        // Back skips L7 and goes straight to a new L6.
        startActivity(new Intent(this, L6.class));
        showInterstitial();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l8);

        ImageView image = findViewById(R.id.imageView6);

// Load the animation like this
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // Replaces whatever duration the rotate resource sets.
        anim.setDuration(3000);


// Start the animation like this
        image.startAnimation(anim);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);



        // Created on the main thread, so the runnable starts L9 from the UI thread.
        handler = new Handler();
        // Unlike L5, the ad step runs inside the delayed runnable, right after L9 is started. Like
        // L5's, the runnable waits while L8 is stopped.
        openL9 = new Runnable() {
            @Override
            public void run() {
                Intent page9 = new Intent(L8.this, L9.class);
                L8.this.startActivity(page9);
                showInterstitial();
            }
        };
        // First run of the timer; onStop cancels it if L8 is stopped before the 5000 ms pass.
        handler.postDelayed(openL9, 5000);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes any pending run so L9 is not opened while another screen covers L8.
        handler.removeCallbacks(openL9);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Posts a full new 5000 ms delay rather than the time left: stopped 2000 ms in and then
        // restarted, L9 opens 5000 ms after the restart.
        handler.postDelayed(openL9, 5000);
    }
}
