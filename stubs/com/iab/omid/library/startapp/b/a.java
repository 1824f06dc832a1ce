/*
 * Stand-in for the StartApp OMID session registry: a() is the registry, b() its open ad sessions.
 */
package com.iab.omid.library.startapp.b;

import com.iab.omid.library.startapp.adsession.b;

import java.util.ArrayList;
import java.util.Collection;

public final class a {
    private static final a registry = new a();
    private final Collection<b> sessions = new ArrayList<>();

    public static a a() {
        return registry;
    }

    public Collection<b> b() {
        return sessions;
    }

    /** Opens a session. */
    public void a(b session) {
        sessions.add(session);
    }
}
