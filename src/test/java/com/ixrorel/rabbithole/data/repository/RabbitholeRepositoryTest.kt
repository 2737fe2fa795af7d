package com.ixrorel.rabbithole.data.repository

import org.robolectric.RuntimeEnvironment
import com.ixrorel.rabbithole.data.mapper.VideoMapperKt
import com.ixrorel.rabbithole.data.remote.middleware.AuthInterceptorImpl
import com.ixrorel.rabbithole.data.remote.responses.SocialLoginResponse
import com.ixrorel.rabbithole.domain.model.HomeData
import com.ixrorel.rabbithole.testing.StubBackend
import com.ixrorel.rabbithole.testing.TestGraph
import com.ixrorel.rabbithole.testing.awaitValue
import com.ixrorel.rabbithole.utilities.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repository the screens call, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RabbitholeRepositoryTest {
    private val backend = StubBackend.get()
    private val graph = TestGraph(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        backend.setTokenTtlMillis(3_600_000)
        AuthInterceptorImpl.sessionErrorListener = null
    }

    private fun logIn(msisdn: String) {
        graph.repository.requestOtpForLogin(mapOf("mobile" to msisdn)).awaitValue { it !is Resource.Loading }
        val login = runBlocking {
            graph.repository.loginWithPhoneNumber(mapOf("mobile" to msisdn, "otp" to backend.lastOtp(msisdn)))
        } as Resource.Success<SocialLoginResponse>
        graph.userFactory.saveToken(login.data.token!!)
        graph.userFactory.saveRefreshToken(login.data.refreshToken!!)
    }

    @Test
    fun homeFeedComesMappedFromTheServer() {
        val home = runBlocking { graph.repository.getHomeData(2, 0, 10000) } as Resource.Success<HomeData>
        assertEquals(4, home.data.sliders.size)
        assertTrue(home.data.sections.isNotEmpty())
        assertTrue(home.data.sections.all { it.title.isNotEmpty() })
        assertTrue(home.data.menus.isNotEmpty())
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        backend.setTokenTtlMillis(300)
        logIn("01711000001")
        val before = graph.userFactory.getToken()
        Thread.sleep(400)
        val plan = graph.repository.subscriptionPlanInfo().awaitValue { it !is Resource.Loading }
        // Answered for the user, who has no plan, instead of refused.
        assertEquals("No active subscription", (plan as Resource.Failure).message)
        assertNotEquals(before, graph.userFactory.getToken())
    }

    @Test
    fun aRejectedTokenEndsTheSession() {
        var message: String? = null
        AuthInterceptorImpl.sessionErrorListener = { message = it }
        graph.userFactory.saveToken("not-a-token")
        val plan = graph.repository.subscriptionPlanInfo().awaitValue { it !is Resource.Loading }
        assertTrue(plan is Resource.Failure)
        assertEquals("You are login with another device", message)
    }

    @Test
    fun aPaidVideoIsGatedUnlessTheUserHasAccess() {
        val home = runBlocking { graph.repository.getHomeData(2, 0, 10000) } as Resource.Success<HomeData>
        val video = home.data.sections.flatMap { it.videos }.first { it.type == "paid" }
        assertFalse(VideoMapperKt.isNotPremium(video, false))
        assertTrue(VideoMapperKt.isNotPremium(video, true))
    }
}
