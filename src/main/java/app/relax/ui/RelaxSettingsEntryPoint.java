/*
 * A component method that injects the relax settings activity; its injector calls it.
 */
package app.relax.ui;

import net.zalrenor.app.features.relax.RelaxSettingsActivity;

public interface RelaxSettingsEntryPoint {
  void injectRelaxSettingsActivity(RelaxSettingsActivity activity);
}
