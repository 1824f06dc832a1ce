/*
 * Robolectric test of ScreenStateMonitor. It attaches a listener and a session object, sends
 * screen broadcasts through the app context, and checks what the monitor, the session and the
 * listener see before and after unregister.
 */
package com.iab.omid.library.startapp.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.iab.omid.library.startapp.adsession.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateMonitorTest {
    final Context app = RuntimeEnvironment.getApplication();

    void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Runs the queued receiver callbacks on the main looper, so the assertions that follow see
        // the broadcast's effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartRegistersMonitorThatPushesScreenChangesOnce() {
        ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();
        final List<Boolean> heard = new ArrayList<>();
        monitor.setListener(new ScreenStateMonitor.StateChangeListener() {
            @Override
            public void onStateChanged(boolean screenOn) {
                heard.add(screenOn);
            }
        });
        b session = new b();
        a.a().a(session);

        broadcast(Intent.ACTION_SCREEN_OFF);
        // The repeated SCREEN_OFF checks that an unchanged state is not pushed again: heard must
        // end with one false, not two.
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertFalse(monitor.isScreenOn());
        assertFalse(session.isScreenOn());
        broadcast(Intent.ACTION_USER_PRESENT);
        assertTrue(session.isScreenOn());
        assertEquals(List.of(false, true), heard);

        monitor.unregister();
        // After unregister, the monitor is expected to report the screen as on and to stop hearing
        // broadcasts, so the listener stays at two entries.
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(monitor.isScreenOn());
        assertEquals(2, heard.size());
    }
}
