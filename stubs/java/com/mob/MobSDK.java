// Stand-in for MobSDK (host service: the share/sign-in SDK's start-up), written from this app's callers.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    /**
     * Keeps the application context; the sharing stand-in needs nothing else set up.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
