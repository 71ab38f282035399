/*
 * Maps layout resource ids to binding classes for data binding. A static table turns each of seven
 * layout ids into a local index from 1 to 7. getDataBinder looks the id up, checks the root view's
 * tag against the expected "layout/<name>_0" string and constructs the matching binding. Unknown
 * layouts give null, and collectDependencies hands the library's base-adapter mapper to the
 * framework so that mapper can be asked as well.
 */
package net.zalrenor.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.FocusScreenBindingImpl;
import app.ui.binding.MenuScreenBindingImpl;
import app.ui.binding.NextIconBinding;
import app.ui.binding.PauseScreenBindingImpl;
import app.ui.binding.RelativeBinding;
import app.ui.binding.ActivityMeditationBindingImpl;
import app.ui.binding.TimerSongScreenBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers used in getDataBinder; an id not
   * in the table reads back as 0.
   */
  public static final SparseIntArray layoutIdLookup;

  static {
    layoutIdLookup = new SparseIntArray(7);
    layoutIdLookup.put(net.zalrenor.focus_alarm_timer_reminder.R.layout.activity_ads_inform, 1);
    layoutIdLookup.put(net.zalrenor.focus_alarm_timer_reminder.R.layout.activity_breath, 2);
    layoutIdLookup.put(net.zalrenor.focus_alarm_timer_reminder.R.layout.activity_countdown, 3);
    layoutIdLookup.put(net.zalrenor.focus_alarm_timer_reminder.R.layout.activity_main, 4);
    layoutIdLookup.put(net.zalrenor.focus_alarm_timer_reminder.R.layout.activity_meditation, 5);
    layoutIdLookup.put(net.zalrenor.focus_alarm_timer_reminder.R.layout.activity_relax, 6);
    layoutIdLookup.put(net.zalrenor.focus_alarm_timer_reminder.R.layout.activity_splash, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The framework also consults each mapper returned here, and this list holds only the
    // library's base-adapter one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the check below treats 0 as a layout this
    // mapper does not know and falls through to return null; for example, the activity_main id
    // yields 4 and reaches case 4.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout's root must carry its tag; a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its one exact tag string; any other tag, such as one from a
      // different layout, throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_ads_inform_0".equals(tag)) {
            return new NextIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads_inform is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_breath_0".equals(tag)) {
            return new FocusScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_breath is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_countdown_0".equals(tag)) {
            return new PauseScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_countdown is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_main_0".equals(tag)) {
            return new MenuScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_meditation_0".equals(tag)) {
            return new ActivityMeditationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_meditation is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_relax_0".equals(tag)) {
            return new TimerSongScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_relax is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_splash_0".equals(tag)) {
            return new RelativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIdLookup.
    return null;
  }

  // These layouts have no merge roots, no tag lookups by name and no variables.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Returns 0 for every tag, so no layout is resolved from a tag name here.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null: this mapper reports no binding variable names.
    return null;
  }
}
