/*
 * Binds each Menu of the drawer to an inflated simple_browse_menu_item row, loads its image with
 * Coil and tints the icon and name together. The flags and selected are plain fields that are read
 * only while a row binds. After changing any of them, the caller has to notify the adapter before
 * rows redraw.
 */
package com.ixrorel.rabbithole.presentation.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Menu
import com.ixrorel.rabbithole.presentation.components.TvNavigationDrawerView

/**
 * The menu entries of a [TvNavigationDrawerView]: icon, name (shown while expanded) and the line
 * of the selected entry (shown while the selection is visible). A tap goes to [callback].
 */
class TvMenuAdapter(private val drawer: TvNavigationDrawerView) : RecyclerView.Adapter<TvMenuAdapter.MenuHolder>() {
    var menus: List<Menu> = emptyList()
    var callback: ((Menu) -> Unit)? = null
    var isExpanded = false
    var isSelectionVisible = false
    /** Position of the selected entry, -1 for none. */
    var selected = -1

    class MenuHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder =
        MenuHolder(LayoutInflater.from(parent.context).inflate(R.layout.simple_browse_menu_item, parent, false))

    override fun getItemCount(): Int = menus.size

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val menu = menus[position]
        // Both conditions must hold: while isSelectionVisible is false no row turns white and no
        // line shows, even if selected is set; selected -1 matches no position.
        val isSelected = isSelectionVisible && position == selected
        val color = ContextCompat.getColorStateList(drawer.context, if (isSelected) R.color.white else R.color.white200)
        // The ?. skips a view the row layout lacks instead of failing.
        holder.itemView.findViewById<ImageView>(R.id.ivMenu)?.apply {
            load(menu.imageUrl)
            imageTintList = color
        }
        holder.itemView.findViewById<TextView>(R.id.tvMenu)?.apply {
            text = menu.name
            isVisible = isExpanded
            setTextColor(color)
        }
        holder.itemView.findViewById<View>(R.id.viewLine)?.isVisible = isSelected
        // The listener captures this row's Menu but reads callback at tap time, so a callback set
        // after binding still gets taps.
        holder.itemView.setOnClickListener { callback?.invoke(menu) }
    }
}
