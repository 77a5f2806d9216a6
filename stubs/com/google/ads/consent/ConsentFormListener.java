// Stand-in for the Google ad-consent SDK's listener for the consent form.
package com.google.ads.consent;

public interface ConsentFormListener {

    /** The form's page has loaded. */
    void onConsentFormLoaded();

    /** The form was opened. */
    void onConsentFormOpened();

    /** The form was closed. */
    void onConsentFormClosed();

    /** The form could not be loaded or shown. */
    void onConsentFormError(String reason);
}
