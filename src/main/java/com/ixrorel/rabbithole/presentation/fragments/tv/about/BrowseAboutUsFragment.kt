/*
 * An about-us screen for the TV browse flow. It inflates fragment_browse_about_us, returns a
 * ScrollImageBinding from bindView and shares the activity-scoped BrowseMainViewModel.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.about

import android.view.View
import androidx.fragment.app.activityViewModels
import base.PagedListFragment
import app.binding.ScrollImageBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrowseAboutUsFragment : PagedListFragment<ScrollImageBinding>(R.layout.fragment_browse_about_us) {

    val viewModel: BrowseMainViewModel by activityViewModels()

    override fun bindView(view: View): ScrollImageBinding {
        return ScrollImageBinding.bind(view)
    }
}
