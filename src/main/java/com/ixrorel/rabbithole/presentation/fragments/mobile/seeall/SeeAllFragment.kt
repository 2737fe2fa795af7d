package com.ixrorel.rabbithole.presentation.fragments.mobile.seeall

import app.adapter3.VideoListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.p1_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import base.PagedListFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.ContentDetail
import com.ixrorel.rabbithole.domain.model.VideoSectionType
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SeeAllBinding
import javax.inject.Inject
import navargs.SeeAllFragmentArgs
import presentation.browse.PagingScrollListener
import text.fromHtml

@AndroidEntryPoint
class SeeAllFragment : PagedListFragment<SeeAllBinding>(
    R.layout.fragment_see_all
) {

    @Inject
    lateinit var userFactory: UserFactory

    var loadingMore = false
    var currentPage = 0
    var offset = 0

    private var adapter: VideoListAdapter? = null
    private val args by navArgs<SeeAllFragmentArgs>()
    /**
     * Lazy so navigation args are read on first use, once the fragment has its arguments.
     */
    private val categoryId by lazy { args.categoryId }
    private val sectionType by lazy { args.sectionType }
    private val flag by lazy { args.flag }
    private val isHighlights by lazy { args.isHighlights }
    private val secondaryType by lazy { args.secondaryType }
    private val viewTypeGetter by lazy { args.viewType }
    val items = ArrayList<ContentDetail>()

    private val spanCount by lazy(p1_2.g)
    private var typeFlag: String = ""

    private val viewModel: SeeAllViewModel by viewModels()

    override fun createBinding(view: View): SeeAllBinding = SeeAllBinding.bind(view)

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before loadContent, which passes typeFlag to getSeeAllContents.
        typeFlag = VideoSectionType.getType(sectionType).type
        adapter = VideoListAdapter(
            userFactory,
            5
        )
        // The same manager goes to PagingScrollListener, so the listener reads positions from the
        // grid actually shown.
        val linearLayoutManager = GridLayoutManager(requireContext(), spanCount)
        val c = binding.rvSeeAll
        c.layoutManager = linearLayoutManager
        c.adapter = adapter!!
        // items is a fragment field and survives view destruction; clearing it keeps a re-created
        // view from showing earlier entries again.
        items.clear()
        adapter!!.differ.submitList(items)
        binding.rvSeeAll.addOnScrollListener(
            PagingScrollListener(this, linearLayoutManager)
        )
        adapter!!.callback = { it, id ->
            if (isHighlights) {
                findNavController().navViteoDetail(
                    id = id.toInt(),
                    positon = 0,
                    from = NavBack.HIGHLIGHTS_DETAIL.name,
                    isChannel = false
                )
            } else {
                findNavController().navViteoDetail(
                    id = id.toInt(),
                    positon = 0,
                    from = NavBack.CMS_DETAIL.name,
                    isChannel = false
                )
            }

        }
        // Called after the adapter and scroll listener are attached.
        loadContent()
        binding.tvSeeAllTitle.text = sectionType.fromHtml()
    }



    fun loadContent() {
        // A "series" flag takes precedence even when isHighlights is also true.
        if (flag == "series") {
            viewModel.getSeriesList(categoryId).observe(viewLifecycleOwner) { }
        } else if (isHighlights) {
            viewModel.getHighlights(
                type = sectionType,
                secTitle = secondaryType
            ).observe(viewLifecycleOwner) { }
        } else {
            viewModel.getSeeAllContents(
                flag = typeFlag,
                catId = categoryId,
                offset = offset
            ).observe(viewLifecycleOwner) { }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
