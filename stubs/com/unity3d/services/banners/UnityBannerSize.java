package com.unity3d.services.banners;

/** Stand-in for the Unity Ads SDK (ad services are not rebuilt here). */
public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
