/*
 * Shows the user's favourite list in a VideoListAdapter, fed from the activity-scoped
 * MainViewModel; each successful result replaces the shown list through the adapter's differ. The
 * adapter is built anew with each view and dropped when the view is destroyed.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.watchlist

import app.adapter2.ViewCallback
import app.adapter3.VideoListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.channeldetail.HiltBaseFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.UserFactory
import com.ixrorel.rabbithole.utilities.Resource
import dagger.hilt.android.AndroidEntryPoint
import databinding.MyWatchListBinding
import javax.inject.Inject

@AndroidEntryPoint
class MyWatchListFragment : HiltBaseFragment<MyWatchListBinding>(
    R.layout.fragment_my_watchlist, 23
) {

    @Inject
    lateinit var userFactory: UserFactory
    /**
     * Scoped to the hosting activity, so this fragment shares one MainViewModel instance with the
     * activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private var adapter: VideoListAdapter? = null

    override fun bindView(view: View): MyWatchListBinding = MyWatchListBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = VideoListAdapter(
            userFactory,
            4
        )
        binding.rvMyWatchList.adapter = adapter!!
        // A tapped item opens its detail screen (the callback's click kinds read the video as
        // their second argument).
        adapter!!.callback = { it, id ->
            ViewCallback(this, 8).invoke(id, it)
        }
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        mainViewModel.getMyFavList().observe(viewLifecycleOwner) {
            // Only Success results are shown; any other state leaves the current list unchanged.
            if (it is Resource.Success) adapter?.differ?.submitList(it.data as List<Any>)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new adapter is created in onViewCreated, so none is kept past the view.
        adapter = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
