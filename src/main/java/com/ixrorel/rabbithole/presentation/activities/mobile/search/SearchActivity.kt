/*
 * Builds a video search screen with a grid of search results and a separate trending list, each
 * fed by its own VideoListAdapter. In onCreate it fetches the trending list once through
 * viewModel.repository.getSeeAll and passes the result to SearchSuccessObserver, wrapped in
 * ObserverFunctionAdapter. The back button, the clear button and the search field's text watcher
 * each receive this activity, so they can reach its binding, its adapters and showEmptyView. The
 * adapters are created in onCreate and set back to null in onDestroy.
 */
package com.ixrorel.rabbithole.presentation.activities.mobile.search

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DetailBinding
import device.DeviceInfoUtils
import extensions.hide
import com.ixrorel.rabbithole.extensions.view.hideKeyboard
import extensions.show
import javax.inject.Inject
import app.adapter2.ObserverFunctionAdapter
import app.adapter3.SearchClickListener
import app.adapter3.SearchSuccessObserver
import app.adapter3.SearchTextWatcher
import app.adapter3.VideoListAdapter
import app.adapter3.VideoPickListener

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<DetailBinding>() {

    override fun createBinding(inflater: LayoutInflater): DetailBinding {
        return DetailBinding.inflate(inflater)
    }

    /**
     * Created lazily and scoped to this activity; its first access is in onCreate, after
     * super.onCreate has run.
     */
    val viewModel by viewModels<SearchViewModel>()

    /**
     * Nullable so onDestroy can drop both adapters; the int passed at construction (0 for search,
     * 1 for trending) matches the int given to that adapter's VideoPickListener.
     */
    var searchAdapter: VideoListAdapter? = null
    var trendingAdapter: VideoListAdapter? = null

    @Inject
    lateinit var userFactory: UserFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        //Orientation
        requestedOrientation =
            if (DeviceInfoUtils.isTv(this)) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // requestedOrientation is set before super.onCreate so the layout is inflated in the
        // forced orientation: landscape on TV, portrait otherwise.
        super.onCreate(savedInstanceState)

        //variables initialization
        searchAdapter = VideoListAdapter(userFactory, 0)
        // The !! uses below rely on these two assignments; any code that reads the adapters after
        // onDestroy sees null.
        trendingAdapter = VideoListAdapter(userFactory, 1)

        //Search Results Adapter
        val spanCount =
            if (DeviceInfoUtils.isTablet(this)) {
                5
            } else {
                3
            }
        val layoutManager = GridLayoutManager(
            applicationContext,
            spanCount
        )
        binding.rvSearch.layoutManager = layoutManager
        binding.rvSearch.adapter = searchAdapter!!
        searchAdapter!!.listener = VideoPickListener(this, 0)

        //Trending List Adapter
        binding.rvTrendingVideos.adapter = trendingAdapter!!
        // The trending list keeps whatever layout manager the layout defines. The getSeeAll
        // request below is observed with this activity as lifecycle owner, so its result is
        // delivered only while the activity is at least started.
        trendingAdapter!!.listener = VideoPickListener(this, 1)

        //Trending Api Call
        viewModel.repository.getSeeAll(
            mapOf(
                "flag" to "trending",
                "start" to "0",
                "limit" to "10000"
            )
        ).observe(this, ObserverFunctionAdapter(1, SearchSuccessObserver(this)))

        //Click Listeners
        binding.ivBack.setOnClickListener(SearchClickListener(this, 0))
        // The clear button starts hidden; only the listeners registered below can change that.
        binding.ivClear.isVisible = false
        binding.ivClear.setOnClickListener(SearchClickListener(this, 1))
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this, 0))

        //Search Bar
        binding.etSearch.requestFocus()
    }

    override fun onStop() {
        // The keyboard is closed before super.onStop because etSearch asked for focus in onCreate
        // and could otherwise leave the keyboard open.
        binding.etSearch.hideKeyboard()
        super.onStop()
    }
    override fun onDestroy() {
        super.onDestroy()
        searchAdapter = null
        trendingAdapter = null
    }

    // Shows the "no results" card for the current query and hides the result list
    fun showEmptyView() {
        // The typed query is inserted into the string resource's format argument, so searching
        // "cats" gives a message built around "cats".
        binding.tvSearchMessage.text =
            getString(R.string.search_empty_message, binding.etSearch.text.toString())
        binding.rvSearch.hide()
        binding.cvSearchEmptyView.show()
    }
}
