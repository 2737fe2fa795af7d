/*
 * Shows the current user's name and email from the activity-scoped BrowseMainViewModel and sends
 * logout clicks to the host BrowseMainActivity. The host is captured in onAttach and released in
 * onDetach, so the reference never outlives the attachment.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.profile

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.activityViewModels

import base.PagedListFragment

import app.binding.BrowseProfileBinding

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.User
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrowseProfileFragment :
    PagedListFragment<BrowseProfileBinding>(R.layout.fragment_browse_profile) {
    /**
     * This is set only when the host context is a BrowseMainActivity, and it is null again after
     * onDetach.
     */
    var browseActivity: BrowseMainActivity? = null
    private val viewModel by activityViewModels<BrowseMainViewModel>()

    override fun bindView(view: View): BrowseProfileBinding {
        return BrowseProfileBinding.bind(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is another activity, the cast's exception is caught and logged, and
        // browseActivity stays null. Tapping logout then does nothing.
        try {
            browseActivity = context as BrowseMainActivity
        } catch (e: Exception) {
            Log.e("TvProfileFragment", "onAttach: ")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onDetach() {
        super.onDetach()
        browseActivity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // A null user clears both text fields.
        viewModel.currentUser.observe(viewLifecycleOwner) { currentUser ->
            binding!!.apply {
                tvName.text = (currentUser as User?)?.name
                tvEmail.text = (currentUser as User?)?.email
            }
        }
        // The safe call means a click after detach, or under a different host, is ignored.
        binding!!.btnLogout.setOnClickListener { browseActivity?.showLogoutDialog() }
    }
}
