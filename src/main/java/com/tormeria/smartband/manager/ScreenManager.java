/*
 * Holds one process-wide stack of activities behind a lazily created singleton; activities are
 * pushed when they join a flow and removed when they leave it.
 */
package com.tormeria.smartband.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities of a flow so that they can be closed together.
 */
public class ScreenManager {
    private static ScreenManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * synchronized, so two first calls at once cannot create two instances.
     */
    public static synchronized ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }
}
