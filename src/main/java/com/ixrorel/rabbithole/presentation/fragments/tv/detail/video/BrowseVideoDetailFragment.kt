/*
 * Shows a TV detail screen for one video. onCreate copies the content id and type from the
 * navigation arguments, and onViewCreated asks the detail view model to fetch data for them.
 * onViewCreated then attaches adapters to the episode, related and cast lists, wires click
 * handlers, and forwards each videoList emission to a callback built with this fragment. The
 * public helpers rebuild the option tabs, show or hide sections, and restyle the season and option
 * children against selectedSeasonId and selectedOptionId.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter2.DistributionAdapter
import app.adapter2.MultiActionClickListener
import app.binding.BrowseVideoDetailBinding
import app.channeldetail.HiltBaseFragment
import app.episodes.adapter.EpisodeAdapter
import app.lambdas.ActionCallback
import app.theme.ClickListener
import app.tv.detail.BrowseVideoDetailArgs
import app.tv.detail.DetailItemSelectedHandler
import app.tv.detail.FocusChildRunnable
import app.tv.detail.TabFocusListener
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.util.UserFactory
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrowseVideoDetailFragment :
    HiltBaseFragment<BrowseVideoDetailBinding>(R.layout.fragment_browse_video_detail, 18) {
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userFactory: UserFactory
    private val navArgs: BrowseVideoDetailArgs by navArgs()

    /**
     * Stays 0 until onCreate copies navArgs.contentId, which happens before onViewCreated passes
     * it to fetchVideos.
     */
    var videoId: Int = 0
    var relatedAdapter: DistributionAdapter? = null
    var castsAdapter: DistributionAdapter? = null
    var episodesAdapter: EpisodeAdapter? = null
    var videoType: String = ""
    var videoUrl = ""
    var videoTitle = ""
    /**
     * Starts at -1, which matches no tab because tab ids start at 1. setupOptionTabs sets it to
     * the first tab's id.
     */
    var selectedOptionId = -1
    /**
     * Compared against the ids of llSeasons children in updateSeasonBackgrounds to pick the
     * highlighted one.
     */
    var selectedSeasonId: Int = -1
    /**
     * Scoped to this fragment, while browseViewModel is shared with the hosting activity.
     */
    val detailViewModel: BrowseVideoDetailViewModel by viewModels()
    val browseViewModel: BrowseMainViewModel by activityViewModels()

    // Binds the layout's views, failing with the id of the first missing one.
    override fun bindView(view: View): BrowseVideoDetailBinding {
        // Holds the id currently being looked up, so when a lookup fails and leaves the block it
        // names the first absent view.
        var missingId = R.id.btnWatchNow
        // return@run exits only this block and falls through to the throw. A full match returns
        // from bindView itself.
        run {
            val btnWatchNow = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.flexTags
            val flexTags = ViewBindings.findChildViewById<FlexboxLayout>(view, missingId) ?: return@run
            missingId = R.id.gl_left_64
            // The guideline must exist, but it is not passed into the binding.
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.ivVideoDetail
            val ivVideoDetail = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.llEpisode
            val llEpisode = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.llOptions
            val llOptions = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.llSeasons
            val llSeasons = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.pbLoading
            val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = R.id.rvCasts
            val rvCasts = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.rvEpisodes
            val rvEpisodes = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.rvRelated
            val rvRelated = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.tvDescription
            val tvDescription = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The root view is cast to NestedScrollView, so a different root type fails with
            // ClassCastException.
            return BrowseVideoDetailBinding(
                view as NestedScrollView, btnWatchNow, flexTags, ivVideoDetail, llEpisode,
                llOptions, llSeasons, pbLoading, rvCasts, rvEpisodes, rvRelated, tvDescription, tvTitle
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoId = navArgs.contentId
        videoType = navArgs.type
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are set to null here and rebuilt in the next onViewCreated, so they are
        // non-null only while a view exists.
        relatedAdapter = null
        castsAdapter = null
        episodesAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen from the back stack fetches
        // again.
        detailViewModel.fetchVideos(videoId, videoType)
        castsAdapter = DistributionAdapter(7)
        relatedAdapter = DistributionAdapter(8)
        episodesAdapter = EpisodeAdapter(1)
        // The !! cannot fail here because the adapters were assigned just above.
        binding.rvEpisodes.adapter = episodesAdapter!!
        binding.rvRelated.adapter = relatedAdapter!!
        binding.rvCasts.adapter = castsAdapter!!
        episodesAdapter!!.itemClickListener = DetailItemSelectedHandler(this, 0)
        val relatedSelected = DetailItemSelectedHandler(this, 1)
        // The second click argument is ignored, and the handler gets the fragment's root view plus
        // the item.
        relatedAdapter!!.itemClickListener = { item, _ -> relatedSelected.invoke(view, item) }
        binding.btnWatchNow.setOnClickListener(ClickListener(this, 14))

        val showDetail = ActionCallback(this, 16)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view does not stack duplicate observers.
        detailViewModel.videoList.observe(viewLifecycleOwner, Observer<Any?> { showDetail.invoke(it) })
    }

    fun setupOptionTabs(options: List<String>) {
        // Clears the old tabs so that repeated calls replace them instead of appending.
        binding.llOptions.removeAllViews()
        // weightSum equals the tab count, for example 3 for three options.
        binding.llOptions.weightSum = options.size.toFloat()
        options.forEachIndexed { index, title ->
            val tab = LayoutInflater.from(requireContext())
                .inflate(R.layout.simple_browse_tab_item, null, false)
            // Ids are index + 1, so ["A", "B"] get ids 1 and 2. These are the ids that
            // selectedOptionId and updateOptionDividers compare against.
            tab.id = index + 1
            // The first tab is selected by default and its divider is shown.
            if (index == 0) {
                selectedOptionId = tab.id
                tab.findViewById<View>(R.id.divider)?.visibility = View.VISIBLE
            }
            tab.setOnClickListener(MultiActionClickListener(1, this, tab, title))
            tab.findViewById<TextView>(R.id.tvTabTitle)?.text = title
            tab.onFocusChangeListener = TabFocusListener(this, tab)
            binding.llOptions.addView(tab)
        }
    }

    /**
     * Every flag defaults to false, so a call with no arguments hides all three sections.
     */
    fun updateSectionVisibility(
        showEpisodes: Boolean = false,
        showRelated: Boolean = false,
        showCasts: Boolean = false,
        focusFirstItem: Boolean = false
    ) {
        if (showEpisodes) {
            binding.llEpisode.visibility = View.VISIBLE
            if (focusFirstItem) {
                // Focus is posted with a FOCUS_DELAY (300 ms) delay instead of being requested
                // immediately.
                binding.rvEpisodes.postDelayed(FocusChildRunnable(this, 0), FOCUS_DELAY)
            }
        } else {
            binding.llEpisode.visibility = View.GONE
        }

        if (showRelated) {
            binding.rvRelated.visibility = View.VISIBLE
            if (focusFirstItem) {
                binding.rvRelated.postDelayed(FocusChildRunnable(this, 1), FOCUS_DELAY)
            }
        } else {
            binding.rvRelated.visibility = View.GONE
        }

        // The cast list is shown or hidden but never given focus automatically.
        if (showCasts) {
            binding.rvCasts.visibility = View.VISIBLE
        } else {
            binding.rvCasts.visibility = View.GONE
        }
    }

    /**
     * For example, with selectedSeasonId 5, the child with id 5 gets bg_button_selection and every
     * other child gets drawable_default.
     */
    fun updateSeasonBackgrounds() {
        binding.llSeasons.children.forEach { view ->
            if (selectedSeasonId == view.id) {
                view.setBackgroundResource(R.drawable.bg_button_selection)
            } else {
                view.setBackgroundResource(R.drawable.drawable_default)
            }
        }
    }

    fun updateOptionDividers() {
        // getChildAt(index) returns the same child as view, so only the one whose id equals
        // selectedOptionId keeps a visible divider.
        binding.llOptions.children.forEachIndexed { index, view ->
            if (selectedOptionId == view.id) {
                binding.llOptions.getChildAt(index)?.findViewById<View>(R.id.divider)?.visibility = View.VISIBLE
            } else {
                binding.llOptions.getChildAt(index)?.findViewById<View>(R.id.divider)?.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Delay in milliseconds used by both focus posts in updateSectionVisibility.
         */
        private const val FOCUS_DELAY = 300L
        const val DEFAULT_TAB_INDEX = 0
    }
}
