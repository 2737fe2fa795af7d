/*
 * Shows a leanback search screen whose result rows come from rowsAdapter, which exists only
 * between onCreate and onDestroy. Typing or submitting stores the text in query and asks the
 * activity-scoped BrowseSearchViewModel to search. Each value the view model's results emit is
 * passed to an ActionCallback tied to this fragment, and loadQuery lets the host push a query in
 * from outside.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter

import app.lambdas.ActionCallback
import app.search.SearchListener
import app.tv.presenter.VideoCardPresenter

import com.ixrorel.rabbithole.domain.model.Video

import com.ixrorel.rabbithole.presentation.activities.tv.search.BrowseSearchViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrowseSearchFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider {

    var query: String = ""

    private val viewModel: BrowseSearchViewModel by activityViewModels()

    /**
     * Null before onCreate and after onDestroy, so getResultsAdapter can return null then.
     */
    var rowsAdapter: ArrayObjectAdapter? = null
    /** The host that takes the picked video; set by the activity. */
    var presenter: SearchListener? = null
    var isLoaded = false
    /** True once a search has found videos; the last search decides. */
    var hasResults = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
    }

    override fun onDestroy() {
        super.onDestroy()
        rowsAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSearchResultProvider(this)

        val handler = Handler(Looper.getMainLooper())

        val showResults = ActionCallback(this, 19)
        // Bound to viewLifecycleOwner, so observing stops when the view is destroyed and a
        // recreated view observes again.
        viewModel.results.observe(viewLifecycleOwner) { showResults.invoke(it) }
        // A picked video goes back to the host, which returns it as the search result.
        setOnItemViewClickedListener { _, item, _, _ -> (item as? Video)?.let { presenter?.returnVideo(it) } }
    }

    override fun getResultsAdapter(): ObjectAdapter? {
        return rowsAdapter
    }

    /**
     * Every keystroke searches, not only submit; returning true marks the event handled.
     */
    override fun onQueryTextChange(query: String): Boolean {
        this.query = query
        viewModel.searchKeyword(query)
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        this.query = query
        viewModel.searchKeyword(query)
        return true
    }

    /**
     * Skips empty text and the query already held: with query "news", loadQuery("news") does
     * nothing, while loadQuery("sport") stores it and submits it to the search bar.
     */
    fun loadQuery(query: String) {
        if (query.isNotEmpty() && query != this.query) {
            this.query = query
            setSearchQuery(query, true)
        }
    }

    /**
     * Rebuilds from scratch; a section with no rows gets no row at all, so sections with 3 and 0
     * items yield one ListRow of 3.
     */
    private fun updateSearchResult(items: List<Pair<String, List<ListRow?>>>) {
        rowsAdapter?.clear()
        for (section in items) {
            val listRowAdapter = ArrayObjectAdapter(VideoCardPresenter())
            for (listRow in section.second) {
                listRowAdapter.add(listRow)
            }
            if (section.second.size > 0) {
                val headerItem = HeaderItem(section.first)
                rowsAdapter?.add(ListRow(headerItem, listRowAdapter))
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
