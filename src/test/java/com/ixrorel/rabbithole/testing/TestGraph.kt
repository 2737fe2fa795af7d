package com.ixrorel.rabbithole.testing

import android.content.Context
import androidx.lifecycle.LiveData
import app.network.RemoteDataSource
import com.ixrorel.rabbithole.di.NetworkModule
import com.ixrorel.rabbithole.util.SharedPref
import com.ixrorel.rabbithole.util.UserFactory
import com.google.gson.GsonBuilder
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The data path wired as the app's singleton component wires it (NetworkModule), against the
 * stand-in backend.
 */
class TestGraph(context: Context) {
    init {
        StubBackend.get()
    }

    val userFactory = UserFactory(SharedPref(context), GsonBuilder().serializeNulls().create())
    private val connectivity = NetworkModule.INSTANCE.provideConnectivityInterceptor(context)
    private val authApi = NetworkModule.INSTANCE.provideAuthApiService(NetworkModule.INSTANCE.provideOkHttpClient(connectivity))
    private val authInterceptor = NetworkModule.INSTANCE.provideAuthInterceptor(
        context, userFactory, NetworkModule.INSTANCE.provideAuthRepository(authApi), 2)
    private val mainClient = NetworkModule.INSTANCE.provideMainOkHttpClient(
        connectivity, authInterceptor, NetworkModule.INSTANCE.provideRabbitLogger())
    val repository: RemoteDataSource = NetworkModule.INSTANCE.provideRabbitholeRepository(
        NetworkModule.INSTANCE.provideRabbitHoleDataSource(
            NetworkModule.INSTANCE.provideRabbitHoleApiService(mainClient, GsonBuilder().serializeNulls().create()), userFactory))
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
