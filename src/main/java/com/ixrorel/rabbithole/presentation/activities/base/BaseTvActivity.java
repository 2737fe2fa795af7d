/*
 * Gives FragmentActivity-based TV screens the same ViewBinding handling as the AppCompat base.
 * onCreate asks the subclass for a binding, stores it in the public field and shows its root, and
 * onDestroy clears the field.
 */
package com.ixrorel.rabbithole.presentation.activities.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for TV activities that handle binding lifecycle automatically.
 */
public abstract class BaseTvActivity<VB extends ViewBinding> extends FragmentActivity {

    public VB binding;

    /**
     * Called once per onCreate with the activity's inflater, and it must return a non-null
     * binding.
     */
    public abstract VB createBinding(LayoutInflater inflater);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // This runs only after super.onCreate has finished.
        binding = createBinding(layoutInflater);
        Intrinsics.checkNotNull(binding);
        setContentView(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        // After this the field is null, so code that runs after destruction must not read it.
        binding = null;
        super.onDestroy();
    }
}
