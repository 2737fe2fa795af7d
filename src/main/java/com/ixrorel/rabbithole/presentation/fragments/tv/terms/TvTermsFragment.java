/*
 * Shows the terms page in a WebView inside a PagedListFragment built from fragment_tv_terms.
 * bindView assembles the view binding by looking up three child views. onViewCreated configures
 * and loads the WebView, then makes the close button pop the navigation back stack.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.terms;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import base.PagedListFragment;
import bindingui.AppWebViewClient;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel;

import databinding.FragmentTvTermsBinding;

import kotlin.jvm.internal.Reflection;

public final class TvTermsFragment extends PagedListFragment<FragmentTvTermsBinding> {
    public static final int INITIAL_INDEX = 0;

    /**
     * Activity-scoped, so this fragment shares BrowseMainViewModel with its host activity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BrowseMainViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory());

    public TvTermsFragment() {
        super(R.layout.fragment_tv_terms);
    }

    @Override
    public FragmentTvTermsBinding bindView(View view) {
        // id always names the view currently being looked up, so the exception reports the first
        // one missing; for example, if ibClose is found but tvTitle is not, the message names
        // tvTitle.
        int id = R.id.ibClose;
        ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.ibClose);
        if (imageButton != null) {
            id = R.id.tvTitle;
            // tvTitle is only checked for presence and is not passed into the binding.
            if (ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                id = R.id.wvMain;
                WebView webView = ViewBindings.findChildViewById(view, R.id.wvMain);
                if (webView != null) {
                    // The root view must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    return new FragmentTvTermsBinding((LinearLayout) view, imageButton, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = ((FragmentTvTermsBinding) binding).wvMain;
        // JavaScript and DOM storage are turned on before the page loads, because settings changed
        // afterwards would not apply to that first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // The client is set before loadUrl so that it handles the initial navigation as well.
        webView.setWebViewClient(new AppWebViewClient());
        webView.loadUrl("https://www.tvstreaming.example/legal?tab=terms");

        // Closing goes back to the screen that opened the terms.
        ((FragmentTvTermsBinding) binding).ibClose.setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());
    }


}
