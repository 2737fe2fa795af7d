package media.route.convert

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import utils.hashed

/**
 * Small text helpers shared by the mappers and screens: server paths made absolute, HTML text
 * turned into display text.
 */
object HtmlUtils {
    /** Where the server's relative media paths live. */
    const val MEDIA_BASE_URL = "https://cdn.videoapp.example/cms/"

    /** An absolute URL stays as it is; a relative path is resolved against MEDIA_BASE_URL. */
    @JvmStatic
    fun absoluteUrl(path: String): String =
        if (path.startsWith("http://") || path.startsWith("https://")) path
        else MEDIA_BASE_URL + path.removePrefix("/")

    /** absoluteUrl of the trimmed path, with spaces escaped. */
    @JvmStatic
    fun sanitize(path: String): String = absoluteUrl(path.trim().replace(" ", "%20"))

    @JvmStatic
    fun fromHtml(text: String): android.text.Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** The login request's hash: lower-case hex SHA-256 of the text. */
    @JvmStatic
    fun generateHash(text: String): String = text.hashed()

    /** Whether a response's status string reports success ("success", in any case). */
    @JvmStatic
    fun isSuccessStatus(status: String?): Boolean = "success".equals(status, ignoreCase = true)

    /** The plain text of an HTML title. */
    @JvmStatic
    fun clean(text: String): String = fromHtml(text).toString().trim()

    /** The NavController of the nav host the fragment is in. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The tid of a stream URL: the path segment holding its files, e.g. 12 in .../vod/12/index.m3u8. */
    @JvmStatic
    fun extractTid(url: String): String {
        val segments = android.net.Uri.parse(url).pathSegments
        return if (segments.size >= 2) segments[segments.size - 2] else segments.lastOrNull().orEmpty()
    }
}
