package util

import android.view.View

/** Puts a recycled row back to its resting look: full size, opaque, not selected. */
fun View.resetView() {
    scaleX = 1f
    scaleY = 1f
    alpha = 1f
    isSelected = false
}
