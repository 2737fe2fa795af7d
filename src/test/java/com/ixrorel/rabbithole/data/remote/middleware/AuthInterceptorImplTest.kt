package com.ixrorel.rabbithole.data.remote.middleware

import org.robolectric.RuntimeEnvironment
import com.ixrorel.rabbithole.testing.TestGraph
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The interceptor's rule for gateway errors, on a server that fails once. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorImplTest {
    @Test
    fun aGatewayErrorIsRetriedOnceWithTheSessionHeaders() {
        val graph = TestGraph(RuntimeEnvironment.getApplication())
        graph.userFactory.saveToken("token-1")
        val interceptor = AuthInterceptorImpl(RuntimeEnvironment.getApplication(), graph.userFactory,
            { throw AssertionError("no refresh expected") }, 2)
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
