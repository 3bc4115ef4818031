// Stand-in for the OAID library, which reads the OAID from the device. What the device would say is
// read from the system property "ugame.device.oaid": unset or empty means the device is unsupported.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceID {

    static final String OAID_PROPERTY = "ugame.device.oaid";

    public static boolean supportedOAID(Context context) {
        String oaid = System.getProperty(OAID_PROPERTY);
        return oaid != null && !oaid.isEmpty();
    }

    public static void getOAID(Context context, IGetter getter) {
        if (supportedOAID(context)) {
            getter.onOAIDGetComplete(System.getProperty(OAID_PROPERTY));
        } else {
            getter.onOAIDGetError(new UnsupportedOperationException("OAID not supported on this device"));
        }
    }
}
