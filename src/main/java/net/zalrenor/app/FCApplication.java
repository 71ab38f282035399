package net.zalrenor.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import d.e.b.b.g2.e;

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
        Set<File> installedApk = r.s.a.a_4;
        Log.i("MultiDex", "Installing application");
        String message;
        // When this flag is set, nothing is installed and only the message is logged.
        if (r.s.a.b) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException ex) {
                    // A context that cannot give ApplicationInfo is treated as a test run, not as
                    // a failure.
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            ex);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Leaves early, so the final log line is skipped.
                    return;
                }
                // Installs the secondary dex files of the APK
                r.s.a.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes",
                        "", true);
                message = "install done";
            } catch (Exception ex) {
                Log.e("MultiDex", "MultiDex installation failure", ex);
                throw new RuntimeException("MultiDex installation failed (" + ex.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        e.o(this, NoOpInitListener.INSTANCE);
        new AppOpenManager(this, preferenceHelper);
    }
}
