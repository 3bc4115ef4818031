package com.mt.ad.config;

import android.content.Context;

/**
 * Keeps the application context that the ads layer's stored data goes through.
 */
public class ContextHolder {

    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static Context get() {
        return context;
    }
}
