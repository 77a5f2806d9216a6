// Stand-in for the Google ad-consent SDK's consent information. No ad server is reached: the state is
// kept on the device, in the app's SharedPreferences "consent".
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class ConsentInformation {
    private final Context context;
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** The app's consent information, over its preferences. */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Stores the user's consent status. */
    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).apply();
    }

    /** The stored consent status, UNKNOWN until one is stored. */
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    /** Whether the request is in the EEA or its place is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return preferences.getBoolean("in_eea_or_unknown", true);
    }

    /** Whether the user is tagged for under age of consent. */
    public boolean isTaggedForUnderAgeOfConsent() {
        return preferences.getBoolean("tagged_under_age", false);
    }

    /** Whether this is a registered test device: none is registered. */
    public boolean isTestDevice() {
        return false;
    }

    /** The device's hashed id: MD5, in hex, of its ANDROID_ID. */
    public String getHashedDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(id).getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Looks up the consent status; with no ad server it answers from the device. */
    public static class ConsentInfoUpdateTask extends AsyncTask<Void, Void, String> {
        private final ConsentInformation information;
        private final List<String> publisherIds;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.information = information;
            this.publisherIds = publisherIds;
            this.listener = listener;
        }

        /** Returns why the lookup fails, or null when it can answer. */
        @Override
        protected String doInBackground(Void... unused) {
            if (publisherIds.isEmpty()) {
                return "No publisher id is given.";
            }
            for (String id : publisherIds) {
                if (id == null || id.trim().isEmpty()) {
                    return "A publisher id is blank.";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String failure) {
            if (failure != null) {
                listener.onFailedToUpdateConsentInfo(failure);
            } else {
                listener.onConsentInfoUpdated(information.getConsentStatus());
            }
        }
    }
}
