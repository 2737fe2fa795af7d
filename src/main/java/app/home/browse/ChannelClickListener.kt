package app.home.browse

import android.view.View

/**
 * The tap on a row of [BrowseSubAdapter]: the row's item (kind 0 a slider, any other kind a
 * channel) goes to the adapter's click listener; nothing happens while none is set.
 */
internal class ChannelClickListener(
    private val kind: Int,
    private val adapter: BrowseSubAdapter,
    private val item: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> adapter.clickListener?.invoke(item)
            else -> adapter.clickListener?.invoke(item)
        }
    }
}
