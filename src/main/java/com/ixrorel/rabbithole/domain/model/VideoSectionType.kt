/*
 * Maps a section title to a fixed set of section kinds, each carrying a short type code. getType
 * lowercases the title before matching, so letter case does not matter.
 */
package com.ixrorel.rabbithole.domain.model

sealed class VideoSectionType(val type: String) {

    object SeeAll : VideoSectionType(SEE_ALL)
    object Recent : VideoSectionType(RECENT)
    object Popular : VideoSectionType(POPULAR)
    object Trending : VideoSectionType(TRENDING)
    object FavList : VideoSectionType(FAVOURITE)
    object Yaml : VideoSectionType(YAML)


    companion object{

        /**
         * Matching is exact after lowercasing, with no trimming. "Trending Video" gives Trending,
         * but "Trending" alone, an unknown title or an empty title falls back to SeeAll.
         */
        fun getType(type: String): VideoSectionType{
            return when(type.lowercase()){
                FAVOURITE_TITLE -> FavList
                RECENT_TITLE -> Recent
                POPULAR_TITLE -> Popular
                TRENDING_TITLE -> Trending
                YAML_TITLE -> Yaml
                else -> SeeAll
            }

        }

        private const val SEE_ALL = "seeall"
        private const val RECENT = "recent"
        private const val POPULAR = "popular"
        private const val TRENDING = "trending"
        private const val FAVOURITE = "favlist"
        private const val YAML = "ymal"

        /**
         * These titles are compared against lowercased input, so they must stay lowercase.
         */
        private const val TRENDING_TITLE = "trending video"
        private const val YAML_TITLE = "you may also like"
        private const val FAVOURITE_TITLE = "favourite"
        private const val POPULAR_TITLE = "popular"
        private const val RECENT_TITLE = "recent"
    }
}
