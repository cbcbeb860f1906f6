/*
 * Serves a JSON config from a local HTTP server and runs MyApp.callJson against it through
 * MyApp.queue. It then compares every static setting callJson writes with the file's own values.
 * Loading the full file must set everything and refill the existing list objects. A 404 must
 * change nothing, and a file without the popup object must set all values before the popup and
 * leave the rest as they were. settings() and expected() build their lists in the same order, so
 * the two compare entry by entry.
 */
package com.king.allarcade.fighter.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ads.networks.AdmobAds;
import com.ads.networks.AdsNetworks;
import com.ads.networks.FbAds;
import com.ads.networks.IronSourceAds;
import com.ads.networks.MopubAds;
import com.ads.networks.StartAppAds;
import com.ads.networks.TapdaqAds;
import com.ads.networks.UnityAdsAd;
import com.king.allarcade.fighter.Models.RecyclerModel;
import com.king.allarcade.fighter.Models.RomRecyclerModel;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job 2: MyApp.callJson() against the stand-in config server, stubs/arcade97.json, on this machine. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * These are the keys of the "ads" object, in the order of the first 24 values in settings();
     * the two lists must stay in step.
     */
    private static final String[] AD_KEYS = {"admob", "bannerAdmob", "interstitialAdmob", "nativeAdmob",
            "facebook", "bannerFacebook", "interstitialFacebook", "nativeFacebook",
            "mopub", "bannerMopub", "bannerMediumMopub", "interstitialMopub",
            "ironSource", "appKey", "bannerIronSource", "interstitialIronSource",
            "tapdaq", "applicationIdTapdaq", "clientKeyTapdaq", "placementTapdaq",
            "unity", "unityGameID", "startApp", "startAppId"};
    /**
     * The 24 ad keys plus share, rateus and anything give 27, the index where the popup values
     * start in both lists.
     */
    private static final int BEFORE_POPUP = AD_KEYS.length + 3;

    private HttpServer server;
    private JSONObject config;

    @Before
    public void serveConfig() throws Exception {
        config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/arcade97.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Copying through a string means removing "popup" leaves config itself whole.
        JSONObject noPopup = new JSONObject(config.toString());
        noPopup.getJSONObject("jsonData").remove("popup");
        byte[] full = config.toString().getBytes(StandardCharsets.UTF_8);
        byte[] partial = noPopup.toString().getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/arcade97.json") ? full : path.equals("/nopopup.json") ? partial : null;
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void appliesEverySettingAndRefillsTheSameLists() throws Exception {
        // Holds the list objects from before the fetch so assertSame can show that callJson
        // refills them rather than replacing them.
        ArrayList<RecyclerModel> games = MyApp.mArrayList;
        ArrayList<RomRecyclerModel> roms = MyApp.romArrayList;
        fetch("/arcade97.json");
        // The two sides are compared as lists, so the order and count of games and ROMs must match
        // the file exactly.
        assertEquals(expected(config.getJSONObject("jsonData")), settings());
        assertSame(games, MyApp.mArrayList);
        assertSame(roms, MyApp.romArrayList);
    }

    @Test
    public void aMissingKeyStopsThereAndAnHttpErrorChangesNothing() throws Exception {
        List<Object> before = settings();
        // No handler serves this path, so the server answers 404.
        fetch("/missing.json");
        assertEquals(before, settings());

        fetch("/nopopup.json");
        List<Object> now = settings();
        // The first 27 values, from the ads and buttons objects, come from the file.
        assertEquals(expected(config.getJSONObject("jsonData")).subList(0, BEFORE_POPUP), now.subList(0, BEFORE_POPUP));
        // From the popup values on, everything is as before, so callJson went no further than the
        // missing key.
        assertEquals(before.subList(BEFORE_POPUP, before.size()), now.subList(BEFORE_POPUP, now.size()));
    }

    /** Calls callJson at the server's path and waits until Volley has delivered on the main looper. */
    private void fetch(String path) throws InterruptedException {
        // The URL carries the port the server was given.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        MyApp.jsonUrl = url;
        AtomicBoolean finished = new AtomicBoolean();
        // Volley calls this for every finished request, whether it succeeded or failed, so the URL
        // check picks out this fetch.
        MyApp.queue.addRequestFinishedListener(request -> {
            if (request.getUrl().equals(url)) finished.set(true);
        });
        MyApp.callJson();
        // Tries up to 500 times at 10 ms, about 5 seconds. Each round idles the main looper, where
        // Volley delivers the response.
        for (int i = 0; i < 500 && !finished.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The test fails if the request has not finished within that time.
        assertTrue(finished.get());
    }

    /** Every setting callJson writes, in its order; each list entry as its fields. */
    private static List<Object> settings() {
        // The values go in the order expected() uses: 24 ad settings, 3 buttons, 4 popup values,
        // then one entry per game and per ROM. List.of rejects nulls, so a null setting throws
        // here.
        List<Object> values = new ArrayList<>(List.of(AdsNetworks.admobState, AdmobAds.bannerAdmob, AdmobAds.interstitialAdmob, AdmobAds.nativeAdmob,
                AdsNetworks.facebookState, FbAds.bannerFacebook, FbAds.interstitialFacebook, FbAds.nativeFacebook,
                AdsNetworks.mopubState, MopubAds.bannerMopub, MopubAds.bannerMediumMopub, MopubAds.interstitialMopub,
                AdsNetworks.ironSourceState, IronSourceAds.appKey, IronSourceAds.bannerIronSource, IronSourceAds.interstitialIronSource,
                AdsNetworks.tapdaqState, TapdaqAds.applicationIdTapdaq, TapdaqAds.clientKeyTapdaq, TapdaqAds.placementTapdaq,
                AdsNetworks.unityState, UnityAdsAd.unityGameID, AdsNetworks.startAppState, StartAppAds.startAppId,
                MyApp.share, MyApp.rateus, MyApp.anything,
                MyApp.popup, MyApp.popupImg, MyApp.popupLink, MyApp.popupText));
        // Each game becomes [image, link], matching the img and link pairs in moreGames.
        for (RecyclerModel game : MyApp.mArrayList) values.add(List.of(game.getImage(), game.getLink()));
        for (RomRecyclerModel rom : MyApp.romArrayList) values.add(List.of(rom.getImg(), rom.getTitle(), rom.getSize(), rom.getUrl(), rom.getName()));
        return values;
    }

    private static List<Object> expected(JSONObject data) throws Exception {
        List<Object> values = new ArrayList<>();
        // get returns raw JSON values, so a setting only counts as equal if its Java type matches.
        // A boolean written as the string "true" would not equal Boolean.TRUE.
        for (String key : AD_KEYS) values.add(data.getJSONObject("ads").get(key));
        for (String key : new String[] {"share", "rateus", "anything"}) values.add(data.getJSONObject("buttons").get(key));
        for (String key : new String[] {"popup", "popupImg", "popupLink", "popupText"}) values.add(data.getJSONObject("popup").get(key));
        JSONArray games = data.getJSONArray("moreGames");
        for (int i = 0; i < games.length(); i++) values.add(List.of(games.getJSONObject(i).get("img"), games.getJSONObject(i).get("link")));
        JSONArray roms = data.getJSONArray("moreRoms");
        for (int i = 0; i < roms.length(); i++) {
            JSONObject rom = roms.getJSONObject(i);
            // The rImg, rTitle, rSize, rUrl and rName keys line up with getImg, getTitle, getSize,
            // getUrl and getName in settings().
            values.add(List.of(rom.get("rImg"), rom.get("rTitle"), rom.get("rSize"), rom.get("rUrl"), rom.get("rName")));
        }
        return values;
    }
}
