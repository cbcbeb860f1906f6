package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt here). */
public class LoadAdError extends AdError {
}
