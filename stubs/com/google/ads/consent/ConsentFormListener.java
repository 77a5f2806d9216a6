// Stand-in for the Google ad-consent SDK's listener for the consent form.
package com.google.ads.consent;

public interface ConsentFormListener {

    /** The form's page has loaded. */
    void a();

    /** The form was opened. */
    void b();

    /** The form was closed. */
    void c();

    /** The form could not be loaded or shown. */
    void onConsentFormError(String reason);
}
