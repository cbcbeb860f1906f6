/*
 * Shows Unity Ads banners and interstitials. The constructor initializes the SDK with the game id
 * and test flag; the field initializers at the end of the class run before the constructor body,
 * so those values are set by then. Banners load into a fixed-size view, and interstitials show
 * only when the placement is already ready.
 */
package com.ads.networks;

import android.app.Activity;
import android.widget.LinearLayout;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityAdsAd {

    public interface AdFinished{
        void onAdFinished();
    }

    Activity _context;

    public UnityAdsAd(Activity activity) {
        _context = activity;
        UnityAds.initialize(_context, unityGameID, testMode);
    }

    BannerView bottomBanner;
    public void showBanner(LinearLayout _bannerLayout){
        // 320 by 50 banner; loading starts before the view is added, and it fills in when the load
        // completes.
        bottomBanner = new BannerView(_context, bannerId, new UnityBannerSize(320, 50));
        bottomBanner.load();
        _bannerLayout.addView(bottomBanner);
    }

    /**
     * A new listener is added on each call and removes itself when the ad finishes or fails. If
     * the placement is not ready, it is removed again and adFinished runs at once.
     */
    public void showInterstitial(AdFinished adFinished) {
        IUnityAdsListener listener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                adFinished.onAdFinished();
                // Listeners added with addListener hear about every ad, so without removal a later
                // ad's finish would run this caller's callback again.
                UnityAds.removeListener(this);
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                adFinished.onAdFinished();
                UnityAds.removeListener(this);
            }
        };
        UnityAds.addListener(listener);
        if (UnityAds.isReady(interstitialId)) {
            UnityAds.show(_context, interstitialId);
        }else {
            UnityAds.removeListener(listener);
            adFinished.onAdFinished();
        }
    }

    /**
     * Static so it can be set before any UnityAdsAd is constructed, since the constructor reads
     * it.
     */
    public static String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    private String interstitialId = "Interstitial";
    String bannerId = "Banner";

}
