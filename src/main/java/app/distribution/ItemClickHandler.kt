package app.distribution

import a.a_2
import cf.i_2
import cf.q_2
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.ChannelDetail
import com.ixrorel.rabbithole.domain.model.Series
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.distribution.DistributionFragment
import kotlin.jvm.internal.Lambda
import nf.p_2
import media.route.convert.j1_2

class ItemClickHandler(val fragment: DistributionFragment, val kind: Int) : Lambda<Any?>(2), p_2<Any?, Any?, Any?> {
    override fun invoke(view: Any?, content: Any?): Any? {
        // kind 0 expects a ChannelDetail and opens the channel screen; any other kind expects a
        // Series, and a mismatched item throws ClassCastException.
        when (kind) {
            0 -> {
                val channel = content as ChannelDetail
                j1_2.h(fragment).l(
                    R.id.channelDetailFragment,
                    a_2.f(i_2("channel_id", channel.channelId)),
                    null
                )
            }
            else -> {
                val id = (content as Series).id
                val fragment2 = fragment
                // Series always open the detail screen typed as "series" with auto play turned
                // off.
                j1_2.h(fragment2).l(
                    R.id.detailFragment,
                    a_2.f(
                        i_2("video_id", id),
                        i_2("type", "series"),
                        i_2("has_auto_play", false)
                    ),
                    null
                )
            }
        }
        return q_2.a
    }
}
