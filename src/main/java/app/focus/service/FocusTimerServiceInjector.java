/*
 * Target type for the component cast in FocusTimerServiceBase.onCreate().
 */
package app.focus.service;

import net.zalrenor.app.features.services.FocusTimerService;

public interface FocusTimerServiceInjector
{
    void injectFocusTimerService(FocusTimerService service);
}
