package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp SDK (ad services are not rebuilt here): initialisation always completes. */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
