package bradedor

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

/** The colour of a colour resource, for this context's theme. */
internal fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

/** Flips this view and the other: each shown one is hidden, each hidden one shown. */
internal fun View.toggleConstraints(other: View) {
    isVisible = !isVisible
    other.isVisible = !other.isVisible
}

/** Colours the token text with a colour resource. */
internal fun TextView.setTokenTextColor(@ColorRes color: Int) {
    setTextColor(context.getColorCompat(color))
}
