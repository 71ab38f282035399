/*
 * Declares the activity-scope Hilt component type. It is one abstract class that acts as Hilt's
 * ActivityComponent, as the default ViewModel-factory entry point, and as every listed feature's
 * injector interface. As a result, a single component object per activity can be cast to whichever
 * of these injectors an activity needs.
 */
package app.base;

import app.about.billing.AboutInjector;
import app.ads.inform.AdsInformInjector;
import app.auth.MainInjection;
import app.breath.BreathInjector;
import app.breath.BreathSettingsInjector;
import app.breath.BreathStatisticsInjector;
import app.breath.BreathTechniquesInjector;
import app.countdown.CountdownInjection;
import app.countdown.CountdownSettingsInjection;
import app.meditation.MeditationActivityComponent;
import app.meditation.MeditationSettingsComponent;
import app.meditation.MeditationStatisticsComponent;
import app.preset.injection.PresetAddingComponent;
import app.preset.injection.PresetListComponent;
import app.relax.ui.RelaxActivityEntryPoint;
import app.relax.ui.RelaxSettingsEntryPoint;
import app.reminder.coroutines.DailyReminderAddingEntryPoint;
import app.reminder.coroutines.ReminderListEntryPoint;
import app.settings.SettingsInjection;
import app.splash.SplashActivityInjector;
import app.troubleshoot.TroubleshootInjection;

/**
 * Each feature injector listed here can be reached from the same component object by a cast. An
 * interface left off this list cannot be obtained that way.
 */
public abstract class AppComponentBase implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.internal.GeneratedComponent, AdsInformInjector, BreathInjector, BreathSettingsInjector, BreathStatisticsInjector, BreathTechniquesInjector, AboutInjector, SettingsInjection, TroubleshootInjection, CountdownInjection, CountdownSettingsInjection, MainInjection, MeditationActivityComponent, MeditationSettingsComponent, MeditationStatisticsComponent, PresetAddingComponent, PresetListComponent, RelaxActivityEntryPoint, RelaxSettingsEntryPoint, DailyReminderAddingEntryPoint, ReminderListEntryPoint, SplashActivityInjector {
}
