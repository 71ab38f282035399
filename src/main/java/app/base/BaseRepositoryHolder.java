/*
 * Component type exposing builders for activity-retained and service components, plus
 * AppInitializer for start-up injection.
 */
package app.base;

public abstract class BaseRepositoryHolder implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, AppInitializer {
}
