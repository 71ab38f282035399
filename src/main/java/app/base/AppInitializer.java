package app.base;

import net.zalrenor.app.FCApplication;

/**
 * Receives the application instance when it is created.
 */
public interface AppInitializer {
  /**
   * Called with the application instance; the FCApplication passed in is the same object whose
   * onCreate is running.
   */
  void onAppCreated(FCApplication application);
}
