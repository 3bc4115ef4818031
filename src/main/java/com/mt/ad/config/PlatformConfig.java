/*
 * Reads the MT_ADS_CLASS meta-data entry once into an immutable holder. When the package can't be
 * found, the app has no meta-data, or the entry is absent, init still returns a config, and
 * getAdsClass gives null.
 */
package com.mt.ad.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The platform config, read from the manifest's meta-data: MT_ADS_CLASS names the IexAds class to
 * build, empty or missing for NBAds.
 */
public class PlatformConfig {

    private final String adsClass;

    private PlatformConfig(String adsClass) {
        this.adsClass = adsClass;
    }

    public static PlatformConfig init(Context context) {
        String adsClass = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // An app with no meta-data bundle at all leaves adsClass null.
            if (metaData != null) {
                adsClass = metaData.getString("MT_ADS_CLASS");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and a config with a null class is still built.
            e.printStackTrace();
        }
        return new PlatformConfig(adsClass);
    }

    public String getAdsClass() {
        return adsClass;
    }
}
