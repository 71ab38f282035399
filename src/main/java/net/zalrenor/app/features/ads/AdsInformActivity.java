/*
 * Screen built on AdsInformBaseActivity that shows the activity_ads_inform layout with its ad
 * layout switched off. Tapping the next icon closes this screen and opens MainActivity.
 */
package net.zalrenor.app.features.ads;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.IconBinding;
import app.ads.inform.AdsInformBaseActivity;

import net.zalrenor.app.features.main.MainActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

public final class AdsInformActivity extends AdsInformBaseActivity {

  public IconBinding binding;

  @Override
  public String getAdUnitId() {
    return "";
  }

  @Override
  public boolean isAdsLayoutEnabled() {
    return false;
  }

  @Override
  public void initViews() {
    // binding is only assigned in initToolbar, so this needs initToolbar to have run first.
    binding.ivNext.setOnClickListener(view -> {
      finish();
      startActivity(new Intent(this, MainActivity.class));
    });
  }

  @Override
  public void setupListeners() {

  }

  @Override
  public void initToolbar() {
    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ads_inform, null, false, null);
    setContentView(binding.getRoot());
  }
}
