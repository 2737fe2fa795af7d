package extensions

import android.view.View

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Same as gone(). */
fun View.hide() = gone()

/** Same as visible(). */
fun View.show() = visible()
