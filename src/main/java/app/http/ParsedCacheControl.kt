package app.http

import okhttp3.CacheControl

/**
 * Reads the message's Cache-Control directives; a message without them yields no directives.
 */
class ParsedCacheControl(val source: HttpMessage) : () -> CacheControl {
    override fun invoke(): CacheControl = CacheControl.parse(source.headers)
}
