/*
 * A Robolectric shadow of Activity that overrides showDialog(int, Bundle) alone and forwards it to
 * the real Activity method. Tests turn it on with @Config(shadows = ManagedDialogs.class).
 */
package com.tormeria.smartband.launch;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host glue: Robolectric's ShadowActivity builds a managed dialog through onCreateDialog(int) alone,
 * where a device calls onCreateDialog(int, Bundle); this shadow runs the framework's own showDialog.
 */
@Implements(Activity.class)
public class ManagedDialogs extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected boolean showDialog(int id, Bundle args) {
        // @Direct calls the framework body on the real activity and bypasses the shadow; a plain
        // call would come straight back into this method.
        return reflector(Framework.class, activity).showDialog(id, args);
    }

    @ForType(Activity.class)
    interface Framework {
        @Direct
        boolean showDialog(int id, Bundle args);
    }
}
