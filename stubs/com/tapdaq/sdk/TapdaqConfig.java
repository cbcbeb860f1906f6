package com.tapdaq.sdk;

/** Stand-in for the Tapdaq SDK (ad services are not rebuilt here). */
public class TapdaqConfig {
    public void setUserSubjectToGdprStatus(STATUS status) {
    }

    public void setConsentStatus(STATUS status) {
    }

    public void setAgeRestrictedUserStatus(STATUS status) {
    }
}
