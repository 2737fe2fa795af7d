/*
 * Base for AppCompat activities that own a ViewBinding. Subclasses supply createBinding, onCreate
 * inflates it with the activity's layout inflater and makes its root the content view, and
 * onDestroy drops the reference, so binding is usable only between those two callbacks.
 */
package com.ixrorel.rabbithole.presentation.activities.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public abstract VB createBinding(LayoutInflater layoutInflater);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        VB createBinding = createBinding(layoutInflater);
        this.binding = createBinding;
        // If a subclass returns null, onCreate fails here, before setContentView.
        Intrinsics.checkNotNull(createBinding);
        setContentView(createBinding.getRoot());
    }

    @Override
    public void onDestroy() {
        // The field is cleared before super.onDestroy so the destroyed activity no longer holds
        // its views.
        this.binding = null;
        super.onDestroy();
    }
}
