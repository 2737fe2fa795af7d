/*
 * Gives each subclass a view-binding root. onCreate asks the subclass's inflateBinding for a
 * binding and stores it in the shared binding field. It then makes the binding's root the content
 * view, so subclasses can read binding once super.onCreate returns.
 */
package com.ixrorel.rabbithole.ui.activities.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        VB inflated = inflateBinding(layoutInflater);
        binding = inflated;
        // A null result from inflateBinding makes checkNotNull throw a NullPointerException before
        // any content view is set.
        Intrinsics.checkNotNull(inflated);
        setContentView(inflated.getRoot());
    }

    public abstract VB inflateBinding(LayoutInflater layoutInflater);
}
