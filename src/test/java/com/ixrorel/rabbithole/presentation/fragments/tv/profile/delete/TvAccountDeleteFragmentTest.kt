/*
 * Checks on a TV configuration the account delete screen, which is reached by navigating straight
 * to tvAccountDeleteFragment. It shows one step at a time, each an included layout made visible in
 * turn: autoRenew for a user with a plan, then deleteAccount, then permanentlyDeleteAccount. The
 * continue and delete steps start a confirmation activity for a result, which the test answers
 * with RESULT_OK. The last step ends in a MaterialDialog whose positive button completes the
 * deletion and returns to homeBrowseFragment.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete

import android.app.Activity
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.testing.AppHost
import databinding.FragmentTvAccountDeleteBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** T17: the TV account delete screen (in the TV nav graph; no menu entry opens it) deletes the account on the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class TvAccountDeleteFragmentTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun confirmedPermanentDeleteRemovesTheAccount() {
        // A separate phone session is logged in for the same number. Its token is used at the end
        // to show that the deleted account no longer authenticates.
        val phone = TvHost.Phone.login("01712300001")
        val activity = TvHost.launchBrowse("01712300001")
        activity.navigator.navigate(R.id.tvAccountDeleteFragment)
        AppHost.settle()
        val fragment = TvHost.current(activity) as TvAccountDeleteFragment
        val binding = fragment.binding as FragmentTvAccountDeleteBinding
        assertEquals(View.VISIBLE, binding.deleteAccount.root.visibility)

        // Continue does nothing until the box is checked.
        binding.deleteAccount.btnContinue.performClick()
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        binding.deleteAccount.ivCheckBox.performClick()
        binding.deleteAccount.btnContinue.performClick()
        // receiveResult hands RESULT_OK back for the intent that continue started, as if the user
        // had confirmed.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        AppHost.settle(500)
        assertEquals(View.VISIBLE, binding.permanentlyDeleteAccount.root.visibility)

        binding.permanentlyDeleteAccount.btnDelete.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        TvHost.waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        AppHost.settle()
        assertEquals(R.id.homeBrowseFragment, TvHost.destination(activity))
        assertNull(AppHost.userFactory.getUser())
        // JsonWebTokenError for the phone session's token shows the backend no longer accepts it
        // after the deletion.
        assertEquals("JsonWebTokenError", TvHost.call("GET", "payment/userSubscription/getUserPlanInfov2", token = phone.token)["code"].asString)
    }

    @Test
    fun aSubscriberIsFirstAskedToStopRenewing() {
        val activity = TvHost.launchBrowse("01712300002", plan = true)
        activity.navigator.navigate(R.id.tvAccountDeleteFragment)
        AppHost.settle()
        val binding = (TvHost.current(activity) as TvAccountDeleteFragment).binding as FragmentTvAccountDeleteBinding
        // With a plan, the first visible step is autoRenew instead of deleteAccount. Checking its
        // box and continuing moves on to deleteAccount without any confirmation result being sent.
        assertEquals(View.VISIBLE, binding.autoRenew.root.visibility)
        binding.autoRenew.ivCheckBox.performClick()
        binding.autoRenew.btnContinue.performClick()
        AppHost.settle(500)
        assertEquals(View.VISIBLE, binding.deleteAccount.root.visibility)
    }
}
