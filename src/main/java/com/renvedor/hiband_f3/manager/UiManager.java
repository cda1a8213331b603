package com.renvedor.hiband_f3.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Screen changes.
 */
public class UiManager {

    /** Starts the given screen; from a receiver's context it starts in a new task. */
    public static void switcher(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            // Android refuses to start an activity from a non-activity context unless a new task
            // is requested.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
