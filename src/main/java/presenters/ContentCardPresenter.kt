package presenters

import android.app.Activity
import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import coil.load
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.utilities.ContentViewType
import com.ixrorel.rabbithole.utilities.ContentViewTypeKt

/**
 * Cards of one TV home row: each Video as an image card whose size follows the row's view type.
 * Banner rows show the wide poster, other rows the first poster that is set.
 */
class ContentCardPresenter(private val activity: Activity, private val viewType: ContentViewType) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = ImageCardView(activity)
        val size = ContentViewTypeKt.size(activity, viewType)
        cardView.setMainImageDimensions((size.first as Float).toInt(), (size.second as Float).toInt())
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val video = item as Video
        val cardView = viewHolder.view as ImageCardView
        val isBanner = viewType is ContentViewType.Banner || viewType is ContentViewType.BannerCallToAction
        val image = if (isBanner) video.posterImage2.ifEmpty { video.image } else video.posterImage1.ifEmpty { video.image }
        cardView.titleText = if (isBanner) "" else video.videoTitle
        cardView.mainImageView.load(image.ifEmpty { ContentViewType.getImageUrl(viewType) })
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder.view as ImageCardView).mainImage = null
    }
}
