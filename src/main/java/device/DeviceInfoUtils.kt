package device

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AlertDialog
import android.net.ConnectivityManager
import android.provider.Settings

/**
 * What the app needs to know about the device it runs on: TV or phone, online or not, its id.
 */
object DeviceInfoUtils {
    /** A TV is a device in the television UI mode. */
    @JvmStatic
    fun isTvDevice(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /** The device's model name, as the maker gives it. */
    @JvmStatic
    fun getDeviceModel(context: Context): String = Build.MODEL.orEmpty()

    /** A dialog with a title, a message and an OK button that runs onDismiss (when given) as it closes. */
    @JvmStatic
    fun showMessageDialog(context: Context, title: String, message: String, onDismiss: Function0<*>?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDismiss?.invoke() }
            .show()
    }

    /** Same as isTvDevice. */
    @JvmStatic
    fun isTv(context: Context): Boolean = isTvDevice(context)

    /** A tablet is a device whose smallest screen side is at least 600 dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** Shares a link to the channel ("channel") or video (any other type) with its title, through the chooser. */
    @JvmStatic
    fun shareContent(contentId: Int, context: Context, type: String, title: String) {
        val link = if (type == "channel") "https://share.example/channel/$contentId/channel"
        else "https://share.example/video/$contentId/video"
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$title\n$link")
        context.startActivity(Intent.createChooser(intent, title))
    }

    /** The device type named in a TV activation request: "TV" on a TV, else "Mobile". */
    @JvmStatic
    fun deviceType(context: Context): String = if (isTvDevice(context)) "TV" else "Mobile"

    /** A tag of a detail screen as text; a tag after the first is set off by a divider. */
    @JvmStatic
    @JvmOverloads
    fun createTagView(context: Context, tag: String, showDivider: Boolean, padding: Int = 4): android.widget.TextView =
        android.widget.TextView(context).apply {
            text = if (showDivider) "|  $tag" else tag
            setTextColor(android.graphics.Color.WHITE)
            setPadding(padding, padding, padding * 2, padding)
        }
}
