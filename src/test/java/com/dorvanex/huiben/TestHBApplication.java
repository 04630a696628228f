package com.dorvanex.huiben;

import com.dorvanex.huiben.app.HBApplication;
import com.facebook.soloader.SoLoader;

/**
 * The app's own application under Robolectric: SoLoader can't find native libraries there, so it is put in test mode
 * before HBApplication initialises Fresco.
 */
public class TestHBApplication extends HBApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
