/*
 * Wraps a layout root plus two views and a title; layoutType picks the class the root is cast to.
 * Type 0 casts it to LinearLayoutCompat, and any other value casts it to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {

    // Which layout this binding was created for; decides the class of the root view.
    public final int layoutType;
    public final ViewGroup rootView;
    public final View first;
    public final View second;
    public final TextView title;

    public LinearRootBinding(ViewGroup rootView, View first, View second, TextView title, int type) {
        layoutType = type;
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        // The cast runs on each call, so a root whose class does not match its type throws
        // ClassCastException here rather than in the constructor.
        switch (layoutType) {
            case 0:
                return (LinearLayoutCompat) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

}
