/*
 * Stand-in for LitePal 1.x (org.litepal): the library is not served by the package registry.
 * Written from this app's calls only. It keeps the tables of the classes listed in
 * assets/litepal.xml in an Android SQLite database (see tablemanager.Connector).
 */
package org.litepal;

import android.content.Context;

import org.litepal.tablemanager.Connector;

/** Entry point: the Application hands its context over in onCreate. */
public class LitePal {

    private static Context sContext;

    /** Remembers the application context; a new context also opens a new database connection. */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // LitePal's own initialize only stores the context it is given; this stub keeps the
        // application context and also closes any open database here.
        Connector.reset();
    }

    /** The context given to {@link #initialize(Context)}. */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return sContext;
    }
}
