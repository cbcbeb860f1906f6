package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

/** Stand-in for the StartApp SDK (ad services are not rebuilt here): a plain empty banner view. */
public class Banner extends FrameLayout {
    public Banner(Activity activity) {
        super(activity);
    }
}
