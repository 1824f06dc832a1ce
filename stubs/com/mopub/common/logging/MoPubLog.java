/*
 * Stand-in for the MoPub SDK's log levels.
 */
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        DEBUG, INFO, NONE
    }
}
