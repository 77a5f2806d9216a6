/*
 * Shows the start screen, starts loading an interstitial ad and reveals the start button 5000 ms
 * after creation, while the consent service is asked for this app's ad consent status in the
 * background. The listener built in onCreate handles the answer. A known status is written back.
 * An UNKNOWN status from the EEA or an unknown location builds a consent form from a bundled page
 * and shows it full screen over a transparent window. bb is the click handler that moves on to L1
 * and shows the interstitial only if its load has finished by then.
 */
package synerio.livetv;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class Intro extends AppCompatActivity {
    /**
     * Made visible by the runnable posted in onCreate, 5000 ms after the activity is created.
     */
    Button startButton;
    InterstitialAd interstitialAd;



    /**
     * Starts L1 first and then shows the interstitial. If the load begun in onCreate has not
     * finished, isLoaded is false and the user moves on with no ad. This depends on onCreate
     * having set interstitialAd.
     */
    public void bb(View view) {

        startActivity(new Intent(this, L1.class));

        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
        }


    }

    /**
     * Kept as a field so the form listener, which is built before the form itself, can reach the
     * form; it stays null unless the UNKNOWN branch below runs.
     */
    ConsentForm consentForm;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);

        startButton = findViewById(R.id.start);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so isLoaded stays false until this request completes.
        interstitialAd.loadAd(interstitialAdRequest);

        // Created on the main thread, so the runnable runs on the UI thread and may change the
        // button's visibility.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startButton.setVisibility(View.VISIBLE);

            }
        }, 5000);

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // A single publisher ID from resources; the update task receives it as a one-element list.
        String[] publisherIds = {getString(R.string.ID)};
        ConsentInfoUpdateListener consentInfoUpdateListener = new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d("MainActivity ----- : ", "onConsentInfoUpdated");

                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d("MainActivity ----- : ", "PERSONALIZED");
                        // The status just received is stored back in the shared ConsentInformation
                        // instance.
                        ConsentInformation.getInstance(Intro.this)
                                .setConsentStatus(ConsentStatus.PERSONALIZED);

                        break;
                    case NON_PERSONALIZED:
                        Log.d("MainActivity ----- : ", "NON_PERSONALIZED");
                        ConsentInformation.getInstance(Intro.this)
                                .setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d("MainActivity ----- : ", "UNKNOWN");
                        // The form is only built when the request comes from the EEA or the
                        // location is unknown; elsewhere the else branch records PERSONALIZED
                        // without asking.
                        if (ConsentInformation.getInstance(Intro.this)
                                .isRequestLocationInEeaOrUnknown()) {
                            URL privacyUrl = null;
                            try {
                                // If the resource string is not a valid URL, the exception is only
                                // printed and privacyUrl stays null when passed to the builder.
                                privacyUrl = new URL(getString(R.string.URL));
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            ConsentForm.Builder builder = new ConsentForm.Builder(Intro.this, privacyUrl);
                            // Assigned straight to the builder field; the form keeps this object,
                            // and the code below reaches it again through consentForm.listener.
                            builder.listener = new ConsentFormListener() {
                                @Override
                                public void onConsentFormLoaded() {
                                    // Runs when the form is ready; consentForm is checked for null
                                    // because this listener exists before the form is assigned.
                                    Log.d("MainActivity ----- : ", "onConsentFormLoaded");
                                    // Consent form loaded successfully.
                                    if (consentForm != null) {

                                        // A form not yet LOADED, or a user tagged under the age of
                                        // consent, is reported through onConsentFormError, which
                                        // only logs. Otherwise the dialog is sized to fill the
                                        // screen, given a transparent background and shown.
                                        Log.d("MainActivity ----- : ", "show ok");
                                        // Show the loaded form full screen unless the user is under the age of consent
                                        if (consentForm.loadState != ConsentForm.LoadState.LOADED) {
                                            consentForm.listener.onConsentFormError("Consent form is not ready to be displayed.");
                                        } else if (ConsentInformation.getInstance(consentForm.context).isTaggedForUnderAgeOfConsent()) {
                                            consentForm.listener.onConsentFormError("Error: tagged for under age of consent");
                                        } else {
                                            // The dialog fills the screen on a transparent
                                            // background.
                                            consentForm.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                            consentForm.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            // Forwards the dialog's show event to
                                            // onConsentFormOpened, which only logs.
                                            consentForm.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                @Override
                                                public void onShow(DialogInterface dialog) {
                                                    consentForm.listener.onConsentFormOpened();
                                                }
                                            });
                                            consentForm.dialog.show();
                                            // If the dialog is still not showing right after show,
                                            // the failure goes to onConsentFormError instead.
                                            if (!consentForm.dialog.isShowing()) {
                                                consentForm.listener.onConsentFormError("Consent form could not be displayed.");
                                            }
                                        }

                                    }

                                }

                                @Override
                                public void onConsentFormError(String errorDescription) {
                                    // Errors are only logged: the consent status is not changed
                                    // and nothing retries.
                                    Log.d("MainActivity ----- : ", "onConsentFormError");
                                    Log.d("MainActivity ----- : ", errorDescription);

                                    // Consent form error.
                                }

                                @Override
                                public void onConsentFormOpened() {
                                    Log.d("MainActivity ----- : ", "onConsentFormOpened");

                                    // Consent form was displayed.
                                }

                                @Override
                                public void onConsentFormClosed() {
                                    // Closing only logs; no consent choice is read here.
                                    Log.d("MainActivity ----- : ", "onConsentFormClosed");

                                    // Consent form was closed.
                                }
                            };
                            // The form offers both the personalized and the non-personalized
                            // choice.
                            builder.personalizedAdsOption = true;
                            builder.nonPersonalizedAdsOption = true;

                            // After building, the load state picks the path. LOADING reports an
                            // error, and LOADED goes straight to onConsentFormLoaded. Any other
                            // state is marked LOADING before the bundled asset page is loaded into
                            // the form's WebView.
                            consentForm = new ConsentForm(builder);
                            // Load the bundled consent form page
                            if (consentForm.loadState == ConsentForm.LoadState.LOADING) {
                                consentForm.listener.onConsentFormError("Cannot simultaneously load multiple consent forms.");
                            } else if (consentForm.loadState == ConsentForm.LoadState.LOADED) {
                                consentForm.listener.onConsentFormLoaded();
                            } else {
                                consentForm.loadState = ConsentForm.LoadState.LOADING;
                                consentForm.webView.loadUrl("file:///android_asset/consentform.html");
                            }
                        } else {
                            // Outside the EEA with an UNKNOWN status, PERSONALIZED is stored
                            // directly.
                            Log.d("MainActivity ----- : ", "PERSONALIZED else");

                            ConsentInformation.getInstance(Intro.this)
                                    .setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // On failure the error is only logged; no form is shown and the start button still
                // appears on its timer.
                Log.d("MainActivity ----- : ", "onFailedToUpdateConsentInfo");
                Log.d("MainActivity ----- : ", errorDescription);
                // User's consent status failed to update.
            }
        };
        String testDeviceMessage;
        // Logs either that this is a test device or the hashed device ID to register for test ads.
        if (consentInformation.isTestDevice()) {
            testDeviceMessage = "This request is sent from a test device.";
        } else {
            String hashedDeviceId = consentInformation.getHashedDeviceId();
            testDeviceMessage = "Use ConsentInformation.getInstance(context).addTestDevice(\"" + hashedDeviceId
                    + "\") to get test ads on this device.";
        }
        Log.i("ConsentInformation", testDeviceMessage);
        // Runs the update against the consent config endpoint, and the answer arrives later
        // through consentInfoUpdateListener. That listener and publisherIds must therefore exist
        // before this call.
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
                consentInformation, Arrays.asList(publisherIds), consentInfoUpdateListener).execute();
    }
}
