/*
 * Copies a fixed set of ad placement switches from the activity's remote config into its app
 * preferences when the task it listens to finishes. Only isSuccessful() decides whether anything
 * happens; the task's Boolean result itself is never read. Each step goes back through the held
 * MainActivity for both getAppPreferences() and getRemoteConfig(), reads getBoolean under a key
 * and stores it with putValue under that same key. As a result, preference names and remote config
 * names are identical.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import net.zalrenor.app.features.main.MainActivity;

import app.data.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Once the task succeeds, hands every ad placement key to the app preferences.
 */
public final class AdsInitListener implements OnCompleteListener<Boolean> {
    
    /**
     * Used to reach getAppPreferences() and getRemoteConfig() for every placement key's
     * call.
     */
    public final MainActivity activity;

    /**
     * The activity is held for the listener's whole life because every write in onComplete reaches
     * the preferences and the config through it, instead of through objects captured here.
     */
    public AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Performs 22 separate writes in a fixed order with no batching. If any getBoolean or putValue
     * call throws, keys written before it keep their new values and keys after it keep whatever
     * they held before.
     */
    @Override
    public final void onComplete(Task<Boolean> task) {
        // A null task throws here, before any preference is touched.
        Intrinsics.checkNotNullParameter(task, "task");
        // Keys are handled only when the task succeeds. Any other result writes nothing, and
        // nothing here retries.
        if (task.isSuccessful()) {
            // Interstitial and app-open switches are written first, then the general banner
            // switch, then one banner switch per screen. Example: a remote value of true for
            // ads_banner_home is stored as true under ads_banner_home.
            AppPreferences interstitialPrefs = activity.getAppPreferences();
            interstitialPrefs.putValue("ads_interstitial", activity.getRemoteConfig().getBoolean("ads_interstitial"));
            AppPreferences appOpenPrefs = activity.getAppPreferences();
            appOpenPrefs.putValue("ads_app_open", activity.getRemoteConfig().getBoolean("ads_app_open"));
            // ads_banner is written as its own value, alongside the per-screen banner keys that
            // follow; this method stores it without combining it with them.
            AppPreferences bannerPrefs = activity.getAppPreferences();
            bannerPrefs.putValue("ads_banner", activity.getRemoteConfig().getBoolean("ads_banner"));
            AppPreferences bannerHomePrefs = activity.getAppPreferences();
            bannerHomePrefs.putValue("ads_banner_home", activity.getRemoteConfig().getBoolean("ads_banner_home"));
            AppPreferences bannerTroubleshootPrefs = activity.getAppPreferences();
            bannerTroubleshootPrefs.putValue("ads_banner_troubleshoot", activity.getRemoteConfig().getBoolean("ads_banner_troubleshoot"));
            AppPreferences bannerSettingsPrefs = activity.getAppPreferences();
            bannerSettingsPrefs.putValue("ads_banner_settings", activity.getRemoteConfig().getBoolean("ads_banner_settings"));
            AppPreferences bannerAboutPrefs = activity.getAppPreferences();
            bannerAboutPrefs.putValue("ads_banner_about", activity.getRemoteConfig().getBoolean("ads_banner_about"));
            // Screen keys follow the pattern ads_banner_<feature>, then
            // ads_banner_<feature>_<screen>, as in meditation, meditation_settings and
            // meditation_statistics.
            AppPreferences bannerMeditationPrefs = activity.getAppPreferences();
            bannerMeditationPrefs.putValue("ads_banner_meditation", activity.getRemoteConfig().getBoolean("ads_banner_meditation"));
            AppPreferences bannerMeditationSettingsPrefs = activity.getAppPreferences();
            bannerMeditationSettingsPrefs.putValue("ads_banner_meditation_settings", activity.getRemoteConfig().getBoolean("ads_banner_meditation_settings"));
            AppPreferences bannerMeditationStatisticsPrefs = activity.getAppPreferences();
            bannerMeditationStatisticsPrefs.putValue("ads_banner_meditation_statistics", activity.getRemoteConfig().getBoolean("ads_banner_meditation_statistics"));
            AppPreferences bannerBreathingPrefs = activity.getAppPreferences();
            bannerBreathingPrefs.putValue("ads_banner_breathing", activity.getRemoteConfig().getBoolean("ads_banner_breathing"));
            AppPreferences bannerBreathingSettingsPrefs = activity.getAppPreferences();
            bannerBreathingSettingsPrefs.putValue("ads_banner_breathing_settings", activity.getRemoteConfig().getBoolean("ads_banner_breathing_settings"));
            AppPreferences bannerBreathingStatisticsPrefs = activity.getAppPreferences();
            bannerBreathingStatisticsPrefs.putValue("ads_banner_breathing_statistics", activity.getRemoteConfig().getBoolean("ads_banner_breathing_statistics"));
            AppPreferences bannerBreathingTechniquesPrefs = activity.getAppPreferences();
            bannerBreathingTechniquesPrefs.putValue("ads_banner_breathing_techniques", activity.getRemoteConfig().getBoolean("ads_banner_breathing_techniques"));
            AppPreferences bannerRelaxPrefs = activity.getAppPreferences();
            bannerRelaxPrefs.putValue("ads_banner_relax", activity.getRemoteConfig().getBoolean("ads_banner_relax"));
            AppPreferences bannerRelaxSettingsPrefs = activity.getAppPreferences();
            bannerRelaxSettingsPrefs.putValue("ads_banner_relax_settings", activity.getRemoteConfig().getBoolean("ads_banner_relax_settings"));
            AppPreferences bannerCountdownPrefs = activity.getAppPreferences();
            bannerCountdownPrefs.putValue("ads_banner_countdown", activity.getRemoteConfig().getBoolean("ads_banner_countdown"));
            AppPreferences bannerCountdownSettingsPrefs = activity.getAppPreferences();
            bannerCountdownSettingsPrefs.putValue("ads_banner_countdown_settings", activity.getRemoteConfig().getBoolean("ads_banner_countdown_settings"));
            AppPreferences bannerReminderListPrefs = activity.getAppPreferences();
            bannerReminderListPrefs.putValue("ads_banner_reminder_list", activity.getRemoteConfig().getBoolean("ads_banner_reminder_list"));
            AppPreferences bannerReminderAddPrefs = activity.getAppPreferences();
            bannerReminderAddPrefs.putValue("ads_banner_reminder_add", activity.getRemoteConfig().getBoolean("ads_banner_reminder_add"));
            AppPreferences bannerPresetListPrefs = activity.getAppPreferences();
            bannerPresetListPrefs.putValue("ads_banner_preset_list", activity.getRemoteConfig().getBoolean("ads_banner_preset_list"));
            // A new placement needs another pair with the identical string in both putValue and
            // getBoolean; different strings would store one key's remote value under another name.
            AppPreferences bannerPresetAddPrefs = activity.getAppPreferences();
            bannerPresetAddPrefs.putValue("ads_banner_preset_add", activity.getRemoteConfig().getBoolean("ads_banner_preset_add"));
        }
    }
}
