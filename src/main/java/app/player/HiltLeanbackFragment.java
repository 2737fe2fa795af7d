/*
 * Gives a Leanback video fragment Hilt injection. It lazily builds one component manager, hands
 * out a context wrapper tied to it, and on attach fills the repository and user factory fields of
 * PlaybackVideoFragment from the singleton component. ensureComponentManager reads
 * super.getContext(), so it runs from the onAttach overloads once the fragment has a host. Each
 * overload then calls injectIfNeeded, whose flag limits injection to a single pass.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.leanback.app.VideoSupportFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityImpl;
import app.di.SingletonImpl;
import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.presentation.fragments.tv.player.PlaybackVideoFragment;
import com.ixrorel.rabbithole.util.UserFactory;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLeanbackFragment extends VideoSupportFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While the fragment has no host, this returns null like a plain Fragment, unless the flag
        // read in ensureComponentManager turns that off. Otherwise callers get the Hilt wrapper
        // rather than the host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper context makes views inflated for this fragment see
        // the wrapper instead of the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before any lookup, so if the cast or a provider below fails it stays
            // true, and a later onAttach does not try again.
            injected = true;
            ActivityImpl component = (ActivityImpl) generatedComponent();
            // Precondition: the concrete subclass must be PlaybackVideoFragment, or this cast
            // throws ClassCastException.
            PlaybackVideoFragment fragment = (PlaybackVideoFragment) this;
            // Field injection from the singleton component's providers.
            SingletonImpl singletonImpl = component.singletonImpl;
            fragment.repository = (RemoteDataSource) singletonImpl.rabbitholeRepositoryProvider.get();
            fragment.userFactory = (UserFactory) singletonImpl.userFactoryProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = componentManager;
        // If a fragment already wrapped for one activity is attached to another, this check fails
        // with IllegalStateException, because the cached wrapper was built for the first activity.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        ensureComponentManager();
        injectIfNeeded();
    }
}
