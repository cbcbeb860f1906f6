package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

/** Stand-in for the Tapdaq SDK (ad services are not rebuilt here). */
public class TMAdListener {
    public void didFailToDisplay(TMAdError error) {
    }

    public void didFailToLoad(TMAdError error) {
    }

    public void didClose() {
    }
}
