/*
 * Carries out a slider button's action. Share passes the content to the device share helper, and
 * Watch Now opens the matching detail screen with playback started. Other actions do nothing.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Slider
import com.ixrorel.rabbithole.presentation.fragments.mobile.home.HomeFragment
import com.ixrorel.rabbithole.util.actions.SliderAction
import device.DeviceInfoUtils
import java.util.Locale
import kotlin.jvm.internal.Lambda

class SliderActionHandler(private val fragment: HomeFragment) :
    Lambda<Unit>(2), (SliderAction, Slider) -> Unit {

    override fun invoke(action: SliderAction, slider: Slider) {
        // Compared case-insensitively, so "Channels" counts as a channel, while any other value,
        // even "channel", is treated as a video.
        val contentType = if (slider.contentType.lowercase(Locale.ROOT) == "channels") {
            "channel"
        } else {
            "video"
        }
        if (action == SliderAction.Share) {
            DeviceInfoUtils.shareContent(slider.contentId, fragment.requireContext(), contentType, slider.title)
        } else if (action == SliderAction.WatchNow) {
            if (contentType == "channel") {
                fragment.findNavController().navigate(
                    R.id.channelDetailFragment,
                    bundleOf(
                        "channel_id" to slider.contentId,
                        "has_auto_play" to true,
                    ),
                    null,
                )
            } else {
                // True asks the video detail screen to start playback at once.
                fragment.goToDetailFragment(slider.contentId, true)
            }
        }
    }
}
