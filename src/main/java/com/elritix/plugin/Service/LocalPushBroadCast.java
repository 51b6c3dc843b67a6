/*
 * Receives a broadcast and does nothing but log while Util reports the app as running. Otherwise
 * it reads a deadline and push key from SharedPrefab, then either posts the Notification carried
 * in the intent or cancels schedule 0.
 */
package com.elritix.plugin.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elritix.plugin.Util;

public class LocalPushBroadCast  extends BroadcastReceiver {

    private static final String TAG = LocalPushBroadCast.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        if(Util.getInstance().isAppRunning(context) == false) {
            Log.d(TAG, ">>>>> Awake Push");

            SharedPrefab sharedPrefab = new SharedPrefab(context);
            long deadline = sharedPrefab.getLocalPushDuration();
            Log.d(TAG, ">>>> System Milliseconds :: " + System.currentTimeMillis());
            Log.d(TAG, ">>>> duration :: " + Long.toString(deadline));

            // Posting needs both the current time at or before the deadline (equal still posts)
            // and a push key other than "0".
            if((System.currentTimeMillis() > deadline) == false && sharedPrefab.getPushKey().equals("0") == false) {
                int mNotificationId = 0;
                NotificationManager mNotifyMgr =
                        (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = intent.getParcelableExtra("notification_data");
                // The id comes from the "ELRITIX PUSH" int extra, defaulting to 0; posting again
                // with the same id replaces the earlier notification.
                mNotifyMgr.notify(intent.getIntExtra("ELRITIX PUSH",mNotificationId), notification);
            }
            else {
                // Past the deadline, or with key "0", schedule 0 is cancelled instead of posting.
                Util.getInstance().cancelSchedule(context, 0);
            }
        }
        else {
            Log.d(TAG, ">>>>> App is Running");
        }

    }
}
