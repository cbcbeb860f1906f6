package com.mopub.common;

/** Stand-in for the MoPub SDK (ad services are not rebuilt here). */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
