/*
 * Tests the TV confirm dialog. Pressing back on the browse main shows it. The test reaches the
 * browse main through TvHost.launchBrowse, captures the dialog intent that back starts for a
 * result, and builds BrowseDialogActivity from that intent. It then clicks an action found by its
 * visible text and reads the result code from the dialog's shadow. The same intent is reused for a
 * second dialog to check the other answer.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.dialog

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** T15: the TV dialog the browse main asks with; yes answers OK, no answers CANCELED. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseDialogActivityTest {
    @Before
    fun start() = TvHost.start()

    /**
     * Searches depth-first for a TextView whose text matches exactly and returns the first match
     * in child order, or null when there is none.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks the dialog's action shown with this text. */
    private fun choose(dialog: BrowseDialogActivity, text: String) {
        var action = find(dialog.window.decorView, text)!!
        // The label may carry no click listener itself, so the search climbs its parents to the
        // first one that does.
        while (!action.hasOnClickListeners()) action = action.parent as View
        action.performClick()
        AppHost.settle(500)
    }

    @Test
    fun exitDialogShowsItsTextsAndAnswersByTheChosenAction() {
        val main = TvHost.launchBrowse("01711400001")
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        val dialog = Robolectric.buildActivity(BrowseDialogActivity::class.java, intent).setup().get()
        AppHost.settle(500)
        // containsAll checks that the title, question and both answers are present, not their
        // order.
        assertTrue(AppHost.texts(dialog.window.decorView).containsAll(listOf(dialog.getString(R.string.close_app),
            dialog.getString(R.string.are_you_want_to_close), dialog.getString(R.string.txt_yes), dialog.getString(R.string.txt_no))))
        // Yes finishes the dialog with RESULT_OK.
        choose(dialog, dialog.getString(R.string.txt_yes))
        assertTrue(dialog.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)

        // A fresh dialog built from the same intent is used because the first one has already
        // finished.
        val again = Robolectric.buildActivity(BrowseDialogActivity::class.java, intent).setup().get()
        AppHost.settle(500)
        choose(again, again.getString(R.string.txt_no))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)
    }
}
