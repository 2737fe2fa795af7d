/*
 * Tests of the repository from AppHost against StubBackend. A token that has expired is refreshed
 * and the call is retried. A token the backend rejects ends the session through the interceptor's
 * listener. A paid video is gated depending on the access flag passed to isNotPremium.
 */
package com.ixrorel.rabbithole.data.repository

import com.ixrorel.rabbithole.data.mapper.VideoMapperKt
import com.ixrorel.rabbithole.data.remote.middleware.AuthInterceptorImpl
import com.ixrorel.rabbithole.domain.model.HomeData
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import com.ixrorel.rabbithole.testing.awaitValue
import com.ixrorel.rabbithole.utilities.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repository the screens call, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RabbitholeRepositoryTest {
    private val backend = StubBackend.get()

    @Before
    fun start() = AppHost.start()

    @After
    fun tearDown() {
        // The backend and the listener outlive a single test, so the long token lifetime and a
        // null listener are restored after each one.
        backend.setTokenTtlMillis(3_600_000)
        AuthInterceptorImpl.sessionErrorListener = null
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        backend.setTokenTtlMillis(300)
        AppHost.signIn("01711000001")
        val before = AppHost.userFactory.getToken()
        // Sleeping past the 300 ms lifetime leaves the saved token expired before the call.
        Thread.sleep(400)
        val plan = AppHost.repository.subscriptionPlanInfo().awaitValue { it !is Resource.Loading }
        // Answered for the user, who has no plan, instead of refused.
        assertEquals("No active subscription", (plan as Resource.Failure).message)
        // A changed saved token shows that the refresh took place.
        assertNotEquals(before, AppHost.userFactory.getToken())
    }

    @Test
    fun aRejectedTokenEndsTheSession() {
        var message: String? = null
        AuthInterceptorImpl.sessionErrorListener = { message = it }
        AppHost.userFactory.saveToken("not-a-token")
        val plan = AppHost.repository.subscriptionPlanInfo().awaitValue { it !is Resource.Loading }
        assertTrue(plan is Resource.Failure)
        assertEquals("You are login with another device", message)
    }

    @Test
    fun aPaidVideoIsGatedUnlessTheUserHasAccess() {
        val home = runBlocking { AppHost.repository.getHomeData(2, 0, 10000) } as Resource.Success<HomeData>
        val video = home.data.sections.flatMap { it.videos }.first { it.type == "paid" }
        assertFalse(VideoMapperKt.isNotPremium(video, false))
        // For the same paid video, isNotPremium is false without access and true with it.
        assertTrue(VideoMapperKt.isNotPremium(video, true))
    }
}
