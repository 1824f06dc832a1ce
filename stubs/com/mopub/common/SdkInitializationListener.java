/*
 * Stand-in for the MoPub SDK's setup callback.
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
