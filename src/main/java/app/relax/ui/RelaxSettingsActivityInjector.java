/*
 * Once the settings activity's context is available, it runs injection by asking the activity's
 * component, cast to the settings entry point, to fill the activity.
 */
package app.relax.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import net.zalrenor.app.features.relax.RelaxSettingsActivity;

public class RelaxSettingsActivityInjector implements OnContextAvailableListener {
  public final RelaxSettingsActivityBase activity;

  public RelaxSettingsActivityInjector(RelaxSettingsActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    RelaxSettingsActivityBase base = this.activity;
    // Setting the flag first means any later context event leaves the fields as they are.
    if (!base.injected) {
      base.injected = true;
      ((RelaxSettingsEntryPoint)base.generatedComponent()).injectRelaxSettingsActivity((RelaxSettingsActivity)base);
    }

  }
}
