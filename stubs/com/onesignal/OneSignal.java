package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK, which needs Firebase Cloud Messaging and Google Play
 * services: it accepts the app's settings and delivers no notifications.
 */
public class OneSignal {
    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
