package app.auth;

import d.e.b.c.i.h_2;

import net.zalrenor.app.features.main.MainActivity;

import app.data.AppPreferences;

import u.p.c.k;

/**
 * Once the task succeeds, hands every ad placement key to the app preferences.
 */
public final class AdsInitListener<TResult> implements d.e.b.c.i.c<Boolean> {
    
    /**
     * Used to reach getAppPreferences() and passed as the first argument of every d.c.b.a.a.A
     * call.
     */
    public final MainActivity activity;

    public AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(h_2<Boolean> task) {
        k.e(task, "task");
        // Keys are handled only when task.l() returns true. Any other result writes nothing, and
        // nothing here retries.
        if (task.l()) {
            // Each placement key appears twice, as the second and fourth arguments, and all 22
            // calls keep the two identical. A new placement needs one more pair of lines in this
            // shape. getAppPreferences() is fetched afresh for each key.
            AppPreferences interstitialPrefs = activity.getAppPreferences();
            // The calls run in sequence with no catch, so an exception from any one skips every
            // key after it. For example, a throw on ads_banner leaves the 19 later keys unhandled.
            d.c.b.a.a.A(activity, "ads_interstitial", interstitialPrefs, "ads_interstitial");
            AppPreferences appOpenPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_app_open", appOpenPrefs, "ads_app_open");
            AppPreferences bannerPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner", bannerPrefs, "ads_banner");
            AppPreferences bannerHomePrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_home", bannerHomePrefs, "ads_banner_home");
            AppPreferences bannerTroubleshootPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_troubleshoot", bannerTroubleshootPrefs, "ads_banner_troubleshoot");
            AppPreferences bannerSettingsPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_settings", bannerSettingsPrefs, "ads_banner_settings");
            AppPreferences bannerAboutPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_about", bannerAboutPrefs, "ads_banner_about");
            AppPreferences bannerMeditationPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_meditation", bannerMeditationPrefs, "ads_banner_meditation");
            AppPreferences bannerMeditationSettingsPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_meditation_settings", bannerMeditationSettingsPrefs, "ads_banner_meditation_settings");
            AppPreferences bannerMeditationStatisticsPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_meditation_statistics", bannerMeditationStatisticsPrefs, "ads_banner_meditation_statistics");
            AppPreferences bannerBreathingPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_breathing", bannerBreathingPrefs, "ads_banner_breathing");
            AppPreferences bannerBreathingSettingsPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_breathing_settings", bannerBreathingSettingsPrefs, "ads_banner_breathing_settings");
            AppPreferences bannerBreathingStatisticsPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_breathing_statistics", bannerBreathingStatisticsPrefs, "ads_banner_breathing_statistics");
            AppPreferences bannerBreathingTechniquesPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_breathing_techniques", bannerBreathingTechniquesPrefs, "ads_banner_breathing_techniques");
            AppPreferences bannerRelaxPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_relax", bannerRelaxPrefs, "ads_banner_relax");
            AppPreferences bannerRelaxSettingsPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_relax_settings", bannerRelaxSettingsPrefs, "ads_banner_relax_settings");
            AppPreferences bannerCountdownPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_countdown", bannerCountdownPrefs, "ads_banner_countdown");
            AppPreferences bannerCountdownSettingsPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_countdown_settings", bannerCountdownSettingsPrefs, "ads_banner_countdown_settings");
            AppPreferences bannerReminderListPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_reminder_list", bannerReminderListPrefs, "ads_banner_reminder_list");
            AppPreferences bannerReminderAddPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_reminder_add", bannerReminderAddPrefs, "ads_banner_reminder_add");
            AppPreferences bannerPresetListPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_preset_list", bannerPresetListPrefs, "ads_banner_preset_list");
            // As the last key, ads_banner_preset_add is skipped by a failure in any of the 21
            // calls before it.
            AppPreferences bannerPresetAddPrefs = activity.getAppPreferences();
            d.c.b.a.a.A(activity, "ads_banner_preset_add", bannerPresetAddPrefs, "ads_banner_preset_add");
        }
    }
}
