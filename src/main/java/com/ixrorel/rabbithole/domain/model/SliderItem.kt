/*
 * Wraps a list of Slider entries so it can stand where a HomeItem is expected.
 */
package com.ixrorel.rabbithole.domain.model

data class SliderItem(val sliders: List<Slider>) : HomeItem()
