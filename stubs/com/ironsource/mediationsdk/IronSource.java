package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for the ironSource SDK (ad services are not rebuilt here): every interstitial load is served a test ad; show reports opened, shown, then closed, each
 * to the listener set by then.
 */
public class IronSource {
    public enum AD_UNIT {
        INTERSTITIAL, BANNER
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static InterstitialListener listener;

    public static void init(Activity activity, String appKey, AD_UNIT adUnit) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        main.post(() -> listener.onInterstitialAdReady());
    }

    public static void showInterstitial(String placementName) {
        main.post(() -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        });
    }
}
