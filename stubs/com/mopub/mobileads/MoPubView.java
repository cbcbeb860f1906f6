package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the MoPub SDK (ad services are not rebuilt here): a plain empty banner view; loading it shows nothing. */
public class MoPubView extends FrameLayout {
    public enum MoPubAdSize {
        HEIGHT_90, HEIGHT_280
    }

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(MoPubAdSize adSize) {
    }

    public void loadAd() {
    }
}
