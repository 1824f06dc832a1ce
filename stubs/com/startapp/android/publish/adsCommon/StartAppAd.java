/*
 * Plain stand-in for the StartApp SDK's ads, which is not rebuilt here: there is no splash ad.
 */
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static void disableSplash() {
    }
}
