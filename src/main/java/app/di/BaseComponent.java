/*
 * Abstract base that only gathers the Hilt entry-point and generated-component interfaces it
 * implements; it declares no members.
 */
package app.di;

public abstract class BaseComponent implements ComponentInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
