/*
 * A LiveMatch variant with only a title and no id or image URL, unlike GridLiveMatch and
 * LinearLiveMatch.
 */
package com.ixrorel.rabbithole.domain.model.live

data class TitleLiveMatch(
    val title: String,
): LiveMatch()
