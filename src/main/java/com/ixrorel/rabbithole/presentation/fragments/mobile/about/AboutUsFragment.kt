/*
 * Shows the about-us screen as a paged-list fragment bound to a scroll-image layout, with the Hilt
 * wiring written out by hand. The host context is wrapped in a Hilt context wrapper the first time
 * it is needed, from either getContext or onAttach. After that, both getContext and layout
 * inflation hand out the wrapped context. The Hilt component is built lazily under a lock and
 * fetched once per instance on attach, guarded by the injected flag.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.about

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.PagedListFragment
import app.di.ActivityImpl
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.binding.ScrollImageBinding
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class AboutUsFragment : PagedListFragment<ScrollImageBinding>(R.layout.fragment_about_us),
    GeneratedComponentManager<Any> {

    /**
     * Null until the first initContextWrapper call; after that, the same wrapper is reused for the
     * life of the instance.
     */
    private var componentManager: ContextWrapper? = null

    /**
     * Taken from the Hilt flag when the wrapper is made; when true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    private var contextReady = false

    private fun initContextWrapper() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            )
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // When the base context is null and the flag is unset, as before attach or after detach,
        // this returns null instead of the cached wrapper.
        return if (super.getContext() == null && !contextReady) {
            null
        } else {
            initContextWrapper()
            componentManager
        }
    }

    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * check inside the lock keeps two threads from each building one.
     */
    override fun generatedComponent(): Any =
        (generatedComponentManager ?: synchronized(componentLock) {
            generatedComponentManager ?: FragmentComponentManager(this).also {
                generatedComponentManager = it
            }
        }).generatedComponent()

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            // The fragment component has nothing to inject here.
            generatedComponent() as ActivityImpl
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        // Rejects an attach to a different activity, because the cached wrapper would still point
        // at the first one.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as ActivityImpl
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflating with a wrapped context lets the views this fragment inflates reach its Hilt
        // component.
        return baseLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(baseLayoutInflater, this)
        )
    }

    private val mViewModel: MainViewModel by activityViewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun bindView(v: View): ScrollImageBinding = ScrollImageBinding.bind(v)

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
    }
}
