package com.tapdaq.sdk.common;

/** Stand-in for the Tapdaq SDK (ad services are not rebuilt here). */
public enum TMBannerAdSizes {
    MEDIUM
}
