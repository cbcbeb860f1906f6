/*
 * Picks one ad network through static flags and routes banner and interstitial requests to it. The
 * flags are checked in a fixed order (AdMob, Facebook, MoPub, ironSource, Tapdaq, Unity,
 * StartApp), and the constructor creates only the first enabled network's wrapper. showBannerAds
 * and showAds walk the same order, so they reach that same instance as long as the flags are not
 * changed after construction. With the defaults shown, only Unity is enabled.
 */
package com.ads.networks;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdsNetworks {

    /**
     * Set these before constructing AdsNetworks; if several are true, only the earliest in the
     * checking order is used.
     */
    public static boolean unityState = true;
    public static boolean admobState = false;
    public static boolean facebookState = false;
    public static boolean mopubState = false;
    public static boolean ironSourceState = false;
    public static boolean tapdaqState = false;
    public static boolean startAppState = false;

    Activity context;

    public interface AdFinished{
        void onAdFinished();
    }

    UnityAdsAd unityAdsAd;
    FbAds fbAds;
    AdmobAds admobAds;
    MopubAds mopubAds;
    IronSourceAds ironSourceAds;
    TapdaqAds tapdaqAds;
    StartAppAds startAppAds;

    public AdsNetworks(Activity activity) {
        context = activity;
        if (admobState) admobAds = new AdmobAds(activity);
        else if (facebookState) fbAds = new FbAds(activity);
        else if (mopubState) mopubAds = new MopubAds(activity);
        else if (ironSourceState) ironSourceAds = new IronSourceAds(activity);
        else if (tapdaqState) tapdaqAds = new TapdaqAds(activity);
        else if (unityState) unityAdsAd = new UnityAdsAd(activity);
        else if (startAppState) startAppAds = new StartAppAds(activity);
    }

    /**
     * isMediumBanner is passed only to MoPub and Tapdaq; the other networks take no size choice.
     */
    public void showBannerAds(LinearLayout _bannerLayout, boolean isMediumBanner){
        if (admobState) admobAds.showBanner(_bannerLayout);
        else if (facebookState) fbAds.showBanner(_bannerLayout);
        else if (mopubState) mopubAds.showBanner(_bannerLayout, isMediumBanner);
        else if (ironSourceState) ironSourceAds.showBanner(_bannerLayout);
        else if (tapdaqState) tapdaqAds.showBanner(_bannerLayout, isMediumBanner);
        else if (unityState) unityAdsAd.showBanner(_bannerLayout);
        else if (startAppState) startAppAds.showBanner(_bannerLayout);
    }
    /**
     * Each branch wraps the caller's callback in the chosen network's own AdFinished type, since
     * each wrapper declares a separate interface.
     */
    public void showAds(AdFinished adFinished){
        if (admobState) admobAds.showInterstitial(new AdmobAds.AdFinished() {
            @Override
            public void onAdFinished() {
                adFinished.onAdFinished();
            }
        });
        else if (facebookState) fbAds.showInterstitial(new FbAds.AdFinished() {
            @Override
            public void onAdFinished() {
                adFinished.onAdFinished();
            }
        });
        else if (mopubState) mopubAds.showInterstitial(new MopubAds.AdFinished() {
            @Override
            public void onAdFinished() {
                adFinished.onAdFinished();
            }
        });
        else if (ironSourceState) ironSourceAds.showInterstitial(new IronSourceAds.AdFinished() {
            @Override
            public void onAdFinished() {
                adFinished.onAdFinished();
            }
        });
        else if (tapdaqState) tapdaqAds.showInterstitial(new TapdaqAds.AdFinished() {
            @Override
            public void onAdFinished() {
                adFinished.onAdFinished();
            }
        });
        else if (unityState) unityAdsAd.showInterstitial(new UnityAdsAd.AdFinished() {
            @Override
            public void onAdFinished() {
                adFinished.onAdFinished();
            }
        });
        else if (startAppState) {
            adFinished.onAdFinished();
            startAppAds.showInterstitial();
        }
        else adFinished.onAdFinished();
    }
}
