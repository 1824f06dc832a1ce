/*
 * Tracks whether the device screen is off through one shared instance and forwards changes to ad
 * sessions and an optional listener. setAppContext must run before register, because register uses
 * the stored context to listen for screen-off, screen-on and user-present broadcasts. register
 * then pushes the current state to the sessions. The receiver feeds setScreenOff, which propagates
 * only real changes and only while started. unregister removes the receiver and resets the monitor
 * to screen-on with no listener.
 */
package com.iab.omid.library.startapp.b;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

public final class ScreenStateMonitor {
    /**
     * The instance holds only the application context taken in setAppContext, not the caller's
     * context.
     */
    @SuppressLint("StaticFieldLeak")
    private static ScreenStateMonitor instance = new ScreenStateMonitor();
    private Context appContext;
    private BroadcastReceiver screenReceiver;
    boolean started;
    boolean screenOff;
    StateChangeListener listener;

    private ScreenStateMonitor() {
    }

    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    public final void setAppContext(@NonNull Context context) {
        // register throws a NullPointerException if this has not been called first.
        appContext = context.getApplicationContext();
    }

    public final void setListener(StateChangeListener listener) {
        this.listener = listener;
    }

    public final boolean isScreenOn() {
        return !screenOff;
    }

    public final void register() {
        screenReceiver = new BroadcastReceiver() {

            public final void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                // SCREEN_ON and USER_PRESENT both reach the else branch, so either one marks the
                // screen on.
                if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    setScreenOff(true);
                } else {
                    setScreenOff(false);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.USER_PRESENT");

        appContext.registerReceiver(screenReceiver, filter);

        // This is set before updateSessions so that later broadcasts propagate. Only the sessions
        // get this initial state; the listener is not called.
        started = true;
        updateSessions();
    }

    // Stores a changed screen state; while started, pushes it to the sessions and the listener.
    private void setScreenOff(boolean screenOff) {
        // A SCREEN_ON followed by USER_PRESENT changes nothing the second time, so it triggers no
        // updates.
        if (this.screenOff != screenOff) {
            this.screenOff = screenOff;
            if (started) {
                updateSessions();
                StateChangeListener listener = this.listener;
                if (listener != null) {
                    listener.onStateChanged(isScreenOn());
                }
            }
        }
    }

    final void updateSessions() {
        boolean screenOn = !this.screenOff;

        for (com.iab.omid.library.startapp.adsession.b session : com.iab.omid.library.startapp.b.a.a().b()) {
            // Each session receives true when screenOff is false.
            session.f().a(screenOn);
        }
    }

    public interface StateChangeListener {
        void onStateChanged(boolean screenOn);
    }


    public final void unregister() {
        // This guards against calling unregister before register, or calling it twice. The reset
        // below runs either way.
        if (appContext != null && screenReceiver != null) {
            appContext.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
        started = false;
        // After this reset, isScreenOn reports true until a screen-off broadcast arrives following
        // a new register.
        screenOff = false;
        listener = null;
    }
}
