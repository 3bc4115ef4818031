package com.mt.ad.config;

import android.content.Context;

/**
 * The ads layer's stored data, kept in the app's SharedPreferences through ContextHolder's context.
 */
public class SDKData {

    private static final String PREFS = "mt_ad_sdk";
    private static final String KEY_YFOAID = "sdk_yfoaid";

    public static String getSdkYfoaid() {
        return ContextHolder.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_YFOAID, "");
    }

    public static void setSdkYfoaid(String oaid) {
        ContextHolder.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_YFOAID, oaid).apply();
    }
}
