package app.notification

import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat
import app.compat.BigPictureStyle
import app.compat.NotificationBuilder
import com.solretix.challenge.f1_2
import com.ixrorel.rabbithole.services.MyFirebaseMessagingService
import imagerequest.ImageRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine unit that attaches the image at [imageUrl] to a [NotificationBuilder]
 * as large icon and big picture. Returns null when the image could not be loaded.
 */
class NotificationCreator(
    private val service: MyFirebaseMessagingService,
    private val imageUrl: String,
    private val builder: NotificationBuilder,
) {
    suspend fun create(): NotificationBuilder? {
        val appContext = service.applicationContext
        // Without an application context there is no loader, so the load yields null and create()
        // returns null.
        val imageLoader = if (appContext != null) f1_2.b(appContext) else null
        val requestBuilder = ImageRequestBuilder(service.applicationContext)
        requestBuilder.data = imageUrl
        val request = requestBuilder.build()
        // The image is fetched off the main thread.
        val bitmap: Bitmap = withContext(Dispatchers.IO) {
            NotificationBitmapLoader(imageLoader, request).load()
        } ?: return null
        // The builder is changed only once a bitmap exists; a failed load leaves it untouched.
        builder.setLargeIcon(bitmap)
        val style = BigPictureStyle()
        // One bitmap serves as both the large icon and the big picture.
        style.pictureIcon = IconCompat.createWithBitmap(bitmap)
        builder.setStyle(style)
        return builder
    }
}
