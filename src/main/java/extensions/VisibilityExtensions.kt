package extensions

import android.view.View

/** Takes the view out of the layout (GONE). */
fun View.goneView() {
    visibility = View.GONE
}

/** Shows the view (VISIBLE). */
fun View.visibleView() {
    visibility = View.VISIBLE
}
