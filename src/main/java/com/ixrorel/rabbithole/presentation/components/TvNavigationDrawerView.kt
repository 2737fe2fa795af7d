/*
 * A black vertical drawer showing the app logo above a RecyclerView of menus backed by
 * TvMenuAdapter. Item clicks come back through the adapter's callback and are forwarded to
 * menuItemClickListener. The selected position is stored in currentSelected and handed to the
 * adapter only in applyExpandedUi, which also shows the logo and the selection. setupDefaultMenu
 * stores the position and hides the selection.
 */
package com.ixrorel.rabbithole.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.rabbithole.R
import androidx.viewbinding.ViewBindings
import app.binding.MultiViewBinding
import com.ixrorel.rabbithole.domain.model.Menu

class TvNavigationDrawerView(
    context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {
    private val menuAdapter = TvMenuAdapter(this)

    var menuItemClickListener: ((Menu) -> Unit)? = null
    /**
     * -1 until a caller sets a position.
     */
    private var currentSelected = -1
    private val binding: MultiViewBinding

    fun setCurrentSelected(current: Int) {
        this.currentSelected = current
    }

    init {
        // Inflating with this view as root attaches the children directly, so the lookups below
        // search this view.
        LayoutInflater.from(context).inflate(R.layout.navigation_drawer_tv_view, this)
        val ivAppLogo = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivAppLogo)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.ivAppLogo)
            )
        val rvMenus = ViewBindings.findChildViewById<RecyclerView>(this, R.id.rvMenus)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.rvMenus)
            )
        // first is the logo and second is the menu list.
        binding = MultiViewBinding(this, ivAppLogo, rvMenus, 4)
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.black))
        rvMenus.adapter = menuAdapter
        // The lambda reads menuItemClickListener at click time, so a listener set later still
        // receives clicks.
        menuAdapter.callback = { menuItemClickListener?.invoke(it) }
    }

    fun setOnMenuItemClickListener(clickListener: (Menu) -> Unit) {
        this.menuItemClickListener = clickListener
    }

    /**
     * Each adapter flag is followed by a full refresh, and the stored currentSelected is applied
     * last.
     */
    private fun applyExpandedUi() {
        binding.first.isVisible = true
        menuAdapter.isExpanded = true
        menuAdapter.notifyDataSetChanged()
        menuAdapter.isSelectionVisible = true
        menuAdapter.notifyDataSetChanged()
        menuAdapter.selected = currentSelected
        menuAdapter.notifyDataSetChanged()
    }

    fun setupDefaultMenu(defaultSelected: Int) {
        // Only stored here; the adapter's selected value changes only in applyExpandedUi.
        currentSelected = defaultSelected
        menuAdapter.isSelectionVisible = false
        menuAdapter.notifyDataSetChanged()
    }

}
