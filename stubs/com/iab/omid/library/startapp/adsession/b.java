/*
 * Stand-in for a StartApp OMID ad session: f() is its state publisher, which here is the session
 * itself, keeping the last screen state pushed to it through a(boolean).
 */
package com.iab.omid.library.startapp.adsession;

public final class b {
    private boolean screenOn = true;

    public b f() {
        return this;
    }

    public void a(boolean screenOn) {
        this.screenOn = screenOn;
    }

    public boolean isScreenOn() {
        return screenOn;
    }
}
