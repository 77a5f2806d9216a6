// Stand-in for the OneSignal push-notification SDK. With no push server, starting push keeps the
// builder as the app's running set-up.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    /** The set-up that push was last started with, or null. */
    public static Builder running;

    /** How a notification that arrives while the app is in focus is shown. */
    public enum OSInFocusDisplayOption {
        None,
        InAppAlert,
        Notification
    }

    /** Push settings for one app. */
    public static final class Builder {
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public boolean mDisplayOptionCarryOver;
        public OSInFocusDisplayOption mDisplayOption;
    }

    /** Begins the push set-up for this app. */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Starts push with the builder's settings. */
    public static void init(Builder builder) {
        running = builder;
    }
}
