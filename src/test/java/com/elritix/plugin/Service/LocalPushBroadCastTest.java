/*
 * Robolectric test that runs LocalPushBroadCast.onReceive twice with the process marked as
 * background. First it stores push key "0" and checks that no alarm remains scheduled. Then it
 * changes the key to "k" and checks that notification 7 was posted.
 */
package com.elritix.plugin.Service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LocalPushBroadCastTest {

    @Test
    public void showsPushInBackgroundUnlessKeyIsZero() {
        var context = RuntimeEnvironment.getApplication();
        var info = new ActivityManager.RunningAppProcessInfo();
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // A single cached process is registered with the shadow ActivityManager to simulate the
        // app running in the background.
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(info));
        var alarms = context.getSystemService(AlarmManager.class);
        // Schedules an alarm with request code 0 and the receiver's component, so the first
        // assertion can show that it was removed.
        alarms.set(AlarmManager.RTC, 0, PendingIntent.getBroadcast(context, 0,
                new Intent(context, LocalPushBroadCast.class), PendingIntent.FLAG_IMMUTABLE));
        var prefs = context.getSharedPreferences("LocalPush", 0).edit();
        // commit writes synchronously, so the receiver reads these values within the same test.
        prefs.putLong("LocalPushDuration", 4000000000000L).putString("PushKey", "0").commit();
        // The "ELRITIX PUSH" extra of 7 is the id later used to look up the posted notification.
        Intent intent = new Intent().putExtra("notification_data", new Notification()).putExtra("ELRITIX PUSH", 7);
        new LocalPushBroadCast().onReceive(context, intent);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        // The same editor is reused, so only the key changes while the stored duration stays.
        prefs.putString("PushKey", "k").commit();
        new LocalPushBroadCast().onReceive(context, intent);
        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(7));
    }
}
