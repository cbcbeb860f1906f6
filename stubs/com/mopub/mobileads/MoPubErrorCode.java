package com.mopub.mobileads;

/** Stand-in for the MoPub SDK (ad services are not rebuilt here). */
public enum MoPubErrorCode {
}
