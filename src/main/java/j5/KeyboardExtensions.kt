package j5

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the on-screen keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(windowToken, 0)
}
