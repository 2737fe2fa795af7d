package app.notification

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import imageloading.ImageLoader
import imageloading.ImageRequestTask
import imageloading.RealImageLoader
import imagerequest.ImageRequest
import imagerequest.ImageResult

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
        // Only a RealImageLoader source works here; any other ImageLoader type throws on the cast.
        val result = com.google.firebase.installations.remote.a_2.u(
            ImageRequestTask(src as RealImageLoader, request, null)
        )
        // A null result or drawable gives null; a drawable that is not a BitmapDrawable throws.
        return (result as ImageResult?)?.drawable.let { (it as BitmapDrawable?)?.bitmap }
    }
}
