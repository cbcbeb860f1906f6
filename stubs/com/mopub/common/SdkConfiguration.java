package com.mopub.common;

/** Stand-in for the MoPub SDK (ad services are not rebuilt here). */
public class SdkConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
