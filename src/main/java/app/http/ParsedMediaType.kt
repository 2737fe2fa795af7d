/*
 * Reads the response's Content-Type header as a MediaType, giving null when the header is absent
 * or malformed.
 */
package app.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

class ParsedMediaType(val source: Response) : () -> MediaType? {
    override fun invoke(): MediaType? = source.headers["Content-Type"]?.toMediaTypeOrNull()
}
