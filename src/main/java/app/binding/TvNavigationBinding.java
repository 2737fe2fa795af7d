/*
 * Binds the main TV layout by inflating it and looking up four required children by id. inflate
 * inflates the layout detached and adds the root to parent only when attachToParent is true. It
 * then passes the root to bind. bind checks contentFrame, navHostContainer, navView and transView
 * in that order and builds the binding only when all four exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.components.TvNavigationView;

/**
 * Binding for a RelativeLayout root holding the TV navigation view, the dimming view shown while
 * the menu is open and the content frame with the nav host; getRoot always returns that layout.
 */
public final class TvNavigationBinding implements ViewBinding {

    public final RelativeLayout root;
    /**
     * Looked up as a FrameLayout in bind, so a view of another class under that id throws
     * ClassCastException there.
     */
    public final FrameLayout contentFrame;
    public final FragmentContainerView navHostContainer;
    public final TvNavigationView navView;
    public final View transView;

    public TvNavigationBinding(
            RelativeLayout root,
            FrameLayout contentFrame,
            FragmentContainerView navHostContainer,
            TvNavigationView navView,
            View transView) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.navHostContainer = navHostContainer;
        this.navView = navView;
        this.transView = transView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static TvNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TvNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_browse_main, parent, false);
        // attachToParent true requires a non-null parent, since the root is then added to it with
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_browse_main, failing with the id of the first missing view. */
    public static TvNavigationBinding bind(View rootView) {
        // id changes before each lookup, so it names the first missing child when the nested ifs
        // fall through. Example: if navView is absent, contentFrame and navHostContainer are
        // found, id becomes R.id.navView, transView is never checked and the message names
        // navView.
        int id = R.id.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame != null) {
            id = R.id.navHostContainer;
            FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
            if (navHostContainer != null) {
                id = R.id.navView;
                TvNavigationView navView = ViewBindings.findChildViewById(rootView, id);
                if (navView != null) {
                    id = R.id.transView;
                    // transView is looked up as a plain View, so any view class under that id is
                    // accepted.
                    View transView = ViewBindings.findChildViewById(rootView, id);
                    if (transView != null) {
                        // The root is cast only after all four children are found; a root that is
                        // not a RelativeLayout throws ClassCastException.
                        return new TvNavigationBinding((RelativeLayout) rootView, contentFrame, navHostContainer, navView, transView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
