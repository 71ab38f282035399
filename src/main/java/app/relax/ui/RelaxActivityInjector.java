/*
 * Injects the relax activity when its context becomes available, by casting the activity's
 * component to the entry point.
 */
package app.relax.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import net.zalrenor.app.features.relax.RelaxActivity;

public class RelaxActivityInjector implements OnContextAvailableListener {
  public final RelaxActivityBase activity;

  public RelaxActivityInjector(RelaxActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    RelaxActivityBase base = this.activity;
    // The flag makes a repeated context-available event skip the injection.
    if (!base.injected) {
      base.injected = true;
      ((RelaxActivityEntryPoint)base.generatedComponent()).injectRelaxActivity((RelaxActivity)base);
    }

  }
}
