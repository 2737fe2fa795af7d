package com.ixrorel.rabbithole.extensions.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Closes the soft keyboard opened for this view's window. */
fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Redraws every link of the text without its underline; each link keeps its URL and colour, so
 * it still opens when tapped.
 */
fun TextView.removeLinksUnderline() {
    val spannable = SpannableString(text)
    for (urlSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        spannable.removeSpan(urlSpan)
        spannable.setSpan(UnderlineFreeUrlSpan(urlSpan.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
}

/** Shows the text in a short snackbar on this view. */
fun View.showText(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/** Shows the string resource in a short snackbar on the view. */
fun showMessage(@StringRes messageId: Int, view: View) {
    Snackbar.make(view, messageId, Snackbar.LENGTH_SHORT).show()
}
