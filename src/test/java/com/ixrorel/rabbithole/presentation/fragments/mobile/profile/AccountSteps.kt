package com.ixrorel.rabbithole.presentation.fragments.mobile.profile

import android.view.View
import androidx.fragment.app.Fragment
import app.binding.FragmentProfileBinding
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import java.net.HttpURLConnection
import java.net.URL

/** Steps the account screens' tests share: a signed-in user, the profile's buttons, the stand-in. */
internal object AccountSteps {
    /** The main shell of a user logged in by phone, settled on home. */
    fun signedIn(mobile: String): MainActivity {
        AppHost.signIn(mobile)
        return AppHost.launchMain()
    }

    /** The drawer's "view profile", then the profile button [button] picks; the screen it opens. */
    fun openFromProfile(activity: MainActivity, button: (FragmentProfileBinding) -> View): Fragment {
        activity.binding.navContent.tvViewProfile.performClick()
        AppHost.settle(500)
        button((AppHost.current(activity) as ProfileFragment).binding).performClick()
        AppHost.settle()
        return AppHost.current(activity)
    }

    /** A request to the stand-in with the stored session, as the app would send it; the reply. */
    fun call(method: String, path: String, body: String? = null, token: String = AppHost.userFactory.token): Pair<Int, JsonObject> {
        val base = System.getProperty("rabbithole.baseUrl")!!
        val connection = URL(if (path.startsWith("http")) path else base + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("x-access-token", token)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        val text = stream.bufferedReader().readText()
        return connection.responseCode to (if (text.trim().startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject())
    }

    /** The user's plan as the stand-in reports it now. */
    fun planInfo(): JsonObject = call("GET", "payment/userSubscription/getUserPlanInfov2").second.getAsJsonObject("output")

    /** A plan paid at a gateway page: the payment starts as its screen starts it and the gateway (set paid by this call) settles it. */
    fun paidAtGateway(start: () -> String) {
        val backend = StubBackend.get()
        backend.setGatewayPaid(true)
        try {
            call("GET", start())
        } finally {
            backend.setGatewayPaid(false)
        }
    }

    /** A weekly bKash plan with auto-renewal (and so a bKash agreement). */
    fun bkashPlan() = paidAtGateway {
        call("POST", "payment/bkashPayment/pay", """{"packageId":"1","autoRenewable":"1"}""").second["bkashURL"].asString
    }

    /** A weekly Nagad plan (Nagad keeps a remember token). */
    fun nagadPlan() = paidAtGateway {
        call("GET", "payment/nagad/pay?packageid=1&payment_method_id=8&autoRenewable=1").second
            .getAsJsonObject("output")["GatewayPageURL"].asString
    }
}
