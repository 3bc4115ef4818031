package com.mt.ad.a;

import android.content.Context;

/**
 * Keeps the application context that the ads layer's stored data goes through.
 */
public class n {

    private static Context context;

    public static void a(Context applicationContext) {
        context = applicationContext;
    }

    public static Context a() {
        return context;
    }
}
