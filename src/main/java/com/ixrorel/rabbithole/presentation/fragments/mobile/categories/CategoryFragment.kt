/*
 * Shows the videos of one category, with a selectable category strip above a sectioned video list,
 * on a paged-list fragment. The Hilt wiring creates a wrapped context when first needed and builds
 * the component lazily under a lock. On the first attach it also pulls UserFactory from the
 * singleton component. onViewCreated builds both adapters, preselects the category from the
 * navigation arguments, installs the click handlers and then calls observeCategories, which
 * depends on categoryAdapter already being set. The adapters are released in onDestroyView and
 * rebuilt with the next view.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.categories

import app.adapter.VideoSectionAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.PagedListFragment
import app.category.CategoryClickHandler
import app.category.CategoryFragmentArgs
import app.category.CategoryStateObserver
import app.category.SelectionAdapter
import app.adapter2.ViewCallback
import app.binding.FragmentCategoryBinding
import app.di.ActivityImpl
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class CategoryFragment : PagedListFragment<FragmentCategoryBinding>(R.layout.fragment_category),
    GeneratedComponentManager<Any> {

    /**
     * Null until the first initContextWrapper call, then reused for the life of the instance.
     */
    private var componentManager: ContextWrapper? = null

    /**
     * When true, getContext keeps returning the wrapper even once the base context is null.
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
        // Returns null rather than the cached wrapper while the fragment has no base context and
        // the flag is unset.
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
     * The volatile field plus the second check inside the lock ensure that only one
     * FragmentComponentManager is created even under concurrent calls.
     */
    override fun generatedComponent(): Any =
        (generatedComponentManager ?: synchronized(componentLock) {
            generatedComponentManager ?: FragmentComponentManager(this).also {
                generatedComponentManager = it
            }
        }).generatedComponent()

    private var injected = false

    /**
     * Set in onAttach; reading it before the first attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userFactory: UserFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            // Because of the injected flag, a later attach keeps the UserFactory obtained the
            // first time.
            userFactory = (generatedComponent() as ActivityImpl)
                .singletonImpl.userFactoryProvider.get() as UserFactory
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        // Fails when the fragment is attached to a different activity than the one its cached
        // wrapper came from.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            userFactory = (generatedComponent() as ActivityImpl)
                .singletonImpl.userFactoryProvider.get() as UserFactory
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a context that can reach its Hilt component.
        return baseLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(baseLayoutInflater, this)
        )
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * navArgs is lazy, so the arguments are read only when categoryId first touches value.
     */
    val args = navArgs<CategoryFragmentArgs>()

    // Category ID from the navigation arguments
    private val categoryId: String by lazy {
        args.value.categoryId
    }


    /**
     * Lives only between onViewCreated and onDestroyView, where the code dereferences it with !!.
     */
    var categoryAdapter: SelectionAdapter? = null

    var sectionAdapter: VideoSectionAdapter? = null


    /**
     * Taken from the activity's ViewModelStore, so fragments of the same activity share this
     * instance.
     */
    private val viewModel: CategoryViewModel by activityViewModels()

    override fun bindView(v: View): FragmentCategoryBinding {
        return FragmentCategoryBinding.bind(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both adapters on view teardown stops them from outliving the view; the next
        // onViewCreated builds a fresh pair.
        categoryAdapter = null
        sectionAdapter = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        categoryAdapter = SelectionAdapter()
        // Relies on userFactory having been injected in onAttach, which runs before onViewCreated.
        sectionAdapter = VideoSectionAdapter(userFactory)

        // Seeding the selection with the argument makes the first observeCategories call load that
        // category.
        categoryAdapter!!.selectedItem = categoryId
        (binding!! as FragmentCategoryBinding).rvCategory.adapter = categoryAdapter!!
        // A click selects the tapped category and re-observes with the adapter's selectedItem
        // rather than the navigation argument.
        categoryAdapter!!.onItemClick = ViewCallback(this, 2)
        (binding!! as FragmentCategoryBinding).rvVideo.adapter = sectionAdapter!!

        // Videos and series open their detail screen, a header its see-all list, a banner its
        // link.
        sectionAdapter!!.onVideoClick = CategoryClickHandler(this, 0)
        sectionAdapter!!.onSeriesClick = CategoryClickHandler(this, 1)
        sectionAdapter!!.onHeaderClick = CategoryClickHandler(this, 2)
        sectionAdapter!!.onBannerClick = CategoryClickHandler(this, 3)


        // Must come after the adapters are set, because observeCategories reads the adapter's
        // selectedItem.
        observeCategories()
    }

    /**
     * Observes the category data of the selected category.
     */
    fun observeCategories() {
        // The observation is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        val stateObserver = CategoryStateObserver(this)
        // Throws a NullPointerException if categoryAdapter or its selectedItem is null, for
        // example when called before onViewCreated or after onDestroyView.
        viewModel.getCategoryData(categoryAdapter?.selectedItem!! as String)
            .observe(viewLifecycleOwner, Observer { stateObserver(it) })
    }


    companion object {
        @JvmField
        val initialIndex = 0

        /**
         * Navigates to the detail screen with the specified arguments.
         *
         * @param fragment The fragment whose navigation controller is used.
         * @param videoId The ID of the video.
         * @param type The type of the content.
         */
        @JvmStatic
        fun navigateToDetail(fragment: CategoryFragment, videoId: Int, type: String) {
            // Navigates by destination ID with a bundle keyed video_id and type and with null
            // NavOptions.
            fragment.findNavController().navigate(
                R.id.detailFragment,
                bundleOf(
                    "video_id" to videoId,
                    "type" to type
                ),
                null
            )
        }
    }
}
