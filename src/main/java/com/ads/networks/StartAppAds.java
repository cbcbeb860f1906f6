package com.ads.networks;

import android.app.Activity;
import android.widget.LinearLayout;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * Wraps StartApp banner and interstitial ads; the SDK is initialized in the constructor with
 * startAppId.
 */
public class StartAppAds {

    public static String startAppId = "";

    Activity _context;

    public StartAppAds(Activity activity) {
        _context = activity;
        StartAppSDK.init(_context, startAppId, false);
    }

    public void showBanner(LinearLayout _bannerLayout){
        Banner banner = new Banner(_context);
        _bannerLayout.addView(banner);
    }

    /**
     * The SDK shows the ad on its own; nothing waits for it to close.
     */
    public void showInterstitial() {
        StartAppAd.showAd(_context);
    }
}
