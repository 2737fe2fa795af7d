/*
 * Runs a TV search for the query with 0 as the second argument and emits the result to the
 * LiveData.
 */
package app.search

import androidx.lifecycle.LiveDataScope
import com.ixrorel.rabbithole.presentation.activities.tv.search.BrowseSearchViewModel

suspend fun LiveDataScope<List<*>>.search(browseSearchViewModel: BrowseSearchViewModel, query: String) {
    val searchResult = browseSearchViewModel.repository.doTvSearch(query, 0)
    emit(searchResult)
}
