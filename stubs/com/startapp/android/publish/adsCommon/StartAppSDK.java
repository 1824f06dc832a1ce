/*
 * Plain stand-in for the StartApp SDK, which is not rebuilt here: it serves no ads, and only
 * starts the screen-state monitor that its ad sessions follow, once per application.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.iab.omid.library.startapp.b.ScreenStateMonitor;

public class StartAppSDK {
    private static Context application;

    /**
     * appId and returnAds are ignored here; the real SDK uses them to serve ads.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        Context app = context.getApplicationContext();
        if (app != application) {
            application = app;
            ScreenStateMonitor.getInstance().setAppContext(app);
            ScreenStateMonitor.getInstance().register();
        }
    }
}
