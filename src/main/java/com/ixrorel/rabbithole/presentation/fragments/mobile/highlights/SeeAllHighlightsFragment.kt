package com.ixrorel.rabbithole.presentation.fragments.mobile.highlights

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import base.PagedListFragment
import com.ixrorel.rabbithole.R
import app.adapter2.ViewCallback
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSeeAllHighlightsBinding
import highlights.HighlightsScrollListener
import presentation.browse.SeeAllHighlightsFragmentArgs
import highlights.SeeAllObserver
import presentation.browse.VideoAdapter
import javax.inject.Inject

@AndroidEntryPoint
class SeeAllHighlightsFragment : PagedListFragment(R.layout.fragment_see_all_highlights) {

    @Inject
    lateinit var userFactory: UserFactory

    private val navArgs: SeeAllHighlightsFragmentArgs by navArgs()
    private val contentId by lazy { navArgs.id }
    private val pageTitle by lazy { navArgs.pageTitle }
    /**
     * Converted once here; VideoAdapter receives the converted value, not the raw nav arg.
     */
    private val contentType by lazy { getContentViewType(navArgs.contentType) }
    private val sectionType by lazy { navArgs.sectionType }
    private var seeAllAdapter: VideoAdapter? = null
    private val binding get() = viewBinding!! as FragmentSeeAllHighlightsBinding
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Lazy and needs an attached context; first read in onViewCreated.
     */
    private val columnCount by lazy {
        requireContext().resources.getInteger(R.integer.grid_columns)
    }
    /**
     * A fragment field, so it survives view recreation; onViewCreated clears it so a rebuilt view
     * starts empty.
     */
    private val loadedItems = ArrayList<Any>()
    private var loadRequested = false

    override fun bindView(view: View) = FragmentSeeAllHighlightsBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(requireContext(), columnCount)
        seeAllAdapter = VideoAdapter(userFactory, contentType)
        binding.rvSeeAllHighlights.layoutManager = layoutManager
        binding.rvSeeAllHighlights.adapter = seeAllAdapter!!
        loadedItems.clear()
        // The listener gets the same grid layout manager the list uses.
        binding.rvSeeAllHighlights.addOnScrollListener(HighlightsScrollListener(this@SeeAllHighlightsFragment, layoutManager))
        seeAllAdapter!!.viewCallback =
            ViewCallback { view, item, i, viewCode ->
            }
        binding.tvSeeAllHighlightsTitle.text = pageTitle
        observeHighlights()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        seeAllAdapter = null
    }

    private fun observeHighlights() {
        // The request is keyed by id, title and section type; the observer stops with the view.
        mainViewModel.getHighlightsUnified(
            id = contentId, title = pageTitle, type = sectionType,
        ).observe(viewLifecycleOwner, SeeAllObserver(this@SeeAllHighlightsFragment))
    }
}
