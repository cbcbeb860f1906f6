package com.facebook.ads;

/** Stand-in for Meta's Audience Network SDK (ad services are not rebuilt here). */
public class AdError {
}
