/*
 * Drives the login screen's Google and Facebook buttons under Robolectric, then checks that the
 * app reaches home with a logged-in user. Each sign-in activity the app starts is answered with a
 * result intent that the test builds itself. Each test first calls openLogin, which launches
 * MainActivity through AppHost and opens the login fragment from the drawer's profile row. The
 * answer is delivered with shadowOf(activity).receiveResult, so the app's own result handling
 * receives it as if the sign-in screen had replied.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.login

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.Date

/**
 * Google and Facebook login (P13). Their sign-in servers are not here: the test answers the
 * sign-in screen the app starts the way that screen answers, and the app's own result path sends
 * the account to insert/register on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    @Before
    fun start() = AppHost.start()

    /**
     * Returns the activity and the fragment together: the tests need the activity for its shadow
     * and navController, and the fragment for the binding of the buttons.
     */
    private fun openLogin(): Pair<MainActivity, LoginFragment> {
        val activity = AppHost.launchMain()
        activity.binding.navContent.tvViewProfile.performClick()
        // The wait passed to settle lets the navigation to the login screen finish before
        // current() reads the fragment on top; the cast fails if that is not LoginFragment.
        AppHost.settle(500)
        return activity to AppHost.current(activity) as LoginFragment
    }

    @Test
    fun aGoogleAccountLogsIn() {
        val (activity, login) = openLogin()
        login.binding.layoutPhoneNumber.cvLoginWithGoogle.performClick()
        // The intent started for a result by the click is kept so receiveResult can answer that
        // exact request.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        // The email given here is the one the last assertion expects on the stored user.
        val account = GoogleSignInAccount.fromAccount(Account("nila@example.com", "com.google"))
        // The account goes under the googleSignInAccount extra with RESULT_OK, the shape of result
        // the app reads the Google account from.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        AppHost.settle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        // Checking hasLoggedIn and the stored email shows the account reached the user store, not
        // only that navigation happened.
        assertTrue(AppHost.userFactory.hasLoggedIn())
        assertEquals("nila@example.com", AppHost.userFactory.getUser()!!.email)
    }

    @Test
    fun aFacebookLoginLogsIn() {
        val (activity, login) = openLogin()
        login.binding.layoutPhoneNumber.cvLoginWithFacebook.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The sign-in screen answers with the LoginManager's own request and a token result.
        val loginFragment = com.facebook.login.LoginFragment::class.java
        // The request the Facebook LoginManager put into the launched intent is read back with the
        // SDK LoginFragment's REQUEST_KEY and EXTRA_REQUEST constants. These are reached through
        // ReflectionHelpers because they are not public, and the same request must go into the
        // answer.
        val request = started.intent.getBundleExtra(ReflectionHelpers.getStaticField(loginFragment, "REQUEST_KEY"))!!
            .getParcelable<Parcelable>(ReflectionHelpers.getStaticField(loginFragment, "EXTRA_REQUEST"))
        // The token expires 3_600_000 ms (one hour) after now, so it is still valid when the SDK
        // handles it.
        val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-4711", listOf("email", "public_profile"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 3_600_000), Date(), null)
        // LoginClient.Result.createTokenResult is called reflectively to build the success result
        // that pairs the original request with the token.
        val result = ReflectionHelpers.callStaticMethod<Parcelable>(Class.forName("com.facebook.login.LoginClient\$Result"),
            "createTokenResult", ClassParameter(Class.forName("com.facebook.login.LoginClient\$Request"), request),
            ClassParameter.from(AccessToken::class.java, token))
        // The result is put under the LoginFragment's RESULT_KEY extra, also read by reflection.
        val data = Intent().putExtra(ReflectionHelpers.getStaticField<String>(loginFragment, "RESULT_KEY"), result)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        AppHost.settle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertTrue(AppHost.userFactory.hasLoggedIn())
    }
}
