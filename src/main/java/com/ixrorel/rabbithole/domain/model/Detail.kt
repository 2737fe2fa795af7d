package com.ixrorel.rabbithole.domain.model

/**
 * Read-only view of an item: title, description and tags, with no setters.
 */
interface Detail {
    val description: String
    val tags: List<String>
    val title: String
}
