/*
 * Wraps the Tapdaq SDK to start it with fixed consent flags, place a medium banner and show a
 * video placement as an interstitial. The constructor starts initialization with the static IDs,
 * and the init listener later loads the banner and the first video. Banner setup therefore depends
 * on showBanner running before initialization completes, since the shared flag and view are read
 * only then.
 */
package com.ads.networks;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

public class TapdaqAds {

    public interface AdFinished{
        void onAdFinished();
    }

    /**
     * Read by the constructor and every SDK call, so these must be set before a TapdaqAds is
     * created.
     */
    public static String placementTapdaq = "";
    public static String applicationIdTapdaq = "";
    public static String clientKeyTapdaq = "";

    Activity _context;

    public TapdaqAds(Context context) {
        // A Context that is not an Activity throws ClassCastException here.
        _context = (Activity)context;
        TapdaqConfig config = Tapdaq.getInstance().config();
        config.setUserSubjectToGdprStatus(STATUS.TRUE);
        config.setConsentStatus(STATUS.TRUE);
        config.setAgeRestrictedUserStatus(STATUS.FALSE);

        Tapdaq.getInstance().initialize(_context,
                applicationIdTapdaq,
                clientKeyTapdaq,
                config,
                new TapdaqInitListener());
    }

    boolean _isMediumBanner;
    TMBannerAdView ad;
    public void showBanner(LinearLayout _bannerLayout, boolean isMediumBanner){
        // Stored for didInitialise, which is the only place the banner view gets loaded.
        _isMediumBanner = isMediumBanner;
        // A non-medium request adds no view, and nothing is loaded for it.
        if (isMediumBanner) {
            ad = new TMBannerAdView(_context);
            _bannerLayout.addView(ad);
        }
    }

    /**
     * Shows only if a video is already ready for the placement; otherwise adFinished runs at once.
     * The first video loads when initialization finishes, and the next one once a video closes.
     */
    public void showInterstitial(AdFinished adFinished) {
        if (Tapdaq.getInstance().isVideoReady(_context, placementTapdaq)) {
            Tapdaq.getInstance().showVideo(_context, placementTapdaq, new TMAdListener() {
                @Override
                public void didFailToDisplay(TMAdError tmAdError) {
                    adFinished.onAdFinished();
                }
                @Override
                public void didFailToLoad(TMAdError tmAdError) {
                    adFinished.onAdFinished();
                }
                @Override
                public void didClose() {
                    // Queues the next video before notifying, so a later showInterstitial can find
                    // one ready.
                    Tapdaq.getInstance().loadVideo(_context, placementTapdaq, new TMAdListener());
                    adFinished.onAdFinished();
                }
            });
        }else {
            adFinished.onAdFinished();
        }
    }

    /**
     * Runs once the SDK is initialized. When _isMediumBanner is true, the banner view ad must
     * already exist.
     */
    public class TapdaqInitListener extends TMInitListener {
        @Override
        public void didInitialise() {
            super.didInitialise();

            // The view is loaded with the same placement as the videos.
            if (_isMediumBanner) ad.load(_context, placementTapdaq, TMBannerAdSizes.MEDIUM, new TMAdListener());

            Tapdaq.getInstance().loadVideo(_context, placementTapdaq, new TMAdListener());
        }
    }
}
