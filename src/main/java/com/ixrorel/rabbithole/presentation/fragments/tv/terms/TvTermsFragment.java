package com.ixrorel.rabbithole.presentation.fragments.tv.terms;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bindingui.AppWebViewClient;
import bindingui.BaseBindingFragment;

import callbacks.FragmentClickListener;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.tv.main.TvViewModel;

import databinding.FragmentTvTermsBinding;

import kotlin.jvm.internal.Reflection;

import lazyhelpers.ViewModelFactories;
import lazyhelpers.ViewModelStores;

public final class TvTermsFragment extends BaseBindingFragment {
    public static final int INITIAL_INDEX = 0;

    /**
     * Activity-scoped, so this fragment shares TvViewModel with its host activity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TvViewModel.class), () -> ViewModelStores.requireActivityStore(this, "requireActivity()", "requireActivity().viewModelStore"), () -> ViewModelFactories.requireActivityFactory(this, "requireActivity()"));

    public TvTermsFragment() {
        super(R.layout.fragment_tv_terms);
    }

    @Override
    public ViewBinding bindView(View view) {
        // id always holds the first required view not yet found, so the exception names that one.
        // For example, if ibClose is found but tvTitle is not, the message names tvTitle.
        int id = R.id.ibClose;
        ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.ibClose);
        if (imageButton != null) {
            id = R.id.tvTitle;
            if (ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                id = R.id.wvMain;
                WebView webView = ViewBindings.findChildViewById(view, R.id.wvMain);
                if (webView != null) {
                    // tvTitle is only checked for presence and is not kept in the binding. The
                    // root must be a LinearLayout or this cast throws.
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
        // Settings and client are applied before loadUrl so the first load uses them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new AppWebViewClient());
        webView.loadUrl("https://www.tvstreaming.example/legal?tab=terms");

        ((FragmentTvTermsBinding) binding).ibClose.setOnClickListener(new FragmentClickListener(this, 3));
    }


}
