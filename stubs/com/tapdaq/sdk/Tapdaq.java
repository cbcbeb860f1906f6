package com.tapdaq.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

/**
 * Stand-in for the Tapdaq SDK (ad services are not rebuilt here): initialisation always completes; a video is ready once loadVideo ran, and showing it
 * uses it up, then closes it.
 */
public class Tapdaq {
    private static final Tapdaq instance = new Tapdaq();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TapdaqConfig config = new TapdaqConfig();
    private boolean videoReady;

    public static Tapdaq getInstance() {
        return instance;
    }

    public TapdaqConfig config() {
        return config;
    }

    public void initialize(Activity activity, String applicationId, String clientKey, TapdaqConfig config, TMInitListener listener) {
        main.post(listener::didInitialise);
    }

    public void loadVideo(Activity activity, String placementTag, TMAdListener listener) {
        videoReady = true;
    }

    public boolean isVideoReady(Activity activity, String placementTag) {
        return videoReady;
    }

    public void showVideo(Activity activity, String placementTag, TMAdListener listener) {
        videoReady = false;
        main.post(listener::didClose);
    }
}
