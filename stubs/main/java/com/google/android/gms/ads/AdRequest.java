/*
 * Stand-in for the Google Mobile Ads SDK (not served from Maven Central): the request that
 * InterstitialAd.loadAd takes. See README, "Stand-ins".
 */
package com.google.android.gms.ads;

/**
 * Empty here; the real AdRequest is made through AdRequest.Builder.
 */
public class AdRequest {
}
