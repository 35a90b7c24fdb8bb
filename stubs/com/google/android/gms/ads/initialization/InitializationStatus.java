package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK (stubs/, not the SDK): the outcome of initialisation,
 * with no ad network adapters.
 */
public class InitializationStatus {
}
