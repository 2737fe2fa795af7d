/*
 * Abstract base joining Hilt's view-model factory entry point with ViewModelComponent; it declares
 * no members.
 */
package app.di;

public abstract class BaseHolder implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}
