/*
 * Keeps one process-wide partial wake lock, shared by all callers through static fields, so the
 * CPU stays on while work runs with the screen off. Calls are counted: the lock is created and
 * acquired on the first acquire, and it is released only when a release finds the count at one.
 */
package com.quatelix.ota.b;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockUtils {
    private static String TAG = "RsWakeLock";
    private static PowerManager.WakeLock mPartialWakelock = null;
    /**
     * Number of acquire calls not yet matched by a release; a call with a null Context is not
     * counted.
     */
    private static int referenceCount = 0;

    public static void acquirePartialWakelock(Context context) {
        if (context != null) {
            PowerManager pw = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (mPartialWakelock == null) {
                mPartialWakelock = pw.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aotauaPartialLock");
                if (!mPartialWakelock.isHeld()) {
                    LogUtils.d(TAG, "need to aquire partial wake up");
                    mPartialWakelock.acquire();
                } else {
                    mPartialWakelock = null;
                    LogUtils.w(TAG, "not need to aquire partial wake up");
                }
            }
            referenceCount++;
        }
    }

    public static void releasePartialWakeLock() {
        if (1 == referenceCount) {
            if (mPartialWakelock != null) {
                if (mPartialWakelock.isHeld()) {
                    // With reference counting off, this single release frees the lock however many
                    // times the platform object was acquired.
                    mPartialWakelock.setReferenceCounted(false);
                    mPartialWakelock.release();
                    mPartialWakelock = null;
                    LogUtils.d(TAG, "release partial wakelock");
                } else {
                    LogUtils.d(TAG, "partial wakelock is not held");
                }
            } else {
                LogUtils.d(TAG, "partial wakelock is null");
            }
        }
        referenceCount--;
    }
}
