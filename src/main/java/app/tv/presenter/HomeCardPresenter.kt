package app.tv.presenter

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.media.PlaybackBaseControlGlue
import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.ChannelDetail
import com.ixrorel.rabbithole.domain.model.Video

/**
 * One presenter for three layouts chosen by presenterType: 0 channel cards, 1 video cards,
 * anything else the details description.
 */
class HomeCardPresenter : Presenter {
    companion object {
        @JvmStatic
        fun setTopMargin(textView: TextView, topMargin: Int) {
            // The view's layoutParams must be MarginLayoutParams, or this cast throws.
            val lp = textView.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = topMargin
            textView.layoutParams = lp
        }
    }

    /**
     * A themed Context for card types, or the glue for type 2; createCardView casts it to Context,
     * so card types need the first constructor.
     */
    val source: Any
    val presenterType: Int

    constructor(context: Context, themeResId: Int, presenterType: Int) : super() {
        this.presenterType = presenterType
        this.source = ContextThemeWrapper(context, themeResId)
    }

    constructor(gluer: PlaybackTransportControlGlue<*>) : super() {
        this.presenterType = 2
        this.source = gluer
    }

    /** The description of the glue's media (type 2): its title, no subtitle. */
    private val descriptionPresenter = object : AbstractDetailsDescriptionPresenter() {
        override fun onBindDescription(vh: ViewHolder, item: Any) {
            vh.title.text = (item as PlaybackBaseControlGlue<*>).title
            vh.subtitle.text = null
        }
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        when (presenterType) {
            0 -> {
                if (item != null) {
                    val channel = item as ChannelDetail
                    val cardView = viewHolder.view as ImageCardView
                    // The bound item is kept on the card as its tag.
                    cardView.tag = channel
                    cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY)
                    cardView.getMainImageView().load(channel.poster)
                }
            }

            1 -> {
                if (item != null) {
                    val video = item as Video
                    val cardView = viewHolder.view as ImageCardView

                    cardView.tag = video

                    // Poster fallback order: posterImage2, then posterImage1, then image; e.g. ""
                    // and "a.jpg" gives "a.jpg".
                    var posterUrl: String = video.posterImage2
                    if (posterUrl.isEmpty()) posterUrl = video.posterImage1
                    if (posterUrl.isEmpty()) posterUrl = video.image

                    cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY)
                    cardView.getMainImageView().load(posterUrl)
                }
            }

            else -> {
                // Any type other than 0 or 1 requires a details holder and a glue item, or the
                // casts throw. The title comes from the glue, the subtitle is cleared, and the
                // leanback description presenter lays out and hides the empty lines.
                descriptionPresenter.onBindViewHolder(viewHolder as AbstractDetailsDescriptionPresenter.ViewHolder, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        when (presenterType) {
            // Card types get a bare image card; every other type inflates the details description
            // layout.
            0, 1 -> {
                val cardView: ImageCardView = createCardView()
                return Presenter.ViewHolder(cardView)
            }
            else -> {
                return descriptionPresenter.onCreateViewHolder(parent)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        when (presenterType) {
            0, 1 -> {
                // Only the cast to the card type is done here
                val cardView = viewHolder.view as BaseCardView
            }
            else -> {
            }
        }
    }

    override fun onViewAttachedToWindow(vh: Presenter.ViewHolder) {
        when (presenterType) {
            // The description presenter keeps its own pre-draw listener while attached.
            2 -> descriptionPresenter.onViewAttachedToWindow(vh)
        }
    }

    override fun onViewDetachedFromWindow(vh: Presenter.ViewHolder) {
        when (presenterType) {
            2 -> descriptionPresenter.onViewDetachedFromWindow(vh)
        }

        // Runs for every presenter type, not only type 2.
        cancelAnimationsRecursive(vh.view)
    }

    fun createCardView(): ImageCardView {
        val cardView = ImageCardView(source as Context, null)

        val contentView = cardView.findViewById<TextView>(R.id.content_text)
        // Title and content text are hidden so the card shows only its image.
        contentView?.visibility = View.GONE

        val titleView = cardView.findViewById<TextView>(R.id.title_text)
        titleView?.visibility = View.GONE
        return cardView
    }
}
