/*
 * Builds and binds leanback image cards for Video items. onCreateViewHolder makes a themed,
 * focusable card whose background and info area switch between the default and selected colors
 * whenever its selection changes. onBindViewHolder gives the main image a fixed size and loads a
 * poster, or a placeholder drawable for a null item. The two color fields are first set in
 * onCreateViewHolder, so updateBackgroundColor throws until a view holder has been created.
 */
package app.tv.presenter

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ImageCardView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Video
import kotlin.properties.Delegates

class VideoCardPresenter : Presenter() {
    companion object {
        private const val CARD_WIDTH: Int = 313
        private const val CARD_HEIGHT: Int = 176
    }

    /**
     * Delegates.notNull throws on a read before the first assignment.
     */
    var sSelectedBackgroundColor: Int by Delegates.notNull()
    var sDefaultBackgroundColor: Int by Delegates.notNull()

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val video = item as Video?
        val cardView = viewHolder.view as ImageCardView
        // The fixed 313 by 176 pixel size is set again on every bind, so recycled cards keep one
        // size whatever image is loaded.
        val layoutParams = cardView.mainImageView.layoutParams
        layoutParams.width = CARD_WIDTH
        layoutParams.height = CARD_HEIGHT
        cardView.mainImageView.layoutParams = layoutParams
        if (video != null) {
            // posterImage1 is used unless it is null or empty, and then posterImage2 is loaded as
            // it is, even if it is empty too.
            val content =
                if (video.posterImage1.isNullOrEmpty()) video.posterImage2 else video.posterImage1
            cardView.mainImageView.load(content)
        } else {
            cardView.mainImageView.load(R.drawable.ic_default_video_2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val wrapper = ContextThemeWrapper(parent.context, R.style.MovieCardSimpleTheme)
        sDefaultBackgroundColor = ContextCompat.getColor(wrapper, R.color.default_background)
        sSelectedBackgroundColor = ContextCompat.getColor(wrapper, R.color.selected_background)
        ContextCompat.getDrawable(wrapper, R.drawable.ic_premium_badge)
        val cardView: ImageCardView = object : ImageCardView(wrapper) {
            // The colors change before the base class handles the new selected state.
            override fun setSelected(selected: Boolean) {
                updateBackgroundColor(this, selected)
                super.setSelected(selected)
            }
        }
        val contentView = cardView.findViewById<TextView>(R.id.content_text)
        contentView?.visibility = View.GONE
        val titleView = cardView.findViewById<TextView>(R.id.title_text)
        titleView?.visibility = View.GONE

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        // New cards start in the unselected color until focus selects them.
        updateBackgroundColor(cardView, false)
        return Presenter.ViewHolder(cardView)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        // Clearing the badge and main image leaves a recycled card blank until it is bound again.
        val cardView: ImageCardView = (viewHolder.view ?: throw NullPointerException("rootView")) as ImageCardView
        cardView.badgeImage = null
        cardView.mainImage = null
    }

    fun updateBackgroundColor(view: ImageCardView, selected: Boolean) {
        val color: Int = if (selected) sSelectedBackgroundColor else sDefaultBackgroundColor

        view.setBackgroundColor(color)
        view.setInfoAreaBackgroundColor(color)
    }
}
