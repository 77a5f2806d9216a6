/*
 * First content screen: it starts OneSignal push notifications, loads an interstitial and opens L2
 * from page2, while Back replaces L1 with a fresh copy. Both moves show the interstitial only if
 * it has loaded.
 */
package synerio.livetv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

public class L1 extends AppCompatActivity {

    InterstitialAd interstitialAd;

    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {

        // Back replaces this L1 with a new one, so the user stays on this screen.
        startActivity(new Intent(this, L1.class));
        showInterstitial();
        // Finishing after the new L1 starts leaves a single L1 on the stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.l1);

        // Set up and start push notifications
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications arriving while the app is open show as system notifications, and the user
        // is unsubscribed when notifications are turned off.
        builder.mDisplayOptionCarryOver = false;
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;
        OneSignal.init(builder);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);


    }
    /**
     * Click handler; L1 is not finished, so it stays below L2, but L2's Back override starts a new
     * L1 rather than returning to this one.
     */
    public void page2(View view) {

        Intent intentpage2 = new Intent(this, L2.class);
        startActivity(intentpage2);
        showInterstitial();
    }
}
