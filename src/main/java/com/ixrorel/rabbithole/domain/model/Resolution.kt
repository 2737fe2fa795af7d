/*
 * Holds a video resolution's size and bitrate, and maps heights to tier labels. getName derives a
 * label from a height, and updateNames overwrites the mutable name of one or two entries in place
 * and returns the same list.
 */
package com.ixrorel.rabbithole.domain.model

data class Resolution(
    val id: Int,
    var name: String,
    val width: Int,
    val height: Int,
    val bitrate: Int
)
{
    companion object {
        private const val SD = "SD"
        private const val MD = "MD"
        private const val HD = "HD"
        private const val FHD = "FHD"
        private const val QHD = "QHD"
        private const val UHD = "UHD"
        private const val FUHD = "FUHD"
        private const val P_360 = 360
        private const val P_480 = 480
        private const val P_720 = 720
        private const val P_1080 = 1080
        private const val P_1440 = 1440
        private const val P_2160 = 2160
        private const val P_4320 = 4320

        fun getName(bitrate: Int, height: Int): String {
            // Each branch covers heights above the previous step up to its own, so 480 gives MD
            // and 481 gives HD; bitrate matters only above 4320.
            return if (height <= P_360) SD
            else if (height in P_360 + 1..P_480) MD
            else if (height in P_480 + 1..P_720) HD
            else if (height in P_720 + 1..P_1080) FHD
            else if (height in P_1080 + 1..P_1440) QHD
            else if (height in P_1440 + 1..P_2160) UHD
            else if (height in P_2160 + 1..P_4320) FUHD
            else {
                // Above 4320p: one "+" per step of the first argument beyond 8
                var temp = FUHD
                // For example, bitrate 10 gives FUHD++, while bitrate 8 or less leaves plain FUHD.
                for (i in 8 until bitrate) temp += "+"
                return temp
            }
        }

        fun updateNames(resolutions: List<Resolution>): List<Resolution> {
            if (resolutions.isEmpty()) return resolutions
            // A single entry becomes HD whatever its height.
            if (resolutions.size == 1) resolutions.first().name = HD
            // With two entries the taller becomes HD and the other SD, and equal heights make the
            // first SD; three or more keep their names.
            if (resolutions.size == 2) if (resolutions.first().height > resolutions.last().height) {
                resolutions.first().name = HD
                resolutions.last().name = SD
            } else {
                resolutions.first().name = SD
                resolutions.last().name = HD
            }
            return resolutions
        }
    }
}
