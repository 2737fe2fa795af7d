package com.ixrorel.rabbithole.presentation.fragments.mobile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.testing.AppHost

/**
 * How a user reaches the browse and detail screens from the start: a menu item of the drawer (the
 * home data's menus), a row or card of the home screen. Lists are laid out at a phone's width, as
 * the user sees them, before a row is tapped.
 */
object BrowsePaths {
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /** The rows a list shows. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(exactly(1080), exactly(6000))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The texts of the rows a list shows, one string a row. */
    fun rowTexts(list: RecyclerView): List<String> = rows(list).map { AppHost.texts(it).joinToString(" ") }

    /** Taps the drawer's menu item with this name and waits for its screen. */
    fun drawer(activity: MainActivity, name: String) {
        rows(activity.binding!!.navContent.rvNavMenu).first { name in AppHost.texts(it) }.performClick()
        AppHost.settle()
    }

    /** The home section row headed by this title. */
    fun homeSection(activity: MainActivity, title: String): View =
        rows(AppHost.current(activity).requireView().findViewById(R.id.rvVideoSections))
            .first { it.findViewById<TextView>(R.id.tvHeader).text.toString() == title && it.findViewById<View>(R.id.tvHeader).visibility == View.VISIBLE }

    /** Taps the n-th card of a section row and waits for the next screen. */
    fun tapCard(section: View, n: Int = 0, millis: Long = 3000) {
        rows(section.findViewById(R.id.rvVideos))[n].performClick()
        AppHost.settle(millis)
    }

    /** The arguments the current destination was opened with. */
    fun args(activity: MainActivity): Bundle = activity.navController.currentBackStackEntry!!.arguments!!
}
