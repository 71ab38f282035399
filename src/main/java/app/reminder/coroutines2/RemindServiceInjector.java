/*
 * Cast target through which RemindServiceBase.onCreate() injects a RemindService.
 */
package app.reminder.coroutines2;

import net.zalrenor.app.features.reminder.services.RemindService;

public interface RemindServiceInjector
{
    void injectRemindService(RemindService service);
}
