package com.ironsource.mediationsdk.logger;

/** Stand-in for the ironSource SDK (ad services are not rebuilt here). */
public class IronSourceError {
}
