/*
 * Shows ironSource banners and interstitials through the SDK's static IronSource API. The
 * constructor initializes it once for the interstitial unit and once for the banner unit with the
 * same app key. The interstitial is requested on each call and shown when ready; AdFinished fires
 * after it closes or when loading or showing fails.
 */
package com.ads.networks;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSourceAds {

    public interface AdFinished{
        void onAdFinished();
    }

    public static String appKey = "";
    public static String bannerIronSource = "";
    public static String interstitialIronSource = "";

    Activity _context;

    public IronSourceAds(Context context) {
        _context = (Activity)context;
        IronSource.init(_context, appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(_context, appKey, IronSource.AD_UNIT.BANNER);
    }

    public void showBanner(LinearLayout _bannerLayout){
        // LARGE banner inserted at index 0, so it sits before any views already in the layout,
        // sized to match the parent.
        IronSourceBannerLayout banner = IronSource.createBanner(_context, ISBannerSize.LARGE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        _bannerLayout.addView(banner, 0, layoutParams);

        if (banner != null)
            IronSource.loadBanner(banner, bannerIronSource);
    }

    public void showInterstitial(AdFinished adFinished) {
        IronSource.loadInterstitial();
        // The SDK holds one interstitial listener set through this static call, so each call
        // replaces the previous one and only the latest adFinished is notified.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Shown straight away on readiness rather than kept for a later call.
                IronSource.showInterstitial(interstitialIronSource);
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                adFinished.onAdFinished();
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                adFinished.onAdFinished();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                adFinished.onAdFinished();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
    }
}
