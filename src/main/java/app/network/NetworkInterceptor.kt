package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the image loader's disk cache keep pictures whose server sends no caching rule: such
 * answers are marked cacheable for a day.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return if (response.header("Cache-Control") == null) {
            response.newBuilder().header("Cache-Control", "public, max-age=86400").build()
        } else response
    }
}
