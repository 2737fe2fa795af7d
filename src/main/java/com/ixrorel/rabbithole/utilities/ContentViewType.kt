/*
 * Maps layout strings to a fixed set of singleton view types, and picks a no-artwork image URL for
 * each type. getViewType does exact, case-sensitive matching on the private constants, so adding a
 * layout needs both a new constant and a new branch.
 */
package com.ixrorel.rabbithole.utilities

sealed class ContentViewType {

    object HorizontalSmall : ContentViewType()
    object HorizontalLarge : ContentViewType()
    object Vertical : ContentViewType()
    object Banner : ContentViewType()
    object BannerCallToAction : ContentViewType()

    companion object {

        private const val TYPE_HORIZONTAL_SMALL = "horizontal_small"
        private const val TYPE_HORIZONTAL_LARGE = "horizontal_large"
        private const val TYPE_VERTICAL = "vertical"
        private const val TYPE_BANNER = "banner"
        private const val TYPE_BANNER_CALL_TO_ACTION = "banner_call_to_action"

        /**
         * Unknown strings fall back to Vertical instead of failing. For example, "banner" gives
         * Banner, but "Banner" or "grid" give Vertical.
         */
        fun getViewType(type: String): ContentViewType {
            return when (type) {
                TYPE_HORIZONTAL_SMALL -> HorizontalSmall
                TYPE_HORIZONTAL_LARGE -> HorizontalLarge
                TYPE_VERTICAL -> Vertical
                TYPE_BANNER -> Banner
                TYPE_BANNER_CALL_TO_ACTION -> BannerCallToAction

                else -> Vertical
            }
        }

        // Placeholder image for content without artwork, sized per view type
        fun getImageUrl(viewType: ContentViewType): String {

            // Only the two horizontal types get their own image. Vertical, Banner and
            // BannerCallToAction all share the last URL.
            return if (viewType == HorizontalSmall) {
                "https://media-cdn.example/cms/videos/no_image_380.png"
            } else if (viewType == HorizontalLarge) {
                "https://media-cdn.example/cms/videos/no_image_525.png"
            } else {
                "https://media-cdn.example/cms/videos/no_image_260.png"
            }
        }
    }
}
