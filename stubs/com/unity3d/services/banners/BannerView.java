package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

/** Stand-in for the Unity Ads SDK (ad services are not rebuilt here): a plain empty banner view; loading it shows nothing. */
public class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
