/*
 * Tests of AuthInterceptorImpl on its own OkHttp client with MockWebServer answers, after AppHost
 * starts the app's objects. One test checks that a 503 is retried once and that the retry carries
 * the saved token and device type headers. The other checks that a 422 reaches the caller
 * unchanged, and that the session-error listener fires only when the body names a token error.
 */
package com.ixrorel.rabbithole.data.remote.middleware

import com.ixrorel.rabbithole.testing.AppHost
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The interceptor's rules for gateway errors and rejected requests, on a server that fails. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorImplTest {
    @Before
    fun start() = AppHost.start()

    @Test
    fun aGatewayErrorIsRetriedOnceWithTheSessionHeaders() {
        AppHost.userFactory.saveToken("token-1")
        val interceptor = AppHost.authInterceptor
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(503))
            server.enqueue(MockResponse().setResponseCode(200).setBody("{}"))
            val response = OkHttpClient.Builder().addInterceptor(interceptor).build()
                .newCall(Request.Builder().url(server.url("/appv2/getfront/home")).build()).execute()
            assertEquals(200, response.code)
            assertEquals(2, server.requestCount)
            // The first recorded request is skipped so that the headers are read from the retry.
            server.takeRequest()
            val retried = server.takeRequest()
            assertEquals("token-1", retried.getHeader("x-access-token"))
            assertEquals("2", retried.getHeader("device_type"))
        }
    }

    @Test
    fun aRejectionReachesTheCallerWithItsBody() {
        AppHost.userFactory.saveToken("token-1")
        val client = OkHttpClient.Builder().addInterceptor(AppHost.authInterceptor).build()
        var sessionError: String? = null
        AuthInterceptorImpl.sessionErrorListener = { sessionError = it }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(422).setBody("<html>Bad gateway</html>"))
            server.enqueue(MockResponse().setResponseCode(422).setBody("{\"code\":\"JsonWebTokenError\",\"message\":\"Invalid access token\"}"))
            val call = { client.newCall(Request.Builder().url(server.url("/appv2/getfront/home")).build()).execute() }
            call().use { assertEquals(422, it.code); assertEquals("<html>Bad gateway</html>", it.body!!.string()) }
            assertEquals(null, sessionError)
            call().use { assertEquals(422, it.code); assertTrue(it.body!!.string().contains("Invalid access token")) }
            assertEquals("You are login with another device", sessionError)
            // Two requests in all shows that neither 422 was retried.
            assertEquals(2, server.requestCount)
        }
        // The listener is static, so it is cleared to keep it from reaching later tests.
        AuthInterceptorImpl.sessionErrorListener = null
    }
}
