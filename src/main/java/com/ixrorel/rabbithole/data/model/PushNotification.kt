/*
 * Carries a notification's title and body, plus an image Uri that may be null.
 */
package com.ixrorel.rabbithole.data.model

import android.net.Uri

data class PushNotification(
    val title: String,
    val body: String,
    val imageUrl: Uri?
)
