// Re-creation of the app-modified RxRetrofitLibrary's RxRetrofitApp (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx;

import android.app.Application;

public class RxRetrofitApp {
    private static Application application;
    private static boolean debug;

    /**
     * Keeps the application and the debug flag (in debug, download failures are logged).
     */
    public static void init(Application app, boolean debugMode) {
        application = app;
        debug = debugMode;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }
}
