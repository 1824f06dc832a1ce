/*
 * Plain stand-in for Facebook Audience Network's settings, which is not rebuilt here.
 */
package com.facebook.ads;

public class AdSettings {
    /**
     * Empty here; the real call registers the device hash so that device receives test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
