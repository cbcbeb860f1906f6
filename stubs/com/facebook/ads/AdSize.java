package com.facebook.ads;

/** Stand-in for Meta's Audience Network SDK (ad services are not rebuilt here). */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
