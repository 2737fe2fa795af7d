/*
 * Routes a child list tap back to the owning HomeItemAdapter. Kind 0 casts the item to Video for
 * onVideoClick, other kinds cast it to Series for onSeriesClick, and an unset callback drops the
 * tap.
 */
package app.home.browse

import android.view.View
import com.ixrorel.rabbithole.domain.model.Series
import com.ixrorel.rabbithole.domain.model.Video

internal class VideoSeriesClickHandler(
    private val owner: HomeItemAdapter,
    private val kind: Int,
) : Function2<View, Any, Unit> {
    override fun invoke(
        view: View,
        item: Any,
    ) {
        when (kind) {
            0 -> owner.onVideoClick?.invoke(item as Video)
            else -> owner.onSeriesClick?.invoke(item as Series)
        }
    }
}
