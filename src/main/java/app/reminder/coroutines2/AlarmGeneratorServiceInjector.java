/*
 * Cast target that lets AlarmGeneratorServiceBase.onCreate() inject an AlarmGeneratorService.
 */
package app.reminder.coroutines2;

import net.zalrenor.app.features.reminder.services.AlarmGeneratorService;

public interface AlarmGeneratorServiceInjector
{
    void injectAlarmGeneratorService(AlarmGeneratorService service);
}
