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

/**
 * Transition screen. It spins an image and opens L6 after five seconds without any tap.
 */
public class L5 extends AppCompatActivity {

    InterstitialAd interstitialAd;
    Handler handler;
    Runnable openL6;

    @Override
    public void onBackPressed() {
        // Back replaces this L5 with a new one, which schedules its own 5000 ms jump.
        startActivity(new Intent(this, L5.class));
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l5);

        ImageView image = findViewById(R.id.imageView6);

// Load the animation like this
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // 3000 ms replaces whatever duration R.anim.rotate sets.
        anim.setDuration(3000);


// Start the animation like this
        image.startAnimation(anim);



        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);



        handler = new Handler();
        // The runnable is removed while L5 is stopped and posted again when it restarts, so L6
        // opens only from the screen the user is on.
        openL6 = new Runnable() {
            @Override
            public void run() {
                Intent page6 = new Intent(L5.this, L6.class);
                L5.this.startActivity(page6);
            }
        };
        handler.postDelayed(openL6, 5000);

    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(openL6);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        handler.postDelayed(openL6, 5000);
    }
}
