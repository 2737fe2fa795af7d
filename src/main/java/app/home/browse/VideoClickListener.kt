package app.home.browse

import android.view.View
import app.adapter2.DistributionAdapter

/**
 * A row tap of a DistributionAdapter list (menus, seasons, categories, channels, series,
 * videos): hands the row's item and position to the adapter's itemClickListener. kind tells the
 * list rows apart.
 */
class VideoClickListener(val kind: Int, val adapter: DistributionAdapter, val item: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = adapter.differ.currentList.indexOf(item)
        adapter.itemClickListener?.invoke(item, position)
    }
}
