/*
 * A scrollable TV side menu made of a logo and a LinearLayout with one inflated item per Menu. The
 * selection is an item id, which is its position, held in currentSelected. updateMenuItemColors
 * paints the selected item white with its line visible and paints the other items white200 with
 * the line hidden. The companion's expand and collapse helpers toggle the logo and labels through
 * posted runnables, so the changes run later on the UI thread in posting order. A global focus
 * listener reports focus entering or leaving the entries through this view's own
 * OnFocusChangeListener.
 */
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
import androidx.viewbinding.ViewBindings
import app.binding.MultiViewBinding
import coil.load
import com.ixrorel.rabbithole.domain.model.Menu

class TvNavigationView(
    context: Context, attrs: AttributeSet?
) : ScrollView(context, attrs) {
    private val binding: MultiViewBinding

    private var menuItemClickListener: ((Menu) -> Unit)? = null
    /**
     * The default of 1 marks the second item as selected if setMenus runs before setupDefaultMenu.
     */
    private var currentSelected = 1

    /**
     * ctx is one menu item view whose id is compared with currentSelected; the null-safe lookups
     * skip any part the item lacks.
     */
    fun updateMenuItemColors(ctx: View) {
        val color =
            ContextCompat.getColorStateList(context,
                if (currentSelected == ctx.id) R.color.white else R.color.white200)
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
     * Each entry scrolls fully into view when it gains focus. The scroll is posted so it runs
     * after the focus change, and calling this again replaces each item's focus listener.
     */
    private fun applyFocusListeners() {
        (binding.second as LinearLayout).children.forEachIndexed { _, menuItem ->
            menuItem.setOnFocusChangeListener { focusedView, hasFocus ->
                if (hasFocus) {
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
        // The layout is inflated into this ScrollView, so the lookups below search its children.
        LayoutInflater.from(context).inflate(R.layout.navigation_tv_view, this)
        val ivAppLogo = ViewBindings.findChildViewById<ImageView>(this, R.id.ivAppLogo)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.ivAppLogo)
            )
        val llMenus = ViewBindings.findChildViewById<LinearLayout>(this, R.id.llMenus)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.llMenus)
            )
        // first is the logo and second is llMenus.
        binding = MultiViewBinding(this, ivAppLogo, llMenus, 5)
        llMenus.gravity = Gravity.CENTER
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.black))
        // The menu's entries take the focus, not the menu itself: focus entering or leaving the
        // entries reaches the menu's own focus listener.
        viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            val hasFocus = isMenuEntry(newFocus)
            // Only transitions report: moving from one entry to another gives true and true, so no
            // call is made. Moving from an entry to a view outside the menu reports false.
            if (hasFocus != isMenuEntry(oldFocus)) onFocusChangeListener?.onFocusChange(this, hasFocus)
        }
    }

    private fun isMenuEntry(view: View?): Boolean =
        view != null && view !== this && generateSequence(view.parent) { it.parent }.any { it === this }

    companion object {
        fun applyExpandedUi(view: TvNavigationView) {
            view.binding.first.post { view.binding.first.isVisible = true }
            view.post { applyMenusText(view) }
            view.post {
                (view.binding.second as LinearLayout).children.forEach { menuItem ->
                    view.updateMenuItemColors(menuItem)
                }
            }
            // Focus-driven scrolling is attached only when expanding, and it runs after the
            // recolouring posted above.
            view.post { view.applyFocusListeners() }
        }

        private fun applyMenusText(view: TvNavigationView) {
            (view.binding.second as LinearLayout).children.forEach { menuItem ->
                menuItem.findViewById<TextView?>(R.id.tvMenu)?.isVisible = true
            }
        }

        /** The collapsed menu: the logo and the item texts hidden, items recoloured. */
        fun applyCollapsedUi(view: TvNavigationView) {
            view.binding.first.post { view.binding.first.isVisible = false }
            view.post {
                (view.binding.second as LinearLayout).children.forEach { menuItem ->
                    menuItem.findViewById<TextView?>(R.id.tvMenu)?.isVisible = false
                }
            }
            // Posted after the labels are hidden, so the recolouring runs on a later pass in that
            // order.
            view.post {
                (view.binding.second as LinearLayout).children.forEach { menuItem ->
                    view.updateMenuItemColors(menuItem)
                }
            }
        }
    }

    /** The layout holding one view per menu entry. */
    val menuItems: LinearLayout
        get() = binding.second as LinearLayout

    fun setOnMenuItemClickListener(clickListener: (Menu) -> Unit) {
        this.menuItemClickListener = clickListener
    }

    /**
     * One item view per entry, its id the entry's position, so [setupDefaultMenu] selects by
     * position. A click selects the item and hands its Menu to the click listener.
     */
    fun setMenus(menus: List<*>) {
        // Old items are removed first, so calling this again replaces the menu rather than
        // appending to it.
        menuItems.removeAllViews()
        menus.forEachIndexed { index, entry ->
            val menu = entry as Menu
            // The item is inflated against menuItems for its layout params but not attached;
            // addView below attaches it.
            val item = LayoutInflater.from(context).inflate(R.layout.simple_browse_menu_item, menuItems, false)
            // The id equals the position, so the third entry gets id 2.
            item.id = index
            item.findViewById<ImageView>(R.id.ivMenu)?.load(menu.imageUrl)
            item.findViewById<TextView>(R.id.tvMenu)?.text = menu.name
            item.setOnClickListener {
                // A click updates the selection and recolours every item before notifying the
                // listener.
                currentSelected = it.id
                menuItems.children.forEach { menuItem -> updateMenuItemColors(menuItem) }
                menuItemClickListener?.invoke(menu)
            }
            menuItems.addView(item)
            // Colours are applied at once using the current currentSelected.
            updateMenuItemColors(item)
        }
    }

    fun setupDefaultMenu(defaultSelected: Int) {
        // The selection is stored, the logo is hidden and the items are recoloured, all but the
        // first step posted to run after pending UI work.
        currentSelected = defaultSelected
        binding.first.post { binding.first.isVisible = false }
        post {
            (binding.second as LinearLayout).children.forEach { menuItem ->
                updateMenuItemColors(menuItem)
            }
        }
    }

}
