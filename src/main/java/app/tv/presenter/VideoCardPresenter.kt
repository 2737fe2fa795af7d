package app.tv.presenter

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.p2_2
import androidx.leanback.widget.q2_2
import androidx.mediarouter.app.o0_2
import androidx.recyclerview.widget.n0_2
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Video
import kotlin.jvm.internal.m_2
import tf.i_2

class VideoCardPresenter : q2_2() {
    companion object {
        @JvmField
        val properties:Array<i_2> = arrayOf(
            m_2("sSelectedBackgroundColor", "getSSelectedBackgroundColor()I"),
            m_2("sDefaultBackgroundColor", "getSDefaultBackgroundColor()I"))
        /**
         * Fixed card size in pixels, reapplied on every bind so reused cards keep the same
         * dimensions.
         */
        private const val CARD_WIDTH: Int = 313
        private const val CARD_HEIGHT: Int = 176
    }

    val sSelectedBackgroundColor = n0_2()
    val sDefaultBackgroundColor = n0_2()

    override fun c(viewHolder: p2_2, item: Any?) {
        // A null item shows the default video drawable instead of a poster.
        val video = item as Video?
        val cardView = viewHolder.a as ImageCardView
        val layoutParams = cardView.s.layoutParams
        layoutParams.width = CARD_WIDTH
        layoutParams.height = CARD_HEIGHT
        cardView.s.layoutParams = layoutParams
        if (video != null) {
            // posterImage1 is preferred; when it is null or empty, posterImage2 is used.
            val content =
                if (video.posterImage1.isNullOrEmpty()) video.posterImage2 else video.posterImage1
            o0_2.u(
                cardView.getMainImageView(), content,
                null
            )
        } else {
            o0_2.t(cardView.getMainImageView(), R.drawable.ic_default_video_2)
        }
    }

    override fun d(parent: ViewGroup): p2_2 {
        val wrapper = ContextThemeWrapper(parent.context, R.style.MovieCardSimpleTheme)
        // Colors are read from the wrapped theme each time a view is created.
        sDefaultBackgroundColor.a = g0.d_2.a(wrapper, R.color.default_background)
        sSelectedBackgroundColor.a = g0.d_2.a(wrapper, R.color.selected_background)
        g0.c_2.b(wrapper, R.drawable.ic_premium_badge)
        val cardView: ImageCardView = object : ImageCardView(wrapper) {
            override fun setSelected(selected: Boolean) {
                // The background color changes before the selection state is passed on.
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
        // New cards start with the default, unselected color.
        updateBackgroundColor(cardView, false)
        return p2_2(cardView)
    }

    override fun e(viewHolder: p2_2) {
        // Throws NullPointerException naming "rootView" if the holder has no view.
        val cardView: ImageCardView = (viewHolder.a ?: throw NullPointerException("rootView")) as ImageCardView
        // Unbinding clears both images from the card.
        cardView.badgeImage = null
        cardView.mainImage = null
    }

    fun updateBackgroundColor(view: ImageCardView, selected: Boolean) {
        // properties[0] is read for the selected color and properties[1] for the default, matching
        // the order in which they are declared.
        val color: Int = if (selected) (sSelectedBackgroundColor.c(this, properties[0]) as Number).toInt() else (sDefaultBackgroundColor.c(this, properties[1]) as Number).toInt()

        view.setBackgroundColor(color)
        view.setInfoAreaBackgroundColor(color)
    }
}
