/*
 * Hilt activity-retained component type that also exposes the activity component builder and the
 * retained lifecycle entry point.
 */
package app.base;

public abstract class BaseFeatureModule implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
