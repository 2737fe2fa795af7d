package app.tv.presenter

import android.content.Context
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.media.h_2
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.p2_2
import androidx.leanback.widget.q2_2
import androidx.mediarouter.app.o0_2
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.ChannelDetail
import com.ixrorel.rabbithole.domain.model.Video

/**
 * One presenter for three layouts chosen by presenterType: 0 channel cards, 1 video cards,
 * anything else the details description.
 */
class HomeCardPresenter : q2_2 {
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
     * A themed Context for card types, or the h_2 for type 2; createCardView casts it to Context,
     * so card types need the first constructor.
     */
    val source: Any
    val presenterType: Int

    constructor(context: Context, themeResId: Int, presenterType: Int) : super() {
        this.presenterType = presenterType
        this.source = ContextThemeWrapper(context, themeResId)
    }

    constructor(gluer: h_2) : super() {
        this.presenterType = 2
        this.source = gluer
    }

    override fun c(viewHolder: p2_2?, item: Any?) {
        when (presenterType) {
            0 -> {
                if (viewHolder != null && item != null) {
                    val channel = item as ChannelDetail
                    val cardView = viewHolder.a as ImageCardView
                    // The bound item is kept on the card as its tag.
                    cardView.tag = channel
                    cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY)
                    o0_2.u(cardView.getMainImageView(), channel.poster, null)
                }
            }

            1 -> {
                if (viewHolder != null && item != null) {
                    val video = item as Video
                    val cardView = viewHolder.a as ImageCardView

                    cardView.tag = video

                    // Poster fallback order: posterImage2, then posterImage1, then image; e.g. ""
                    // and "a.jpg" gives "a.jpg".
                    var posterUrl: String = video.posterImage2
                    if (posterUrl.isEmpty()) posterUrl = video.posterImage1
                    if (posterUrl.isEmpty()) posterUrl = video.image

                    cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY)
                    o0_2.u(cardView.getMainImageView(), posterUrl, null)
                }
            }

            else -> {
                // Any type other than 0 or 1 requires a details holder and a b_2 item, or the
                // casts throw.
                val detailsHolder = viewHolder as androidx.leanback.widget.c_2
                val row = item as androidx.leanback.media.b_2
                detailsHolder.b.setText(row.i)

                // With the subtitle cleared, the check below finds it empty and hides it.
                detailsHolder.c.setText(null)

                var titleVisible = false
                val titleView = detailsHolder.b

                var topMargin = 0
                if (!TextUtils.isEmpty(titleView.text)) {
                    titleView.visibility = View.VISIBLE
                    titleVisible = true
                    // Extra spacing is the target line height minus the font's own; e.g. target 40
                    // and lineHeight 32 adds 8.
                    var titleLineHeight: Int = detailsHolder.h - titleView.lineHeight
                    titleView.setLineSpacing(
                        (titleView.lineSpacingExtra + titleLineHeight),
                        titleView.lineSpacingMultiplier
                    )
                    titleView.setMaxLines(detailsHolder.o)
                } else {
                    titleView.visibility = View.GONE
                }
                setTopMargin(titleView, detailsHolder.e)

                var subtitleVisible = false
                val subtitleView = detailsHolder.c
                val titleMetrics = detailsHolder.l
                val subtitleMetrics = detailsHolder.m
                val mainVerticalBias: Int = detailsHolder.f
                if (!TextUtils.isEmpty(subtitleView.text)) {
                    subtitleView.visibility = View.VISIBLE
                    subtitleVisible = true
                    if (titleVisible) {
                        // The subtitle margin is measured from the title's descent to the
                        // subtitle's ascent, offset by the holder's spacing.
                        topMargin = subtitleMetrics.ascent + (mainVerticalBias - titleMetrics.descent).toInt()
                    }
                    setTopMargin(subtitleView, topMargin)
                } else {
                    subtitleView.visibility = View.GONE
                }

                // Description line spacing and top margin
                val descriptionView = detailsHolder.d
                if (!TextUtils.isEmpty(descriptionView.text)) {
                    descriptionView.visibility = View.VISIBLE

                    // Same rule as the title: target line height minus the font's line height is
                    // added as extra spacing.
                    var descriptionLineHeight: Int = detailsHolder.i - descriptionView.lineHeight
                    descriptionView.setLineSpacing(
                        (descriptionView.lineSpacingExtra + descriptionLineHeight),
                        descriptionView.lineSpacingMultiplier
                    )

                    val descriptionMetrics = detailsHolder.n
                    var topMargin: Int = 0
                    // The gap is measured from whichever view sits directly above: subtitle first,
                    // then title, else 0.
                    if (subtitleVisible) {
                        topMargin = (detailsHolder.g + descriptionMetrics.ascent - subtitleMetrics.descent).toInt()
                    } else if (titleVisible) {
                        topMargin = (mainVerticalBias + descriptionMetrics.ascent - titleMetrics.descent).toInt()
                    }
                    setTopMargin(descriptionView, topMargin)
                } else {
                    descriptionView.visibility = View.GONE
                }
            }
        }
    }

    override fun d(parent: ViewGroup): p2_2 {
        when (presenterType) {
            // Card types get a bare image card; every other type inflates the details description
            // layout.
            0, 1 -> {
                val cardView: ImageCardView = createCardView()
                return p2_2(cardView)
            }
            else -> {
                val detailsView: View = LayoutInflater.from(parent.context).inflate(R.layout.lb_details_description, parent, false)
                return androidx.leanback.widget.c_2(detailsView)
            }
        }
    }

    override fun e(viewHolder: p2_2?) {
        when (presenterType) {
            0, 1 -> {
                // Only the cast to the card type is done here
                val cardView = viewHolder?.a as BaseCardView
            }
            else -> {
            }
        }
    }

    override fun f(vh: p2_2) {
        when (presenterType) {
            2 -> {
                val viewHolder = vh as androidx.leanback.widget.c_2
                // The null check keeps a single pre-draw listener per holder even if it is
                // attached twice.
                if (viewHolder.p == null) {
                    viewHolder.p = androidx.leanback.widget.b_2(viewHolder)
                    viewHolder.a.viewTreeObserver.addOnPreDrawListener(viewHolder.p)
                }
            }
        }
    }

    override fun g(vh: p2_2) {
        when (presenterType) {
            2 -> {
                val viewHolder = vh as androidx.leanback.widget.c_2
                if (viewHolder.p != null) {
                    // Detaching removes the listener and nulls it, so the next attach registers a
                    // fresh one.
                    viewHolder.a.viewTreeObserver.removeOnPreDrawListener(viewHolder.p)
                    viewHolder.p = null
                }
            }
        }

        // Runs for every presenter type, not only type 2.
        q2_2.b(vh.a)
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
