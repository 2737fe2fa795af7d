package com.ixrorel.rabbithole.presentation.activities.tv

import android.app.Activity
import android.app.UiModeManager
import android.content.res.Configuration
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.presentation.activities.tv.splash.BrowseSplashScreenActivity
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The TV area's test helpers: the TV as the launcher starts it (the `television` ui mode is set by
 * each test class), the activities it hands over to, and the phone's side of the pairing, which
 * talks to the stand-in backend over its own routes as the phone app does.
 */
object TvHost {
    /** The TV qualifiers the start uses. */
    const val TV = "+w960dp-h540dp-land-television"

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * AppHost.start(), and the device's UI mode service reporting a television as a TV's does
     * (Robolectric's UiModeManager does not follow the `television` qualifier).
     */
    fun start() {
        controllers.clear()
        AppHost.start()
        shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
    }

    /** The next activity the program started for this app, built and set up; null when none. */
    fun <T : Activity> follow(type: Class<T>): T? {
        var next: Intent? = shadowOf(app).nextStartedActivity
        while (next != null && next.component == null) next = shadowOf(app).nextStartedActivity
        if (next == null) return null
        check(next.component!!.className == type.name) { "started ${next.component!!.className}, not ${type.name}" }
        val controller = Robolectric.buildActivity(type, next).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    private val controllers = HashMap<Activity, ActivityController<*>>()

    /** Finishes an activity [follow] built and runs it to its end, as the host does once it is left. */
    fun close(activity: Activity) {
        activity.finish()
        controllers.remove(activity)!!.pause().stop().destroy()
    }

    /** Sends an activity [follow] built to the background and brings it back, as leaving the app and returning does. */
    fun leaveAndReturn(activity: Activity) {
        controllers[activity]!!.pause().stop().start().resume()
    }

    /** Runs the main looper until [done] holds (polling replies come in real time); false on timeout. */
    fun waitFor(seconds: Int = 20, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            AppHost.settle(200)
            if (done()) return true
        }
        return false
    }

    /** The TV splash as the launcher starts it, then the activation screen it hands over to. */
    fun launchActivation(): ActivateTvActivity {
        Robolectric.buildActivity(BrowseSplashScreenActivity::class.java).setup()
        AppHost.settle(1500)
        val activate = follow(ActivateTvActivity::class.java)!!
        check(waitFor { code(activate).isNotEmpty() }) { "no TV code shown" }
        return activate
    }

    /** The code the activation screen shows. */
    fun code(activity: ActivateTvActivity): String = activity.binding!!.tokenText.text.toString()

    /**
     * From the TV's start to its browse main: the code shown is confirmed by the phone of [mobile]
     * (logged in, with a plan when [plan]), the polling logs the TV in, the main screen settles.
     */
    fun launchBrowse(mobile: String, plan: Boolean = false): BrowseMainActivity {
        val phone = Phone.login(mobile)
        if (plan) phone.buyPlan()
        val activate = launchActivation()
        phone.confirmTv(code(activate))
        check(waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == BrowseMainActivity::class.java.name }) {
            "the TV was not logged in"
        }
        val main = follow(BrowseMainActivity::class.java)!!
        AppHost.settle(2000)
        // The starts so far are the ones that led here.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        return main
    }

    /** The fragment the browse main's nav host shows now. */
    fun current(activity: BrowseMainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The side menu's entries as shown, in order. */
    fun menuNames(activity: BrowseMainActivity): List<String> =
        activity.binding!!.navView.menuItems.children.map { it.findViewById<TextView>(R.id.tvMenu).text.toString() }.toList()

    /** Clicks the side menu's entry of this name and lets the screen it opens settle. */
    fun openMenu(activity: BrowseMainActivity, name: String) {
        val item: View = activity.binding!!.navView.menuItems.children
            .first { it.findViewById<TextView>(R.id.tvMenu).text.toString() == name }
        item.performClick()
        AppHost.settle(3000)
    }

    /** The destination the browse main's nav host shows now. */
    fun destination(activity: BrowseMainActivity): Int = activity.navigator.currentDestination!!.id

    /** The row at [position] of a list, scrolled into view and laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks the row at [position] of a list as a remote's OK would, and lets the app answer. */
    fun clickRow(list: RecyclerView, position: Int = 0) {
        row(list, position).performClick()
        AppHost.settle(2000)
    }

    /** The headers shown by a list of sections (home, categories, highlights), in order. */
    fun headers(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).mapNotNull { header(list, it) }

    /** The videos of the section row under this header, laid out. */
    fun videosOf(list: RecyclerView, header: String): RecyclerView =
        row(list, (0 until list.adapter!!.itemCount).first { header(list, it) == header }).findViewById(R.id.rvVideos)

    private fun header(list: RecyclerView, position: Int): String? =
        row(list, position).findViewById<TextView>(R.id.tvHeader)?.takeIf { it.isShown }?.text?.toString()

    /** The phone app's side, over the stand-in's routes: a logged-in phone user. */
    class Phone private constructor(val mobile: String, val token: String) {
        /** The phone's activate-TV screen: confirms the code the TV shows (auth/verifyTVToken). */
        fun confirmTv(code: String): JsonObject =
            call("POST", "auth/verifyTVToken", """{"email":"","mobile":"$mobile","oauth_provider":"","token":"$code"}""", token)

        /** A plan bought in the phone app (a Google Play purchase the store stand-in is told to confirm). */
        fun buyPlan() {
            val backend = StubBackend.get()
            backend.setGatewayPaid(true)
            try {
                call("POST", "payment/userSubscription/subscriptionInsertv2",
                    """{"vendor":"GOOGLE","package_id":"2","g_pay_data":{"purchaseToken":"tv-test-$mobile"}}""", token)
            } finally {
                backend.setGatewayPaid(false)
            }
        }

        companion object {
            /** A phone login by OTP (the OTP the stand-in sent). */
            fun login(mobile: String): Phone {
                call("POST", "login/requestOTP", """{"mobile":"$mobile"}""")
                val otp = StubBackend.get().lastOtp(mobile)!!
                val login = call("POST", "login", """{"mobile":"$mobile","otp":"$otp"}""")
                return Phone(mobile, login["token"].asString)
            }
        }
    }

    /** One JSON call to the stand-in backend's app routes. */
    fun call(method: String, route: String, body: String? = null, token: String? = null): JsonObject {
        val connection = URL(StubBackend.get().baseUrl() + "appv2/" + route).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        if (token != null) connection.setRequestProperty("x-access-token", token)
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return Gson().fromJson(stream.reader().readText(), JsonObject::class.java)
    }
}
