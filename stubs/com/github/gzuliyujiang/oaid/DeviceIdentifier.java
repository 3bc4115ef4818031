// Stand-in for the OAID library's synchronous lookup: the device's OAID as DeviceID reads it, or "".
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceIdentifier {

    public static String getOAID(Context context) {
        return System.getProperty(DeviceID.OAID_PROPERTY, "");
    }
}
