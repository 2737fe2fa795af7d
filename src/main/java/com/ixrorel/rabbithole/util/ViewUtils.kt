package com.ixrorel.rabbithole.util

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * View helpers the screens share: messages shown over a view, and showing or hiding views.
 */
object ViewUtils {
    /** Shows the message in a short snackbar over the view's screen. */
    @JvmStatic
    fun showMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    /** Takes the view out of the layout (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Makes the view visible. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Sets the visibility of the parent's child with this id; description names the lookup in the
     * error when the child is missing.
     */
    @JvmStatic
    fun setChildVisibility(parent: View, id: Int, description: String, visibility: Int) {
        val child = parent.findViewById<View>(id) ?: throw NullPointerException(description)
        child.visibility = visibility
    }

    /** Clips the view's content to its outline (e.g. rounded corners of its background). */
    @JvmStatic
    fun clipToOutline(view: View) {
        view.clipToOutline = true
    }
}
