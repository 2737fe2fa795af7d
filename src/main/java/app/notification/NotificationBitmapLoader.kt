package app.notification

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * Loads the notification image as a [Bitmap] by running [request] on [source].
 * Returns null when there is no loader or no result.
 */
internal class NotificationBitmapLoader(
    private val source: ImageLoader?,
    private val request: ImageRequest,
) {
    suspend fun load(): Bitmap? {
        val src = source ?: return null
        val result = src.execute(request)
        // A null drawable gives null; a drawable that is not a BitmapDrawable throws.
        return result.drawable.let { (it as BitmapDrawable?)?.bitmap }
    }
}
