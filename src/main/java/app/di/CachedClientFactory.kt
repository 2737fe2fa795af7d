package app.di

import app.network.NetworkInterceptor
import okhttp3.OkHttpClient

/**
 * Builds a fresh OkHttp client on each call, with NetworkInterceptor added as a network
 * interceptor.
 */
object CachedClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .addNetworkInterceptor(NetworkInterceptor())
            .build()
    }
}
