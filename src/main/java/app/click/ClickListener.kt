package app.click

import android.view.View
import app.adapter.VideoAdapter
import app.category.SelectionAdapter

/**
 * The row tap of the lists' adapters: kind tells which adapter row set it (numbered across the
 * adapters), and the row's item goes, with the tapped view, to that adapter's onItemClick.
 */
class ClickListener(val kind: Int, val adapter: Any, val item: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // SelectionAdapter rows: category, resolution, payment method
            7, 10, 21 -> (adapter as SelectionAdapter).onItemClick?.invoke(view, item)
            // The see-all highlights grid
            15 -> (adapter as presentation.browse.VideoAdapter).onItemClick?.invoke(view, item)
            // The video and series cards of a section row
            0, 17, 18 -> (adapter as VideoAdapter).onItemClick?.invoke(view, item)
        }
    }
}
