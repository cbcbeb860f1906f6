package com.facebook.ads;

import android.content.Context;

/** Stand-in for Meta's Audience Network SDK (ad services are not rebuilt here): initialisation always completes. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
