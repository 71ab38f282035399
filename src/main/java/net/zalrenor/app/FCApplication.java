package net.zalrenor.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.Set;

import net.zalrenor.app.utils.AppOpenManager;

import app.base.BaseApplication;
import app.base.prefs.PreferenceStore;

/**
 * Installs secondary dex files while the base context is attached, before onCreate runs.
 */
public final class FCApplication extends BaseApplication{

    public PreferenceStore preferenceHelper;


    @Override
    public void attachBaseContext(Context base) {
        // Must come first so that getApplicationInfo has a base context to read from.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, NoOpInitListener.INSTANCE);
        new AppOpenManager(this, preferenceHelper);
    }
}
