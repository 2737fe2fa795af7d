/*
 * Bundles a list of categories with a separate list of video sections.
 */
package com.ixrorel.rabbithole.domain.model

data class CategoryData(
    val categories: List<Category>,
    val sections: List<VideoSection>
)
