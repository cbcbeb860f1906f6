/*
 * Checks how AdsNetworks picks an ad wrapper from its static network flags. With exactly one flag
 * set, both banner sizes must land in their layouts as that network's view class. Each
 * interstitial must call its completion callback exactly once, over two rounds on the same object.
 * With no flag set, no banner is added and the callback runs at once. Posted SDK callbacks run
 * only when the test idles the main looper, so an assert placed before idle() sees the state
 * before they run.
 */
package com.ads.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.mopub.mobileads.MoPubView;
import com.startapp.sdk.ads.banner.Banner;
import com.tapdaq.sdk.TMBannerAdView;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 to 9: AdsNetworks routes to the wrapper of the first set flag, through the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsNetworksTest {
    /**
     * Robolectric creates and resumes this activity; every AdsNetworks in these tests is built
     * from it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Sets only the flag at the given index (0 AdMob through 6 StartApp) and clears the other six.
     * Any index outside 0 to 6, such as -1, clears all seven.
     */
    private static void onlyFlag(int network) {
        AdsNetworks.admobState = network == 0;
        AdsNetworks.facebookState = network == 1;
        AdsNetworks.mopubState = network == 2;
        AdsNetworks.ironSourceState = network == 3;
        AdsNetworks.tapdaqState = network == 4;
        AdsNetworks.unityState = network == 5;
        AdsNetworks.startAppState = network == 6;
    }

    @Test
    public void eachFlagShowsItsNetworksBannerAndInterstitial() {
        // Ordered like onlyFlag's indexes, so banners[n] is the view class expected for network n.
        Class<?>[] banners = {com.google.android.gms.ads.AdView.class, com.facebook.ads.AdView.class, MoPubView.class,
                IronSourceBannerLayout.class, TMBannerAdView.class, BannerView.class, Banner.class};
        for (int network = 0; network < banners.length; network++) {
            onlyFlag(network);
            AdsNetworks ads = new AdsNetworks(activity);
            LinearLayout standard = new LinearLayout(activity);
            LinearLayout medium = new LinearLayout(activity);
            ads.showBannerAds(standard, false);
            ads.showBannerAds(medium, true);
            // Runs the load and show callbacks posted to the main looper, so banners are attached
            // before the counts are checked.
            shadowOf(Looper.getMainLooper()).idle();
            // Tapdaq shows only the medium banner; the others show both.
            assertEquals(network == 4 ? 0 : 1, standard.getChildCount());
            assertEquals(1, medium.getChildCount());
            // The classes are compared exactly, so a subclass of the expected view would fail
            // here.
            assertEquals(banners[network], medium.getChildAt(0).getClass());

            // A later interstitial shows as the first did.
            for (int round = 0; round < 2; round++) {
                // The counter is a one-element array because a lambda cannot change a local int.
                int[] finished = {0};
                ads.showAds(() -> finished[0]++);
                // StartApp calls back at once; the others once their ad has closed.
                assertEquals(network == 6 ? 1 : 0, finished[0]);
                shadowOf(Looper.getMainLooper()).idle();
                // After idling, every network has counted exactly one call in this round, so the
                // callback is neither missed nor run twice.
                assertEquals(1, finished[0]);
            }
        }
    }

    @Test
    public void unityCallsBackOnceWhenThePlacementIsNotReady() {
        // Index 5 is the Unity flag.
        onlyFlag(5);
        AdsNetworks ads = new AdsNetworks(activity);
        int[] first = {0};
        int[] second = {0};
        ads.showAds(() -> first[0]++);
        // The first ad is still on screen, so the placement is not ready for the second.
        ads.showAds(() -> second[0]++);
        // The second callback has already run before any idle, so it was called synchronously.
        assertEquals(1, second[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first[0]);
        // Idling delivers the first ad's callback and does not call the second one again; each
        // counter ends at one.
        assertEquals(1, second[0]);
    }

    @Test
    public void withNoFlagTheAdIsFinishedAtOnce() {
        // No index matches -1, so every flag is false.
        onlyFlag(-1);
        AdsNetworks ads = new AdsNetworks(activity);
        LinearLayout layout = new LinearLayout(activity);
        ads.showBannerAds(layout, false);
        int[] finished = {0};
        ads.showAds(() -> finished[0]++);
        assertEquals(0, layout.getChildCount());
        assertEquals(1, finished[0]);
    }

    @Test
    public void admobNativeAdFillsTheTemplate() {
        TemplateView template = new TemplateView(activity, null);
        new AdmobAds(activity).showNativeAds(template);
        // The tag is still null before idle because the native ad arrives through a posted
        // callback, not during showNativeAds.
        assertNull(template.getTag());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(template.getTag() instanceof NativeAd);
    }
}
