package com.ixrorel.rabbithole.presentation.fragments.mobile.highlights

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.channeldetail.HiltBaseFragment
import com.ixrorel.rabbithole.R
import app.adapter2.ViewCallback
import app.binding.FragmentSeeAllHighlightsBinding
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.UserFactory
import com.ixrorel.rabbithole.utilities.ContentViewType
import dagger.hilt.android.AndroidEntryPoint
import presentation.browse.PagingScrollListener
import presentation.browse.SeeAllHighlightsFragmentArgs
import highlights.SeeAllObserver
import presentation.browse.VideoAdapter
import javax.inject.Inject

@AndroidEntryPoint
class SeeAllHighlightsFragment :
    HiltBaseFragment<FragmentSeeAllHighlightsBinding>(R.layout.fragment_see_all_highlights, 31) {

    @Inject
    lateinit var userFactory: UserFactory

    private val navArgs: SeeAllHighlightsFragmentArgs by navArgs()
    private val contentId by lazy { navArgs.catId }
    private val pageTitle by lazy { navArgs.title }
    /**
     * Converted once here; VideoAdapter receives the converted value, not the raw nav arg.
     */
    private val contentType by lazy { ContentViewType.getViewType(navArgs.contentViewType) }
    private val sectionType by lazy { navArgs.categoryId }
    var seeAllAdapter: VideoAdapter? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Lazy and needs an attached context; first read in onViewCreated.
     */
    private val columnCount by lazy {
        requireContext().resources.getInteger(R.integer.grid_columns)
    }
    /**
     * A fragment field, so it survives view recreation; onViewCreated clears it so a rebuilt view
     * starts empty. The adapter shows this list, so appended pages show after a refresh.
     */
    @JvmField
    val contents = ArrayList<Any>()
    /** Whether the next page may be asked for when the grid is scrolled to its end. */
    @JvmField
    var loadMore = false

    override fun bindView(view: View) = FragmentSeeAllHighlightsBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(requireContext(), columnCount)
        seeAllAdapter = VideoAdapter(userFactory, contentType)
        binding.rvSeeAllHighlights.layoutManager = layoutManager
        binding.rvSeeAllHighlights.adapter = seeAllAdapter!!
        contents.clear()
        seeAllAdapter!!.differ.submitList(contents)
        // The listener gets the same grid layout manager the list uses.
        binding.rvSeeAllHighlights.addOnScrollListener(PagingScrollListener(this@SeeAllHighlightsFragment, layoutManager, 0))
        // A tapped video opens its detail screen.
        seeAllAdapter!!.onItemClick = ViewCallback(this, 5)
        binding.tvSeeAllHighlightsTitle.text = pageTitle
        loadContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        seeAllAdapter = null
    }

    /** Asks for the page after the videos already shown. */
    fun loadContent() {
        loadMore = false
        // The request is keyed by id, title and section type; the observer stops with the view.
        mainViewModel.repository.getHighlightsUnified(
            contents.size, PAGE_LIMIT, userFactory.getCountryCode(), contentId, pageTitle, sectionType, DEVICE_TYPE
        ).observe(viewLifecycleOwner, SeeAllObserver(this@SeeAllHighlightsFragment))
    }

    companion object {
        /** Videos of one page. */
        const val PAGE_LIMIT = 20
        const val DEVICE_TYPE = 2
    }
}
