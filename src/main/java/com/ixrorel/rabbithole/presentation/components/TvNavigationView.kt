package com.ixrorel.rabbithole.presentation.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.ixrorel.rabbithole.R
import app.compat.CompatUtils
import app.binding.MultiViewBinding
import kotlin.jvm.internal.j_2
import nf.CarouselListener

class TvNavigationView(
    context: Context, attrs: AttributeSet?
) : ScrollView(context, attrs) {
    private val binding: MultiViewBinding

    private var menuItemClickListener: CarouselListener? = null
    /**
     * Holds a menu item's view id, compared against each child's id, not a list index.
     */
    private var currentSelected = 1

    /**
     * The selected item gets a white tint and its viewLine shown, the others get white200 and the
     * line gone. Child views that are absent are skipped.
     */
    fun updateMenuItemColors(ctx: View) {
        val color =
            CompatUtils.getColorStateList(if (currentSelected == ctx.id) R.color.white else R.color.white200,
                context)
        val viewLine = ctx.findViewById<View>(R.id.viewLine)
        viewLine?.visibility =
            if (currentSelected == ctx.id) View.VISIBLE else View.GONE
        ctx.findViewById<ImageView>(R.id.ivMenu)?.imageTintList = color
        ctx.findViewById<TextView>(R.id.tvMenu)?.setTextColor(color)
    }

    fun setCurrentSelected(current: Int) {
        this.currentSelected = current
    }


    /**
     * Replaces any focus listener already set on each menu item.
     */
    private fun applyFocusListeners() {
        (binding.second as LinearLayout).children.forEachIndexed { _, menuItem ->
            menuItem.setOnFocusChangeListener { focusedView, hasFocus ->
                if (hasFocus) {
                    // Posted so the scroll runs after the focus change is handled. The rect covers
                    // the whole item in its own coordinates, and true scrolls without animation.
                    post {
                        requestChildRectangleOnScreen(
                            focusedView, Rect(0, 0, focusedView.width, focusedView.height), true
                        )
                    }
                }
            }
        }
    }

    init {
        // ScrollView takes a single direct child, so this layout must inflate to one root.
        LayoutInflater.from(context).inflate(R.layout.navigation_tv_view, this)
        val ivAppLogo = j_2.n(R.id.ivAppLogo, this) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.ivAppLogo)
            )
        val llMenus = j_2.n(R.id.llMenus, this) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.llMenus)
            )
        binding = MultiViewBinding(this, ivAppLogo, llMenus, 5)
        llMenus.gravity = Gravity.CENTER
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.black))
    }

    companion object {
        private fun applyExpandedUi(view: TvNavigationView) {
            view.binding.first.post { view.binding.first.isVisible = true }
            view.post { applyMenusText(view) }
            view.post {
                (view.binding.second as LinearLayout).children.forEach { menuItem ->
                    view.updateMenuItemColors(menuItem)
                }
            }
            view.post { view.applyFocusListeners() }
        }

        private fun applyMenusText(view: TvNavigationView) {
            (view.binding.second as LinearLayout).children.forEach { menuItem ->
                menuItem.findViewById<TextView?>(R.id.tvMenu)?.isVisible = true
            }
        }
    }

    fun setOnMenuItemClickListener(clickListener: CarouselListener) {
        this.menuItemClickListener = clickListener
    }

    /**
     * Hides the logo and recolors every item for the new selection. Both steps are posted to the
     * message queue and run in the order queued.
     */
    fun setupDefaultMenu(defaultSelected: Int) {
        currentSelected = defaultSelected
        binding.first.post { binding.first.isVisible = false }
        post {
            (binding.second as LinearLayout).children.forEach { menuItem ->
                updateMenuItemColors(menuItem)
            }
        }
    }

}
