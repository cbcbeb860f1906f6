package com.tapdaq.sdk.listeners;

/** Stand-in for the Tapdaq SDK (ad services are not rebuilt here). */
public class TMInitListener {
    public void didInitialise() {
    }
}
