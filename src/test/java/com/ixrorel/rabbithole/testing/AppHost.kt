package com.ixrorel.rabbithole.testing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.di.SingletonImpl
import app.network.RemoteDataSource
import com.facebook.internal.FacebookInitProvider
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.RabbitHole
import com.ixrorel.rabbithole.data.mapper.UserMapperKt
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.util.UserFactory
import com.ixrorel.rabbithole.utilities.Resource
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part for screen tests: the stand-in backend, the providers a device starts with the
 * application, the main looper run while the app's network calls come back, and the session a
 * phone login leaves behind.
 */
object AppHost {
    private val app get() = RuntimeEnvironment.getApplication() as RabbitHole
    private val graph get() = app.generatedComponent() as SingletonImpl
    val userFactory: UserFactory get() = graph.userFactoryProvider.get() as UserFactory
    val repository: RemoteDataSource get() = graph.rabbitholeRepositoryProvider.get() as RemoteDataSource
    val authInterceptor: Interceptor get() = graph.authInterceptorProvider.get() as Interceptor

    /** Backend and providers; call first in each test. */
    fun start() {
        StubBackend.get()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
    }

    /** Runs the main looper (delayed work included) for about the given time while replies arrive. */
    fun settle(millis: Long = 3000) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 100).toInt()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** MainActivity as the splash (or a deep link) starts it, settled on its first screen. */
    fun launchMain(intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    /** The fragment the nav host shows now. */
    fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostMainFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** A phone login against the stand-in (OTP it sent), stored as the login screen stores it. */
    fun signIn(mobile: String = "01711000001") {
        val backend = StubBackend.get()
        // The request is a LiveData: it goes out once observed, as the login screen observes it.
        repository.requestOtpForLogin(mapOf("mobile" to mobile)).awaitValue { it !is Resource.Loading }
        runBlocking {
            var otp: String? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (otp == null && System.currentTimeMillis() < deadline) {
                settle(100)
                otp = backend.lastOtp(mobile)
            }
            val login = repository.loginWithPhoneNumber(mapOf("mobile" to mobile, "otp" to otp!!)) as Resource.Success
            userFactory.saveLoginState(true)
            userFactory.saveUser(UserMapperKt.toUser(login.data.output!!))
            userFactory.saveToken(login.data.token)
            userFactory.saveRefreshToken(login.data.refreshToken)
        }
    }

    /** The texts shown under a view, in layout order. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        return listOfNotNull(own) + children
    }
}

/** The last value of a LiveData once its work is done, observed as a screen would. */
fun <T> LiveData<T>.awaitValue(done: (T) -> Boolean): T {
    var last: T? = null
    val observer = androidx.lifecycle.Observer<T> { last = it }
    observeForever(observer)
    val deadline = System.currentTimeMillis() + 10_000
    while ((last == null || !done(last!!)) && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    removeObserver(observer)
    return last ?: throw AssertionError("no value")
}
