/*
 * Stand-in for the Google Mobile Ads SDK (not served from Maven Central). See README, "Stand-ins".
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The only callback here; the real AdListener also has onAdLoaded and onAdFailedToLoad.
     */
    public void onAdClosed() {
    }
}
