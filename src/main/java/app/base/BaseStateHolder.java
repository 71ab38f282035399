/*
 * Hilt service-scope component type. Each of the three listed service injectors can be obtained by
 * casting a single instance.
 */
package app.base;

import app.focus.service.FocusTimerServiceInjector;
import app.reminder.coroutines2.AlarmGeneratorServiceInjector;
import app.reminder.coroutines2.RemindServiceInjector;

public abstract class BaseStateHolder implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, AlarmGeneratorServiceInjector, RemindServiceInjector, FocusTimerServiceInjector {
}
