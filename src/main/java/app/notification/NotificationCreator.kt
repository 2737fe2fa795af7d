package app.notification

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import coil.Coil
import coil.request.ImageRequest
import com.ixrorel.rabbithole.services.MyFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine unit that attaches the image at [imageUrl] to a [NotificationCompat.Builder]
 * as large icon and big picture. Returns null when the image could not be loaded.
 */
class NotificationCreator(
    private val service: MyFirebaseMessagingService,
    private val imageUrl: String,
    private val builder: NotificationCompat.Builder,
) {
    suspend fun create(): NotificationCompat.Builder? {
        val appContext = service.applicationContext
        // Without an application context there is no loader, so the load yields null and create()
        // returns null.
        val imageLoader = if (appContext != null) Coil.imageLoader(appContext) else null
        val requestBuilder = ImageRequest.Builder(service.applicationContext)
        requestBuilder.data(imageUrl)
        val request = requestBuilder.build()
        // The image is fetched off the main thread.
        val bitmap: Bitmap = withContext(Dispatchers.IO) {
            NotificationBitmapLoader(imageLoader, request).load()
        } ?: return null
        // The builder is changed only once a bitmap exists; a failed load leaves it untouched.
        builder.setLargeIcon(bitmap)
        val style = NotificationCompat.BigPictureStyle()
        // One bitmap serves as both the large icon and the big picture.
        style.bigPicture(bitmap)
        builder.setStyle(style)
        return builder
    }
}
