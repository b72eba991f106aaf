package com.daltedor.yixiuge.view.activity;

/**
 * Robolectric's host side: used in place of AppApplication under test (its "Test" name convention).
 * Fresco's SoLoader reads nativeLibraryDir, which Robolectric leaves null; everything else is the app's.
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        super.onCreate();
    }
}
