package com.ixrorel.rabbithole.data.remote.middleware

import com.ixrorel.rabbithole.testing.AppHost
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The interceptor's rule for gateway errors, on a server that fails once. */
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
            server.takeRequest()
            val retried = server.takeRequest()
            assertEquals("token-1", retried.getHeader("x-access-token"))
            assertEquals("2", retried.getHeader("device_type"))
        }
    }
}
