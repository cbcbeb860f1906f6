/*
 * Loads and shows AdMob banner, interstitial and native ads into views supplied by the caller,
 * using the ad unit ids held in the static fields. The constructor starts the Mobile Ads SDK and
 * keeps the context as an Activity, so callers must pass an Activity or the cast fails. Each show
 * method builds a fresh AdRequest and loads on demand. Only the interstitial keeps state between
 * callbacks, and it reports completion through AdFinished whether the ad was dismissed or failed
 * to load or show.
 */
package com.ads.networks;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdmobAds {

    /**
     * Callback that lets the caller resume once an interstitial is dismissed or could not be
     * loaded or shown.
     */
    public interface AdFinished{
        void onAdFinished();
    }

    /**
     * Public and static so these ad unit ids can be replaced before any ad is requested; they are
     * read at each show call.
     */
    public static String bannerAdmob = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitialAdmob = "ca-app-pub-3940256099942544/1033173712";
    public static String nativeAdmob = "ca-app-pub-3940256099942544/2247696110";

    Activity _context;
    InterstitialAd mInterstitialAd;

    public AdmobAds(Context context) {
        _context = (Activity)context;
        // The completion listener is empty, so nothing waits for initialization before ads are
        // requested.
        MobileAds.initialize(_context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    /**
     * A new AdView is created and added to the layout on every call, so calling twice adds two
     * banners.
     */
    public void showBanner(LinearLayout _bannerLayout){
        AdView mAdView = new AdView(_context);
        mAdView.setAdSize(getAdSize());
        mAdView.setAdUnitId(bannerAdmob);
        _bannerLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner as wide as the screen in dp: for example 1080 pixels at
     * density 2.75 gives (int) 392.7 = 392 dp, and the SDK picks a height for the current
     * orientation.
     */
    private AdSize getAdSize() {
        Display display = _context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates rather than rounds, so the requested width never exceeds the screen
        // width.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(_context, adWidth);
    }

    public void showInterstitial(AdFinished adFinished) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is loaded fresh on each call and shown as soon as it arrives rather than cached
        // for a later call.
        InterstitialAd.load(_context,interstitialAdmob, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On a failed load the caller is still told to continue, so the caller's
                        // flow never stalls waiting for an ad.
                        mInterstitialAd = null;
                        adFinished.onAdFinished();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.show(_context);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                adFinished.onAdFinished();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                adFinished.onAdFinished();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The reference is dropped once the ad is on screen.
                                mInterstitialAd = null;
                            }
                        });
                    }
                });
    }

    /**
     * The TemplateView is filled only when a native ad loads; on failure nothing is called and the
     * view stays as it was.
     */
    public void showNativeAds(TemplateView nativeAdFrameLayout){

        AdLoader adLoader = new AdLoader.Builder(_context, nativeAdmob)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the ad.
                        nativeAdFrameLayout.setNativeAd(nativeAd);
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
