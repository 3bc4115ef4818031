// Stand-in for the MSA OAID SDK, a device's id service behind a licence. No certificate is made for
// it, so InitCert always refuses and InitSdk answers the certificate error; no id is ever handed on.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static final int SDK_VERSION_CODE = 20220520;

    /** The SDK's answer when no valid certificate was accepted. */
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static long globalTimeout;

    public static boolean InitCert(Context context, String certPem) {
        Log.w("MdidSdkHelper", "certificate refused");
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        globalTimeout = timeoutMillis;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return InitSdk(context, isLogOn, true, true, true, listener);
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        Log.w("MdidSdkHelper", "InitSdk: certificate not accepted (timeout " + globalTimeout + " ms)");
        return INIT_ERROR_CERT_ERROR;
    }
}
