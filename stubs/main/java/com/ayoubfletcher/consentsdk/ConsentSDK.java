/*
 * Stand-in for the ConsentSDK library (not served from Maven Central): no consent form, a plain
 * ad request. See README, "Stand-ins".
 */
package com.ayoubfletcher.consentsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {
    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }
}
