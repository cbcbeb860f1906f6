package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListener;

/** Stand-in for the Tapdaq SDK (ad services are not rebuilt here): a plain empty banner view; loading it shows nothing. */
public class TMBannerAdView extends FrameLayout {
    public TMBannerAdView(Context context) {
        super(context);
    }

    public void load(Activity activity, String placementTag, TMBannerAdSizes size, TMAdListener listener) {
    }
}
