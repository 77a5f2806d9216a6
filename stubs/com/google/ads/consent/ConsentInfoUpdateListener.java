// Stand-in for the Google ad-consent SDK's listener for a consent status lookup.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    /** The lookup answered with this status. */
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    /** The lookup failed, for this reason. */
    void onFailedToUpdateConsentInfo(String reason);
}
