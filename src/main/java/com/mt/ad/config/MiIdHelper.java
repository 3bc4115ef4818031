/*
 * Asks the MSA SDK for the device's OAID and stores any that arrives. startGetOaid first hands
 * InitCert the certificate text read from the asset that UG_OAID_CERT_FILE names, then calls
 * InitSdk with this object as the listener; the SDK later answers through onSupport, which passes
 * the OAID to a new AdsManager's saveOaid. The two init results are only logged, so a refused
 * certificate doesn't stop InitSdk.
 */
package com.mt.ad.config;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.mt.ad.AdsManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Asks the MSA SDK for the OAID, with the certificate asset that the manifest's UG_OAID_CERT_FILE
 * names, and hands an OAID that arrives to AdsManager.saveOaid.
 */
public class MiIdHelper implements IIdentifierListener {

    private static final String TAG = "MiIdHelper";

    public void startGetOaid(Application application) {
        // InitCert runs before InitSdk; neither result is checked, and both calls run even when
        // loadCert returned an empty string.
        boolean certInit = MdidSdkHelper.InitCert(application, loadCert(application));
        int code = MdidSdkHelper.InitSdk(application, true, this);
        Log.i(TAG, "startGetOaid: cert " + certInit + ", code " + code);
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        if (supplier != null) {
            // The OAID itself may be null; saveOaid decides what is kept, and AdsManagerTest shows
            // it ignores null and keeps the first non-empty value.
            new AdsManager().saveOaid(supplier.getOAID());
        }
    }

    private static String loadCert(Application application) {
        try {
            Bundle metaData = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            InputStream in = application.getAssets().open(metaData.getString("UG_OAID_CERT_FILE"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4 KB chunks until read returns -1 at the end of the asset.
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
            in.close();
            // The bytes are decoded as UTF-8, since InitCert takes the certificate as text.
            return out.toString("UTF-8");
        } catch (IOException | PackageManager.NameNotFoundException e) {
            // An unknown package or an asset that can't be opened or read gives an empty
            // certificate, so startGetOaid still goes on to InitSdk.
            Log.w(TAG, "no certificate: " + e.getMessage());
            return "";
        }
    }
}
