/*
 * Plain stand-in for the MoPub SDK, which is not rebuilt here: it serves no ads and reports its
 * setup as finished at once.
 */
package com.mopub.common;

import android.content.Context;

public class MoPub {
    /**
     * Calls the listener at once, on the caller's thread; the real SDK reports later.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }
}
