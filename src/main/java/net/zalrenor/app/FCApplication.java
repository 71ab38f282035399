/*
 * Sets up multidex support while the base context is attached, then starts the mobile ads SDK and
 * an app-open ad manager when the process is created.
 */
package net.zalrenor.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.Set;

import net.zalrenor.app.utils.AppOpenManager;

import app.base.BaseApplication;
import app.base.prefs.PreferenceStore;

public final class FCApplication extends BaseApplication{

    public PreferenceStore preferenceHelper;


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        String message;
        // From API 21 the runtime loads every dex file itself, so only a log line is written.
        if (Build.VERSION.SDK_INT >= 21) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException ex) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            ex);
                    applicationInfo = null;
                }
                // Returning here skips the final log line; a failing or null getApplicationInfo is
                // taken to mean a test context.
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // Installs the secondary dex files of the APK
                MultiDex.install(this);
                message = "install done";
            } catch (Exception ex) {
                Log.e("MultiDex", "MultiDex installation failure", ex);
                // Any failure during install aborts startup with a RuntimeException carrying the
                // original message.
                throw new RuntimeException("MultiDex installation failed (" + ex.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Ads are started before AppOpenManager is built, and the completion callback does
        // nothing.
        MobileAds.initialize(this, NoOpInitListener.INSTANCE);
        // The manager receives this application and the preferenceHelper field as it stands at
        // this point.
        new AppOpenManager(this, preferenceHelper);
    }
}
