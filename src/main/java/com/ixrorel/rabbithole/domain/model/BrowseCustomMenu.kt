/*
 * Pairs a title with an ordered list of Menu entries.
 */
package com.ixrorel.rabbithole.domain.model

data class BrowseCustomMenu(
    val title: String,
    val menuItems: List<Menu>
)
