/*
 * Shows Facebook Audience Network banners and interstitials. The constructor initializes the SDK,
 * and each show call creates and loads a new ad with a placement id from the static fields. The
 * interstitial is displayed as soon as it loads, and AdFinished fires after it is dismissed or on
 * any error.
 */
package com.ads.networks;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbAds {

    public interface AdFinished{
        void onAdFinished();
    }

    public static String bannerFacebook = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String interstitialFacebook = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String nativeFacebook = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    Context _context;

    public FbAds(Context context) {
        _context = context;
        AudienceNetworkAds.initialize(context);
    }

    public void showBanner(LinearLayout _bannerLayout){
        // Fixed 50 dp high banner, added to the layout before loading so it appears in place once
        // filled.
        AdView adView = new AdView(_context, bannerFacebook, AdSize.BANNER_HEIGHT_50);
        _bannerLayout.addView(adView);
        adView.loadAd();
    }

    public void showInterstitial(AdFinished adFinished) {
        // Kept final so the listener below can show this same instance when loading completes.
        final InterstitialAd interstitialAd = new InterstitialAd(_context, interstitialFacebook);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                adFinished.onAdFinished();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adFinished.onAdFinished();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached through the load config, so it receives the callbacks of this
        // load.
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        interstitialAd.loadAd(loadAdConfig);
    }
}
