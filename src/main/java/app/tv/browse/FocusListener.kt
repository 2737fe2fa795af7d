package app.tv.browse

import android.animation.ValueAnimator
import android.view.View
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.presentation.components.TvNavigationView

/**
 * Focus listener of the side menu of [BrowseMainActivity] (kind 0): when the menu gains focus it
 * widens to its expanded width, dims the content and shows its logo and texts; when the focus
 * leaves it, it narrows again.
 */
internal class FocusListener(
    private val activity: BrowseMainActivity,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && !activity.isMenuFocused) {
            activity.isMenuFocused = true
            val navView = activity.binding!!.navView
            activity.binding!!.transView.visibility = View.VISIBLE
            activity.startWidthAnimation(ValueAnimator.ofInt(navView.measuredWidth, activity.expandedWidth), navView)
            TvNavigationView.applyExpandedUi(navView)
        } else if (!hasFocus && activity.isMenuFocused) {
            activity.closeMenu(false)
        }
    }
}
