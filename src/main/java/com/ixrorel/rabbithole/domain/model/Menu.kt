/*
 * Immutable entry pairing a numeric content id and a type string with a name and image URL.
 */
package com.ixrorel.rabbithole.domain.model

data class Menu(
    val contentId: Int,
    val name: String,
    val imageUrl: String,
    val type: String
)
