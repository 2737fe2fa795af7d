package app.detail.video

import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment

// Supplies a navigation argument: 0 gives the video id, anything else the type.
class StateValueSupplier(
    private val fragment: DetailFragment,
    private val selector: Int,
) : Function0<Any?> {
    /**
     * Reads the navigation arguments on every call rather than keeping a copy taken at
     * construction.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                val i = DetailFragment.INITIAL_INDEX
                fragment.navArgs.videoId
            }

            else -> {
                val i = DetailFragment.INITIAL_INDEX
                fragment.navArgs.type
            }
        }
    }
}
