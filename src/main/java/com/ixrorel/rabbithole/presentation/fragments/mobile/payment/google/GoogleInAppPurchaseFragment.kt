/*
 * Shows one subscription plan passed as a navigation argument and starts a Google Play purchase of
 * its product when the payment button is tapped. The fragment wires its own dependency injection:
 * attaching builds a context wrapper and a lazily created component, then takes the
 * BillingClientLifecycle from it once. The billing object must therefore exist before
 * onViewCreated registers the click listener and the observers. Product details and purchase
 * events from that object go to PurchaseOrSkuHandler, which receives this fragment, and
 * navigateToSubscriptionFailure is the failure route.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.PagedListFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.util.billing.BillingClientLifecycle
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.binding.FragmentPaymentBinding
import app.di.ActivityImpl
import dagger.hilt.internal.Preconditions
import app.billing.google.GoogleInAppPurchaseFragmentArgs
import app.billing.google.PurchaseOrSkuHandler

@Suppress("LocalVariableName", "PropertyName")
class GoogleInAppPurchaseFragment : PagedListFragment<FragmentPaymentBinding>(R.layout.fragment_google_in_app_purchase), GeneratedComponentManager<Any> {

    // Context wrapper handed out by getContext() and used for inflation
    private var componentManager: ViewComponentManager.FragmentContextWrapper? = null

    /**
     * Holds the result of Hilt's getContext fix flag; when true, getContext keeps returning the
     * wrapper even after super.getContext() becomes null.
     */
    private var injected = false

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    @Volatile
    private var fragmentComponentManager: FragmentComponentManager? = null

    private val componentManagerLock = Any()

    /**
     * Set on the first attach so the billing client is fetched only once, even though both
     * onAttach overloads run on attach.
     */
    private var billingInjected = false

    /**
     * Reading these before the fragment has its arguments bundle throws, so the lazy plan
     * properties below must only be touched after creation.
     */
    val args: GoogleInAppPurchaseFragmentArgs by navArgs()

    // The plan's Play product and its id on the backend.
    private val productId by lazy { args.subscriptionPlan.externalPackageId }

    private val packageId by lazy { args.subscriptionPlan.id }

    private val packageTitle by lazy { args.subscriptionPlan.packageName }

    private val packagePrice by lazy { args.subscriptionPlan.amount }

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * Built through defaultViewModelProviderFactory below, so the Hilt factory supplies it.
     */
    val viewModel: GoogleInAppPurchaseViewModel by viewModels()

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (fragmentComponentManager == null) {
            synchronized(componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return fragmentComponentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach, and with the fix flag off, this reports no context like a plain fragment
        // instead of wrapping a null context.
        if (super.getContext() == null && !injected) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Wraps the default factory so view models with injected constructors can be built and
            // others fall back to the default.
            return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
        }

    override fun bindView(view: View): FragmentPaymentBinding {
        return FragmentPaymentBinding.bind(view)
    }

    private fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            ) as ViewComponentManager.FragmentContextWrapper
            // Read once, right after the wrapper is made, from the host context; it decides
            // whether getContext may still return the wrapper after detach.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!billingInjected) {
            billingInjected = true
            // Casts the component to ActivityImpl and takes the instance from the singleton
            // provider; a component of another type fails the cast.
            billingClientLifecycle =
                (generatedComponent() as ActivityImpl).singletonImpl.billingClientLifecycleProvider.get() as BillingClientLifecycle
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with a wrapper so views inflated for this fragment can reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as FragmentPaymentBinding).run {
            btnPayment.setOnClickListener {
                // productId is resolved on the first tap from the navigation args, and the
                // activity is needed to show Play's purchase sheet.
                billingClientLifecycle.launchBillingFlow(requireActivity(), productId)
            }
        }
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not add duplicates. Play's details of the plan's product fill the
        // title, description and price (PurchaseOrSkuHandler kind 1).
        billingClientLifecycle.skusWithSkuDetails.observe(viewLifecycleOwner) { details ->
            PurchaseOrSkuHandler(this, 1).invoke(details)
        }
        // A purchase is acknowledged and registered with the backend, then opens the success or
        // failure screen (PurchaseOrSkuHandler kind 0).
        billingClientLifecycle.purchaseEvent.observe(viewLifecycleOwner) { purchase ->
            PurchaseOrSkuHandler(this, 0).invoke(listOf(purchase))
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentManager
        // Rejects a second attach to a different activity, because the wrapper built on the first
        // attach stays tied to that activity.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!billingInjected) {
            billingInjected = true
            billingClientLifecycle =
                (generatedComponent() as ActivityImpl).singletonImpl.billingClientLifecycleProvider.get() as BillingClientLifecycle
        }
    }

    // Opens the failure screen, keeping the home screen on the back stack
    fun navigateToSubscriptionFailure() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.homeFragment, false)
            .build()
        // Passes an empty bundle, so no plan data reaches the failure screen through this call.
        findNavController().navigate(R.id.subscriptionFailureFragment, bundleOf(), navOptions)
    }

    companion object {
        const val initialValue = 0
    }

}
