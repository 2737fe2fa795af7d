package com.ixrorel.rabbithole.utilities.middleware

import okhttp3.Interceptor

/** Adds the session headers to each request and recovers from an expired token. */
interface AuthInterceptor : Interceptor
