package com.ixrorel.rabbithole.presentation.fragments.mobile.categories

import app.adapter.VideoSectionAdapter
import android.app.Activity
import android.content.Context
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
import app.category.CategoryFragmentArgs
import category.CategoryFragmentInjector
import app.category.CategoryStateObserver
import app.category.SelectionAdapter
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.internal.managers.g_2
import dagger.hilt.android.internal.managers.i_2
import databinding.FragmentCategoryBinding
import di.FragmentComponentImpl
import helpers.Conditions
import inject.ComponentHolder
import viewbinding.LayoutBinding

class CategoryFragment : PagedListFragment(R.layout.fragment_category), ComponentHolder {

    private var componentManager: i_2? = null

    private var contextReady = false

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

    override fun component(): Any =
        (generatedComponentManager ?: synchronized(componentLock) {
            generatedComponentManager ?: g_2(this).also {
                generatedComponentManager = it
            }
        }).a()

    private var injected = false

    lateinit var userFactory: UserFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // userFactory must be set here, before onViewCreated passes it to VideoSectionAdapter.
        // Reading the lateinit property earlier would throw.
        if (!injected) {
            injected = true
            userFactory = (component() as CategoryFragmentInjector as FragmentComponentImpl)
                .singletonComponent.userFactoryProvider.get()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        // Attaching again is allowed only with the same activity that backs the existing wrapper.
        Conditions.checkState(
            wrapper == null || g_2.c(wrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initContextWrapper()
        // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
        // run.
        if (!injected) {
            injected = true
            userFactory = (component() as CategoryFragmentInjector as FragmentComponentImpl)
                .singletonComponent.userFactoryProvider.get()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return baseLayoutInflater.cloneInContext(
            i_2(baseLayoutInflater, this)
        )
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return com.google.firebase.installations.remote.a_2.x(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    /**
     * Read lazily, so args are parsed once, on first access to categoryId.
     */
    private val args by navArgs<CategoryFragmentArgs>()

    // Category ID from the navigation arguments
    private val categoryId: String by lazy {
        args.categoryId
    }


    private var categoryAdapter: SelectionAdapter? = null

    private var videoSectionAdapter: VideoSectionAdapter? = null


    /**
     * Scoped to the activity, so the same CategoryViewModel instance outlives this fragment's view
     * and is shared with other fragments there.
     */
    private val viewModel: CategoryViewModel by activityViewModels()

    override fun bindView(v: View): LayoutBinding {
        return FragmentCategoryBinding.bind(v)
    }

    /**
     * Adapters are dropped with the view and recreated in onViewCreated, so none outlives the view
     * they were bound to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        categoryAdapter = null
        videoSectionAdapter = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        categoryAdapter = SelectionAdapter()
        videoSectionAdapter = VideoSectionAdapter(userFactory)

        // Must be set before observeCategories runs, because it reads selectedItem with a non-null
        // assertion.
        categoryAdapter!!.selectedItem = categoryId
        (binding!! as FragmentCategoryBinding).rvCategory.adapter = categoryAdapter!!
        // A click re-observes using the adapter's current selectedItem rather than the navigation
        // argument.
        categoryAdapter!!.onItemClick = { observeCategories() }
        (binding!! as FragmentCategoryBinding).rvVideo.adapter = videoSectionAdapter!!

        // Video, thumbnail, banner and title clicks all navigate to the same detail screen with
        // the same arguments.
        videoSectionAdapter!!.onVideoClick =
            { videoId: Int, type: String -> navigateToDetail(this, videoId, type) }

        videoSectionAdapter!!.onThumbnailClick =
            { videoId: Int, type: String -> navigateToDetail(this, videoId, type) }

        videoSectionAdapter!!.onBannerClick =
            { videoId: Int, type: String -> navigateToDetail(this, videoId, type) }

        videoSectionAdapter!!.onTitleClick =
            { videoId: Int, type: String -> navigateToDetail(this, videoId, type) }


        observeCategories()
    }

    /**
     * Observes the category data of the selected category.
     */
    private fun observeCategories() {
        // Each call adds an observer bound to viewLifecycleOwner, so repeated clicks add observers
        // that last until the view is destroyed.
        viewModel.getCategoryData(categoryAdapter?.selectedItem!!)
            .observe(viewLifecycleOwner, Observer(CategoryStateObserver(this)))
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
        private fun navigateToDetail(fragment: CategoryFragment, videoId: Int, type: String) {
            // The bundle keys "video_id" and "type" must match the argument names the detail
            // destination reads. Navigation options are passed as null.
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
