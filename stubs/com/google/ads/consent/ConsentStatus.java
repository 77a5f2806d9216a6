// Stand-in for the Google ad-consent SDK's consent status (the consent service is not rebuilt here).
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
