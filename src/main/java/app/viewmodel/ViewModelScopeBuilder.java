package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedImpl;
import app.di.SingletonImpl;
import app.di.ViewRefs;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component that hands out the screens' view models. The saved state is
 * not used by any of them.
 */
public final class ViewModelScopeBuilder implements ViewModelComponentBuilder {
    private final SingletonImpl singletonImpl;
    private final ActivityRetainedImpl activityRetainedImpl;

    public ViewModelScopeBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewRefs(singletonImpl, activityRetainedImpl);
    }
}
