/*
 * Holds a category's id, name and image, all as plain strings.
 */
package com.ixrorel.rabbithole.domain.model

data class Category(
    val id: String,
    val name: String,
    val image: String
)
