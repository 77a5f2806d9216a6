// Stand-in for the OneSignal push-notification SDK. With no push server, starting push keeps the
// builder as the app's running set-up.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    /** The set-up that push was last started with, or null. */
    public static Builder running;

    /** In-focus display options. */
    public static final class m {
        /** Show a notification while the app is in focus. */
        public static final int c = 2;
    }

    /** Push settings for one app. */
    public static final class Builder {
        public boolean g;
        public boolean i;
        /** The in-focus display option. */
        public int j;
    }

    /** Begins the push set-up for this app. */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Starts push with the builder's settings. */
    public static void a(Builder builder) {
        running = builder;
    }
}
