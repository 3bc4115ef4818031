// Stand-in for ByteDance AppLog, an ad attribution service: it writes what it is given to the log.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

/**
 * Each static call only writes its arguments to the Android log; nothing is started, stored or
 * sent.
 */
public class AppLog {

    private static final String TAG = "AppLog";
    private static final AppLog INSTANCE = new AppLog();

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
        Log.i(TAG, "setEncryptAndCompress " + enable);
    }

    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init " + config);
    }

    public static void setUserUniqueID(String id) {
        Log.i(TAG, "setUserUniqueID " + id);
    }

    public static void start() {
        Log.i(TAG, "start");
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getName());
    }
}
