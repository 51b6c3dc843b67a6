/*
 * Holds one eagerly created shared instance with two helpers. One reports whether the current
 * process is in the foreground. The other cancels the alarm tied to a LocalPushBroadCast broadcast
 * with a given request code.
 */
package com.elritix.plugin;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elritix.plugin.Service.LocalPushBroadCast;

public class Util {

    private static final Util instance = new Util();

    public static Util getInstance() {
        return instance;
    }

    public boolean isAppRunning(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the info for the calling process only, so the result never
        // depends on the context argument.
        ActivityManager.getMyMemoryState(info);
        // Only exactly foreground counts, so visible or background states all return false.
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public void cancelSchedule(Context context, int id) {
        // Cancelling matches an existing PendingIntent by request code and an equivalent Intent
        // for the same component, so id must equal the code used when scheduling.
        context.getSystemService(AlarmManager.class).cancel(PendingIntent.getBroadcast(context, id,
                new Intent(context, LocalPushBroadCast.class), PendingIntent.FLAG_IMMUTABLE));
    }
}
