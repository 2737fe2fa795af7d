package com.ixrorel.rabbithole.presentation.fragments.mobile.payment

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import app.binding.SimpleSubscriptionPlanItemBinding
import base.EpisodeViewHolder
import com.ixrorel.rabbithole.domain.model.PaymentMethod
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.method.PaymentMethodFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.plan.SubscriptionPlanFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.utilities.Resource
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * The steps a user takes through the payment screens, and the parts the host plays in them: the
 * browser behind a gateway page, and a look at what the stand-in recorded.
 */
object PaymentSteps {

    /** Drawer "subscribe now": the plan screen. */
    fun openPlansFromDrawer(activity: MainActivity): SubscriptionPlanFragment {
        activity.binding.navContent.llSubscribeNow.performClick()
        AppHost.settle()
        return AppHost.current(activity) as SubscriptionPlanFragment
    }

    /** Taps the plan row with this name, then Continue: the method screen with the plan's methods. */
    fun choosePlan(activity: MainActivity, name: String): PaymentMethodFragment {
        val plans = AppHost.current(activity) as SubscriptionPlanFragment
        val position = plans.adapter!!.differ.currentList.indexOfFirst { (it as SubscriptionPlan).packageName == name }
        val holder = rowHolder(plans.binding.rvPlans, position)
        (holder.binding as SimpleSubscriptionPlanItemBinding).clPlan.performClick()
        plans.binding.btnContinue.performClick()
        AppHost.settle()
        return AppHost.current(activity) as PaymentMethodFragment
    }

    /** Taps the method row with this name (and leaves Continue to the caller). */
    fun tapMethod(methods: PaymentMethodFragment, name: String) {
        val position = methods.paymentMethodAdapter!!.differ.currentList.indexOfFirst { (it as PaymentMethod).methodName == name }
        rowHolder(methods.binding.rvPaymentMethod, position).itemView.performClick()
        AppHost.settle(300)
    }

    /** Taps the method, then Continue: the method's own screen. */
    fun payWith(activity: MainActivity, methods: PaymentMethodFragment, name: String, settle: Long = 3000): androidx.fragment.app.Fragment {
        tapMethod(methods, name)
        methods.binding.btnContinue.performClick()
        AppHost.settle(settle)
        return AppHost.current(activity)
    }

    private fun rowHolder(rv: androidx.recyclerview.widget.RecyclerView, position: Int): EpisodeViewHolder {
        check(position >= 0) { "no such row" }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position) as EpisodeViewHolder
    }

    /**
     * The browser's part on a gateway page the app loaded: it opens the page (the stand-in settles
     * the payment there), and the page's script sends it on to its return address, which the
     * WebView hands to the app's client. Returns that address.
     */
    fun followGateway(webView: WebView): String {
        val page = shadowOf(webView).lastLoadedUrl ?: throw AssertionError("no gateway page was loaded")
        val html = URL(page).readText()
        val back = Regex("href='([^']*)'").find(html)?.groupValues?.get(1) ?: throw AssertionError("no return link on $page")
        navigate(webView, back)
        AppHost.settle()
        return back
    }

    /** A navigation the page starts in the WebView, handed to the app's client as the WebView would. */
    fun navigate(webView: WebView, url: String) {
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        webView.webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    /** The signed-in user's plan as the stand-in reports it. */
    fun planOnBackend(): SubscriptionInfo? =
        (runBlocking { AppHost.repository.subscriptionPlanInfoTv() } as? Resource.Success)?.data

    /** Whether a snackbar with this text shows now (a short one is gone after 1.5 s). */
    fun snackShown(activity: MainActivity, text: String): Boolean =
        AppHost.texts(activity.window.decorView).contains(text)

    /** Taps OK on the dialog shown last. */
    fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(500)
    }

    /** The message of the dialog shown last. */
    fun lastDialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
