package com.ironsource.mediationsdk;

/** Stand-in for the ironSource SDK (ad services are not rebuilt here). */
public class ISBannerSize {
    public static final ISBannerSize LARGE = new ISBannerSize();
}
