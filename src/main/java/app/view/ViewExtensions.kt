package app.view

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

/** Shortest time between two clicks of one view; a quicker second click is dropped. */
private const val DOUBLE_CLICK_INTERVAL_MS = 600L

/**
 * Drops a click (touch or remote OK key) that follows the previous one within
 * [DOUBLE_CLICK_INTERVAL_MS], so a quick double press opens a screen only once. Works for any
 * click listener set before or after this call.
 */
fun View.preventDoubleClick() {
    var lastClick = 0L
    fun tooSoon(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < DOUBLE_CLICK_INTERVAL_MS) return true
        lastClick = now
        return false
    }
    setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_UP && tooSoon() }
    setOnKeyListener { _, keyCode, event ->
        event.action == KeyEvent.ACTION_UP &&
            (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && tooSoon()
    }
}
