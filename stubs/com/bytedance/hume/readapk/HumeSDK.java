// Stand-in for ByteDance's HumeSDK, which reads the channel written into the installed APK. What the
// APK would say is read from the system property "ugame.apk.hume_channel": unset means no channel ("").
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return System.getProperty("ugame.apk.hume_channel", "");
    }

    /** The version of this stand-in. */
    public static String getVersion() {
        return "1.0.0";
    }
}
