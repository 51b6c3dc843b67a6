/*
 * Reads two values from the private "LocalPush" preferences file; each getter returns a fixed
 * default when its key was never stored.
 */
package com.elritix.plugin.Service;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefab {

    private final SharedPreferences sharedPreferences;

    public SharedPrefab(Context context) {
        sharedPreferences = context.getSharedPreferences("LocalPush", Context.MODE_PRIVATE);
    }

    public long getLocalPushDuration() {
        return sharedPreferences.getLong("LocalPushDuration", 0);
    }

    public String getPushKey() {
        // An unset key comes back as the string "0", the same as a key saved as "0".
        return sharedPreferences.getString("PushKey", "0");
    }
}
