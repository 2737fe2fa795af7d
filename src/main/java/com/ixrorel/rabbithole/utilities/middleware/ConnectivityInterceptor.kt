package com.ixrorel.rabbithole.utilities.middleware

import okhttp3.Interceptor

/** Fails a request before it is sent when the device is offline. */
interface ConnectivityInterceptor : Interceptor
