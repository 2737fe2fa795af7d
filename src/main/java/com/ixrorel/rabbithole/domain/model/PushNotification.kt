/*
 * Immutable notification content; data and imageUrl are nullable Uris, so either may be absent.
 */
package com.ixrorel.rabbithole.domain.model

import android.net.Uri

data class PushNotification(
    val title: String,
    val body: String,
    val data: Uri?,
    val imageUrl: Uri?
)
