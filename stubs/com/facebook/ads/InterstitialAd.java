/*
 * Plain stand-in for Facebook Audience Network's interstitial, which is not rebuilt here: a load
 * never fills, so the ad is never loaded and shows nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Requests nothing, unlike the real SDK, so isAdLoaded stays false.
     */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
