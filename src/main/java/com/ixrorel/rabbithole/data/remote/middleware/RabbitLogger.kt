/*
 * Logger for HttpLoggingInterceptor whose log ignores every message, so logged HTTP traffic is
 * dropped.
 */
package com.ixrorel.rabbithole.data.remote.middleware

import okhttp3.logging.HttpLoggingInterceptor

class RabbitLogger : HttpLoggingInterceptor.Logger {
    companion object {
        private const val TAG = "RabbitLogger"
    }

    override fun log(message: String) {
    }
}
