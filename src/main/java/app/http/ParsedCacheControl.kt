package app.http

import okhttp3.CacheControl
import okhttp3.Response

/**
 * Reads the message's Cache-Control directives; a message without them yields no directives.
 */
class ParsedCacheControl(val source: Response) : () -> CacheControl {
    override fun invoke(): CacheControl = CacheControl.parse(source.headers)
}
