/*
 * Shows MoPub banners and interstitials. The constructor initializes the SDK with a configuration
 * built from the interstitial ad unit id and casts the context to Activity. Banners come in two
 * sizes chosen by the caller, and interstitials are loaded per call and shown on load, with
 * AdFinished fired on failure or dismissal.
 */
package com.ads.networks;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

public class MopubAds {

    public interface AdFinished{
        void onAdFinished();
    }

    public static String bannerMopub = "";
    public static String bannerMediumMopub = "";
    public static String interstitialMopub = "";

    Activity _context;

    public MopubAds(Context context) {
        _context = (Activity)context;
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(interstitialMopub)
                .build();

        MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
            @Override public void onInitializationFinished() {
            }
        });
    }

    private MoPubView moPubView;
    /**
     * A medium banner uses its own unit id with a 280 height; otherwise the standard unit with a
     * 90 height. Each call makes a new view and overwrites moPubView, leaving earlier banners in
     * their layouts.
     */
    public void showBanner(LinearLayout _bannerLayout, boolean isMediumBanner){
        moPubView = new MoPubView(_context);
        if (isMediumBanner) {
            moPubView.setAdUnitId(bannerMediumMopub);
            moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_280);
        }
        else {
            moPubView.setAdUnitId(bannerMopub);
            moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_90);
        }
        _bannerLayout.addView(moPubView);
        moPubView.loadAd();

    }

    private MoPubInterstitial mInterstitial;
    public void showInterstitial(AdFinished adFinished) {
        mInterstitial = new MoPubInterstitial(_context, interstitialMopub);
        // The listener is set before load() so no load callback is missed.
        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // Shown at once on load; the caller resumes only after the ad is dismissed.
                mInterstitial.show();
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                adFinished.onAdFinished();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                adFinished.onAdFinished();
            }
        });
        mInterstitial.load();
    }
}
