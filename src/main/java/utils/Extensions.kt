@file:JvmName("Extensions")

package utils

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixrorel.rabbithole.extensions.view.hideKeyboard as hideSoftKeyboard

/** Hides the view (GONE). */
fun hide(view: View) {
    view.isVisible = false
}

/** Shows the view. */
fun show(view: View) {
    view.isVisible = true
}

/** Hides the on-screen keyboard of the view's window. */
fun hideKeyboard(view: View) {
    view.hideSoftKeyboard()
}

/** Navigation arguments for a destination that takes none. */
fun navigationArguments(): Bundle = Bundle()
