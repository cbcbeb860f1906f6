package com.tapdaq.sdk;

/** Stand-in for the Tapdaq SDK (ad services are not rebuilt here). */
public enum STATUS {
    TRUE, FALSE
}
