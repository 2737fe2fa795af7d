package app.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ParsedMediaType(val source: HttpMessage) : () -> MediaType? {
    /**
     * Null when Content-Type is absent or does not parse as a media type.
     */
    override fun invoke(): MediaType? = source.headers["Content-Type"]?.toMediaTypeOrNull()
}
