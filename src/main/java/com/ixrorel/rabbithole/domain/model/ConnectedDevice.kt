/*
 * Pairs device names with a total that is stored apart from the list's size.
 */
package com.ixrorel.rabbithole.domain.model

data class ConnectedDevice(
    val names: List<String>,
    val total: Int
)
