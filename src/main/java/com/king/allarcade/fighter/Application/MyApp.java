/*
 * Application class that sets up process-wide state before any screen runs. It initializes
 * OneSignal push, seeds the two static lists with one built-in game tile and one built-in ROM
 * entry, creates the Volley queue, then calls callJson. callJson fetches a JSON config and writes
 * it into static fields here and in the ad classes: network switches and unit ids, button links,
 * popup settings and both lists. The built-in defaults stay in place until a response arrives, and
 * they remain if the request fails.
 */
package com.king.allarcade.fighter.Application;

import android.app.Application;

import com.ads.networks.AdmobAds;
import com.ads.networks.AdsNetworks;
import com.ads.networks.FbAds;
import com.ads.networks.IronSourceAds;
import com.ads.networks.MopubAds;
import com.ads.networks.StartAppAds;
import com.ads.networks.TapdaqAds;
import com.ads.networks.UnityAdsAd;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.king.allarcade.fighter.Models.RecyclerModel;
import com.king.allarcade.fighter.Models.RomRecyclerModel;
import com.onesignal.OneSignal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApp extends Application {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    /**
     * callJson adds its request here, so it must not run before onCreate has created the queue.
     */
    static RequestQueue queue;
    /**
     * Both lists are static and shared. callJson clears and refills them in place, so anyone
     * holding these references sees the new entries.
     */
    public static ArrayList<RecyclerModel> mArrayList;
    public static ArrayList<RomRecyclerModel> romArrayList;
    public static String share = "https://play.google.com/store/apps/details?id=com.king.allarcade.fighter";
    public static String rateus = "https://play.google.com/store/apps/details?id=com.king.allarcade.fighter";
    public static String anything = "https://play.google.com/store/apps/details?id=com.king.allarcade.fighter";

    /**
     * Defaults for the popup and the button links, replaced by callJson when a response parses.
     */
    public static String popupText = "install";
    public static String popupImg = "https://content.example/arcade97/games/Idle%20Lumberjack%203D.jpg";
    public static String popupLink = "https://play.google.com/store/apps/details?id=com.king.allarcade.fighter";
    /**
     * img, link and the r* fields seed the initial entries. They are reused as scratch while
     * parsing, so after a full parse they hold the values of each array's last element.
     */
    public static String img = "https://content.example/arcade97/games/Idle%20Lumberjack%203D.jpg";
    public static String link = "https://www.facebook.com/sample-studio";
    public static String rTitle = "The King of Fighters '97 Plus";
    public static String rSize = "File Size 27,9 mb";
    public static String rImg = "https://content.example/arcade97/roms/kof97pls.jpg";
    public static String rUrl = "https://content.example/arcade97/roms/kof97pls.zip";
    public static String rName = "kof97pls.zip";
    /**
     * Where callJson fetches the remote config from.
     */
    public static String jsonUrl = "https://content.example/arcade97/arcade97.json";
    /**
     * Stays false until a response sets it, because boolean statics start false.
     */
    public static boolean popup;

    @Override
    public void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // Each list starts with a single built-in entry, so the screens have content before the
        // config arrives.
        mArrayList = new ArrayList<>();
        mArrayList.add(new RecyclerModel(img, link));
        romArrayList = new ArrayList<>();
        romArrayList.add(new RomRecyclerModel(rImg, rTitle, rSize, rUrl, rName));

        // Must be created before the callJson call below, which adds its request to this queue.
        queue = Volley.newRequestQueue(this);

        callJson();
    }

    public static void callJson() {
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, jsonUrl, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Keys are read in order, and a missing key or wrong type throws
                        // JSONException at that point. Everything assigned before it keeps its new
                        // value, and everything after it keeps the old one.
                        try {
                            JSONObject jsonData = response.getJSONObject("jsonData");

                            JSONObject jsonAds = jsonData.getJSONObject("ads");
                            AdsNetworks.admobState = jsonAds.getBoolean("admob");
                            AdmobAds.bannerAdmob = jsonAds.getString("bannerAdmob");
                            AdmobAds.interstitialAdmob = jsonAds.getString("interstitialAdmob");
                            AdmobAds.nativeAdmob = jsonAds.getString("nativeAdmob");

                            AdsNetworks.facebookState = jsonAds.getBoolean("facebook");
                            FbAds.bannerFacebook = jsonAds.getString("bannerFacebook");
                            FbAds.interstitialFacebook = jsonAds.getString("interstitialFacebook");
                            FbAds.nativeFacebook = jsonAds.getString("nativeFacebook");

                            AdsNetworks.mopubState = jsonAds.getBoolean("mopub");
                            MopubAds.bannerMopub = jsonAds.getString("bannerMopub");
                            MopubAds.bannerMediumMopub = jsonAds.getString("bannerMediumMopub");
                            MopubAds.interstitialMopub = jsonAds.getString("interstitialMopub");

                            AdsNetworks.ironSourceState = jsonAds.getBoolean("ironSource");
                            IronSourceAds.appKey = jsonAds.getString("appKey");
                            IronSourceAds.bannerIronSource = jsonAds.getString("bannerIronSource");
                            IronSourceAds.interstitialIronSource = jsonAds.getString("interstitialIronSource");

                            AdsNetworks.tapdaqState = jsonAds.getBoolean("tapdaq");
                            TapdaqAds.applicationIdTapdaq = jsonAds.getString("applicationIdTapdaq");
                            TapdaqAds.clientKeyTapdaq = jsonAds.getString("clientKeyTapdaq");
                            TapdaqAds.placementTapdaq = jsonAds.getString("placementTapdaq");

                            AdsNetworks.unityState = jsonAds.getBoolean("unity");
                            UnityAdsAd.unityGameID = jsonAds.getString("unityGameID");

                            AdsNetworks.startAppState = jsonAds.getBoolean("startApp");
                            StartAppAds.startAppId = jsonAds.getString("startAppId");

                            JSONObject jsonButtons = jsonData.getJSONObject("buttons");
                            share = jsonButtons.getString("share");
                            rateus = jsonButtons.getString("rateus");
                            anything = jsonButtons.getString("anything");

                            JSONObject jsonPopup = jsonData.getJSONObject("popup");
                            popup = jsonPopup.getBoolean("popup");
                            popupImg = jsonPopup.getString("popupImg");
                            popupLink = jsonPopup.getString("popupLink");
                            popupText = jsonPopup.getString("popupText");

                            // The list is cleared before "moreGames" is read. A missing array or a
                            // bad element leaves it empty or holding only the entries parsed so
                            // far, and the "moreRoms" block is never reached.
                            mArrayList.clear();
                            JSONArray moreGames = jsonData.getJSONArray("moreGames");
                            for (int i = 0; i < moreGames.length(); i++) {
                                JSONObject object = moreGames.getJSONObject(i);
                                img = object.getString("img");
                                link = object.getString("link");
                                mArrayList.add(new RecyclerModel(img, link));
                            }

                            // Uses the same clear-then-refill pattern, so an array with zero
                            // elements leaves the list empty, without the built-in entry.
                            romArrayList.clear();
                            JSONArray moreRoms = jsonData.getJSONArray("moreRoms");
                            for (int i = 0; i < moreRoms.length(); i++) {
                                JSONObject object = moreRoms.getJSONObject(i);
                                rImg = object.getString("rImg");
                                rTitle = object.getString("rTitle");
                                rSize = object.getString("rSize");
                                rUrl = object.getString("rUrl");
                                rName = object.getString("rName");
                                romArrayList.add(new RomRecyclerModel(rImg, rTitle, rSize, rUrl, rName));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // Turns off Volley's cache for this request, so each call fetches a fresh copy from the
        // network.
        jsObjRequest.setShouldCache(false);
        queue.add(jsObjRequest);
    }
}
