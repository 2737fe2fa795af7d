package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

/**
 * The channel screen's dialogs: one showing a layout of its own, and a plain message.
 */
object DialogUtil {
    /** Shows a dialog holding the layout; its views are found on the returned dialog. */
    @JvmStatic
    fun showCustomViewDialog(context: Context, inflater: LayoutInflater, layoutId: Int): Dialog =
        Dialog(context).apply {
            setContentView(inflater.inflate(layoutId, null, false))
            show()
        }

    /** Shows the message with an OK button, and a Cancel button when hasCancel is set. */
    @JvmStatic
    fun showDialog(context: Context, title: String, message: String, hasCancel: Boolean = true): Dialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .apply { if (hasCancel) setNegativeButton(android.R.string.cancel, null) }
            .show()
}
