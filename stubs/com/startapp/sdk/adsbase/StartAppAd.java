package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp SDK (ad services are not rebuilt here): showing an interstitial shows nothing. */
public class StartAppAd {
    public static void showAd(Context context) {
    }
}
