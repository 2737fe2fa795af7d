package com.ixrorel.rabbithole.presentation.fragments.mobile.about

import about.AboutUsFragmentInjector
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.PagedListFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import dagger.hilt.android.internal.managers.g_2
import dagger.hilt.android.internal.managers.i_2
import app.binding.ScrollImageBinding
import helpers.Conditions
import inject.ComponentHolder
import viewbinding.LayoutBinding

class AboutUsFragment : PagedListFragment(R.layout.fragment_about_us),
    ComponentHolder {

    private var componentManager: i_2? = null

    private var contextReady = false

    /**
     * Set only in initContextWrapper; while false, getContext returns null whenever the base
     * context is null.
     */
    private fun initContextWrapper() {
        if (componentManager == null) {
            componentManager = i_2(
                super.getContext(),
                this
            )
            contextReady = Conditions.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and contextReady is false. Otherwise it
        // builds the wrapper on first call and returns it.
        return if (super.getContext() == null && !contextReady) {
            null
        } else {
            initContextWrapper()
            componentManager
        }
    }

    @Volatile
    private var generatedComponentManager: g_2? = null
    private val componentLock = Any()

    /**
     * Double-checked locking: the volatile read avoids the lock once the manager exists, and the
     * second read inside the lock ensures only one instance is created.
     */
    override fun component(): Any =
        (generatedComponentManager ?: synchronized(componentLock) {
            generatedComponentManager ?: g_2(this).also {
                generatedComponentManager = it
            }
        }).a()

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // Both onAttach overloads can run for one attach, so this flag keeps the injection step to
        // a single run.
        if (!injected) {
            injected = true
            (component() as AboutUsFragmentInjector)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        // Attaching again is allowed only with the same activity that backs the existing wrapper.
        // Otherwise the check fails.
        Conditions.checkState(
            wrapper == null || g_2.c(wrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            (component() as AboutUsFragmentInjector)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // cloneInContext returns a new inflater, so the one from super is left unchanged.
        return baseLayoutInflater.cloneInContext(
            i_2(baseLayoutInflater, this)
        )
    }

    private val mViewModel: MainViewModel by activityViewModels()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return com.google.firebase.installations.remote.a_2.x(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    override fun bindView(v: View): LayoutBinding = ScrollImageBinding.bind(v)

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
    }
}
