package com.ixrorel.rabbithole.presentation.fragments.mobile.seeall

import app.adapter3.VideoListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.ViewCallback
import app.channeldetail.HiltBaseFragment
import app.seeall.ui.SeeAllResourceObserver
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.VideoSectionType
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SeeAllBinding
import javax.inject.Inject
import media.route.convert.HtmlUtils
import navargs.SeeAllFragmentArgs
import presentation.browse.PagingScrollListener

@AndroidEntryPoint
class SeeAllFragment : HiltBaseFragment<SeeAllBinding>(
    R.layout.fragment_see_all, 15
) {

    @Inject
    lateinit var userFactory: UserFactory

    // Fields, as PagingScrollListener reads and sets them.
    @JvmField
    var loadingMore = false
    @JvmField
    var currentPage = 0
    @JvmField
    var offset = 0

    var adapter: VideoListAdapter? = null
    private val args by navArgs<SeeAllFragmentArgs>()
    /**
     * Lazy so navigation args are read on first use, once the fragment has its arguments.
     */
    private val categoryId by lazy { args.catId }
    private val sectionType by lazy { args.title }
    /** The content type ("video" or "series"); a tapped item opens its detail with it. */
    val flag = lazy { args.type }
    private val viewTypeGetter by lazy { args.contentViewType }
    @JvmField
    val items = ArrayList<Any?>()

    private val spanCount by lazy { resources.getInteger(R.integer.grid_columns) }
    private var typeFlag: String = ""

    private val viewModel: SeeAllViewModel by viewModels()

    override fun bindView(view: View): SeeAllBinding = SeeAllBinding.bind(view)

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
        // view from showing earlier entries again, and the paging starts over with it.
        items.clear()
        offset = 0
        currentPage = 0
        adapter!!.differ.submitList(items)
        binding.rvSeeAll.addOnScrollListener(
            PagingScrollListener(this, linearLayoutManager, 1)
        )
        // A tapped video opens its detail screen, typed by this list's content type.
        val openDetail = ViewCallback(this, 9)
        adapter!!.callback = { video, _ -> openDetail(null, video) }
        // Called after the adapter and scroll listener are attached.
        loadContent()
        binding.tvSeeAllTitle.text = HtmlUtils.fromHtml(sectionType)
    }



    fun loadContent() {
        val pageObserver = SeeAllResourceObserver(this)
        // A "series" list comes whole, in one answer: only the first load asks for it.
        if (flag.value == "series") {
            if (offset == 0) {
                viewModel.getSeriesList(categoryId).observe(viewLifecycleOwner, Observer { pageObserver(it) })
            }
        } else {
            viewModel.getSeeAllContents(
                typeFlag,
                categoryId,
                offset
            ).observe(viewLifecycleOwner, Observer { pageObserver(it) })
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
