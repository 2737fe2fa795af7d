/*
 * Groups three strings, serial, title and value, which are compared by value.
 */
package com.ixrorel.rabbithole.domain.model

data class Cast(val serial: String, val title: String, val value: String)
