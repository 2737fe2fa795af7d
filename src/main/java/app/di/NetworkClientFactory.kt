package app.di

import app.network.NetworkInterceptor
import okhttp3.OkHttpClient

/**
 * Creates a new OkHttpClient on each call and registers NetworkInterceptor at the network layer,
 * not the application layer.
 */
object NetworkClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .addNetworkInterceptor(NetworkInterceptor())
            .build()
    }
}
