// Stand-in for Kuaishou's TurboHelper, which reads the channel written into the installed APK. What the
// APK would say is read from the system property "ugame.apk.turbo_channel": unset means no channel ("").
package com.kwai.monitor.payload;

import android.content.Context;

public class TurboHelper {

    public static String getChannel(Context context) {
        return System.getProperty("ugame.apk.turbo_channel", "");
    }
}
