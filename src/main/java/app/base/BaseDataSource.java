/*
 * Hilt ViewModel-scope component type that also exposes the ViewModel factories entry point.
 */
package app.base;

public abstract class BaseDataSource implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
