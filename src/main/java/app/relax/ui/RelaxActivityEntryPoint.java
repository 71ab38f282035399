/*
 * A component method that fills in the relax activity's dependencies; its injector calls it.
 */
package app.relax.ui;

import net.zalrenor.app.features.relax.RelaxActivity;

public interface RelaxActivityEntryPoint {
  void injectRelaxActivity(RelaxActivity activity);
}
