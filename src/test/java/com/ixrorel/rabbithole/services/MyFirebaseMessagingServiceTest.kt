/*
 * Checks how MyFirebaseMessagingService turns an incoming push into a notification. deliver()
 * builds a RemoteMessage carrying a title, body and image, plus an optional url. It runs the
 * message through the service and returns the posted notification, or null if none was posted. The
 * tests then check the tap target. A url opens MainActivity with that link. No url opens the phone
 * splash. On a TV every message opens the TV splash without data. Without the notification
 * permission nothing is posted.
 */
package com.ixrorel.rabbithole.services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.activities.mobile.splash.SplashScreenActivity
import com.ixrorel.rabbithole.presentation.activities.tv.splash.BrowseSplashScreenActivity
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push as FCM hands it over: the notification and its tap target, with the image from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * The application and its NotificationManager are shared by deliver() and the assertions, so
     * the channel check reads the same manager the service posts through.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)

    /**
     * The permission is granted before each test, and the denial test then overrides it.
     */
    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** Delivers on a worker thread as the host does, keeping the main looper running for the image load. */
    private fun deliver(url: String?, tv: Boolean = false): Notification? {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Setting the UI mode to television on the service's own UiModeManager makes the service
        // choose the TV splash as the tap target.
        if (tv) shadowOf(service.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager)
            .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        // The gcm.n keys are the notification fields as FCM hands them over. The image address
        // points at the backend that StubBackend started.
        val data = mutableMapOf("gcm.n.e" to "1", "gcm.n.title" to "New episode", "gcm.n.body" to "Watch it now",
            "gcm.n.image" to StubBackend.get().baseUrl() + "img/push_b.png")
        // The url key is added only when one is given, which is how the no-url case is built.
        if (url != null) data["url"] = url
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build()
        // The worker thread keeps running until onMessageReceived returns. Meanwhile the loop
        // idles the main looper every 10 ms, so main-thread work the image load depends on can
        // complete.
        val worker = Thread { service.onMessageReceived(message) }.apply { start() }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(10)
        }
        // Reads the notification posted with id 3000, giving null when the service posted nothing.
        return shadowOf(manager).getNotification(3000)
    }

    /**
     * The saved intent behind the content PendingIntent is what a tap would start.
     */
    private fun tapIntent(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun aMessageWithUrlOpensMainActivityWithThatLink() {
        val notification = deliver("https://share.example/series-detail/7/the-show")!!
        assertEquals("New episode", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Watch it now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("push_notification_channel_id", notification.channelId)
        assertNotNull(manager.getNotificationChannel("push_notification_channel_id"))
        assertNotNull("the image is the large icon", notification.getLargeIcon())
        val intent = tapIntent(notification)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("https://share.example/series-detail/7/the-show", intent.dataString)
        // The flags must be exactly NEW_TASK plus CLEAR_TOP, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
    }

    @Test
    fun aMessageWithoutUrlOpensTheLauncher() {
        val intent = tapIntent(deliver(null)!!)
        assertEquals(SplashScreenActivity::class.java.name, intent.component!!.className)
        assertNull(intent.data)
    }

    @Test
    fun onATvEveryMessageOpensTheTvSplash() {
        val intent = tapIntent(deliver("https://share.example/channel/3/live", tv = true)!!)
        assertEquals(BrowseSplashScreenActivity::class.java.name, intent.component!!.className)
        assertNull(intent.data)
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsPosted() {
        // The denial replaces the grant made in the @Before method.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertNull(deliver("https://share.example/channel/3/live"))
    }
}
