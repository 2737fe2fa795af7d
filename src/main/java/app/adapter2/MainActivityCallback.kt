/*
 * Routes one untyped value to MainActivity behaviour chosen by the switchCase fixed at
 * construction. The value can come from a LiveData observer, a click handler or a dialog button.
 * Each case casts p1 to the type it expects, so a value of another type throws ClassCastException.
 * Dialog and Boolean cases forward to onDialogAction and handleBooleanEvent, which switch on the
 * same switchCase again. Some cases build new instances with other case numbers to chain further
 * work, such as 0 for the logout result and 6 for the update dialog's button.
 */
package app.adapter2

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.liveData
import androidx.viewbinding.ViewBindings
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import app.binding.ActivityMainBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.FlashAd
import com.ixrorel.rabbithole.domain.model.User
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.utilities.Resource
import device.DeviceInfoUtils
import purchase.PurchaseEventCallback

class MainActivityCallback(val activity: MainActivity, val switchCase: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (switchCase) {
            0 -> {
                // Only a finished result, Failure or Success, acts here; null or any other
                // Resource state is ignored.
                val resource = p1 as Resource<*>?
                if (resource is Resource.Failure || resource is Resource.Success<*>) {
                    val destination = activity.navController.currentDestination
                    // Navigates only when not already on the home fragment, or when there is no
                    // current destination, so home is not pushed twice.
                    if (destination == null || destination.id != R.id.homeFragment) {
                        activity.navigateToHome()
                    }
                    // The refresh runs for both outcomes, even when no navigation was needed.
                    MainViewModel.refreshAfterDelay(activity.mainViewModel)
                }
            }

            1 -> {
                // This case ignores p1 and only schedules task 2 of MainActivityTaskRunnable on
                // the UI thread.
                activity.runOnUiThread(MainActivityTaskRunnable(activity, 2))
            }

            2 -> {
                // A null ad shows nothing.
                val ad = p1 as FlashAd?
                if (ad != null) {
                    val dialog = MaterialDialog(activity)
                    dialog.customView(R.layout.dialog_pop_up)
                    val applicationContext = activity.applicationContext
                    // A transparent window background and zero corner radius leave the pop-up's
                    // look to the custom layout.
                    val transparent = ContextCompat.getColor(applicationContext, android.R.color.transparent)
                    dialog.view.setBackgroundColor(transparent)
                    dialog.cornerRadius(0.0f)
                    val view = dialog.getCustomView()
                    // missingId tracks the lookup that failed: it starts as cvClose and becomes
                    // ivImage once cvClose is found, so the exception below names the first
                    // missing view.
                    var missingId = R.id.cvClose
                    val cvClose = ViewBindings.findChildViewById<CardView>(view, R.id.cvClose)
                    if (cvClose != null) {
                        missingId = R.id.ivImage
                        val ivImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivImage)
                        if (ivImage != null) {
                            view as RelativeLayout
                            ivImage.load(ad.mediaUrlSmallScreen)
                            ivImage.setOnClickListener(MultiActionClickListener(0, ad, dialog, activity))
                            cvClose.setOnClickListener(DialogDismissClickListener(dialog, 0))
                            dialog.show()
                            // Returning here skips the exception, which is reached only when a
                            // required view lookup returned null.
                            return
                        }
                    }
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }

            3 -> {
                val params = p1 as com.android.billingclient.api.BillingFlowParams?
                if (params != null) {
                    // Null billing params are ignored; otherwise the billing flow is launched from
                    // this activity.
                    activity.billingClientLifecycle.launchBillingFlow(activity, params)
                }
            }

            4 -> {
                // Cases 4, 5 and 6 all pass the dialog on, and onDialogAction picks the action by
                // switchCase.
                onDialogAction(p1 as MaterialDialog)
            }

            5 -> {
                onDialogAction(p1 as MaterialDialog)
            }

            6 -> {
                onDialogAction(p1 as MaterialDialog)
            }

            7 -> {
                // Cases 7, 8, 11 and 12 share handleBooleanEvent; the cast accepts null or a
                // Boolean.
                handleBooleanEvent(p1 as Boolean?)
            }

            8 -> {
                handleBooleanEvent(p1 as Boolean?)
            }

            9 -> {
                val value = p1 as Int?
                val hasValueOne = value != null && value == 1
                val purchaseUpdateEvent = activity.mainViewModel.purchaseUpdateEvent
                // Every invocation registers a new observer on purchaseUpdateEvent, bound to the
                // activity's lifecycle.
                purchaseUpdateEvent.observe(
                    activity,
                    ObserverFunctionAdapter(0, PurchaseEventCallback(activity, hasValueOne))
                )
            }

            10 -> {
                val list = p1 as List<*>?
                if (list != null) {
                    // navMenuAdapter!! throws if the adapter is not set; a null list leaves the
                    // menu unchanged.
                    activity.navMenuAdapter!!.differ().submitList(list)
                }
            }

            11 -> {
                handleBooleanEvent(p1 as Boolean?)
            }

            12 -> {
                handleBooleanEvent(p1 as Boolean?)
            }

            else -> {
                // The else branch covers case 13 and any other unlisted switchCase value.
                val user = p1 as User?
                (activity.binding as ActivityMainBinding).let { binding: ActivityMainBinding ->
                    binding.navContent.tvLoginFirst.setOnClickListener(MainActivityClickListener(activity, 2))
                    if (user != null) {
                        binding.navContent.tvLoginFirst.setVisibility(View.GONE)
                        binding.navContent.tvName.setVisibility(View.VISIBLE)
                        binding.navContent.tvEmailAddress.setVisibility(View.VISIBLE)
                        binding.navContent.tvViewProfile.setVisibility(View.VISIBLE)
                        binding.navContent.tvName.text = user.name
                        // Falls back to the mobile number only when email is the empty string; for
                        // example email "" with mobile "123" shows "123".
                        binding.navContent.tvEmailAddress.text = user.email.ifEmpty { user.mobile }
                        // The default profile drawable is shown as a placeholder while the picture
                        // loads.
                        binding.navContent.ivProfileImage.load(user.proPic) { placeholder(R.drawable.ic_default_profile) }
                    } else {
                        binding.navContent.tvName.setVisibility(View.GONE)
                        binding.navContent.tvEmailAddress.setVisibility(View.GONE)
                        binding.navContent.tvViewProfile.setVisibility(View.GONE)
                        binding.navContent.tvLoginFirst.setVisibility(View.VISIBLE)
                        binding.navContent.ivProfileImage.load(R.drawable.ic_default_profile)
                    }
                }
            }
        }
    }

    /**
     * Switches on the same switchCase as invoke: 4 opens app settings, 5 logs out, and 6 or any
     * other value opens the store page.
     */
    fun onDialogAction(dialog: MaterialDialog) {
        when (switchCase) {
            4 -> {
                dialog.dismiss()
                // Opens this app's system details page, addressed by a package: URI; the
                // activity's resultLauncher receives the result.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.resultLauncher.launch(intent)
            }

            5 -> {
                dialog.dismiss()
                // 6 = sensor landscape, 7 = sensor portrait
                activity.requestedOrientation = if (DeviceInfoUtils.isTablet(activity)) 6 else 7
                val model: MainViewModel = activity.mainViewModel
                // The liveData builder runs logout when the LiveData gets an active observer;
                // observing it with case 0 routes the returned Resource to the
                // navigate-home-and-refresh logic in invoke.
                val data = liveData { logout(model) }
                data.observe(activity, ObserverFunctionAdapter(0, MainActivityCallback(activity, 0)))
            }

            else -> {
                // Opens this app's page in the Play Store app, if it is installed
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    intent.setPackage("com.android.vending")
                    // Without a matching activity resolveActivity returns null and nothing is
                    // started, so startActivity cannot fail for want of a handler.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                } catch (e: Exception) {
                    Log.e("MainActivity", "navigateToGooglePlayStore: " + e.message)
                }
            }
        }
    }

    /**
     * One Boolean handler for cases 7, 8, 11 and 12, switching on switchCase once more.
     */
    fun handleBooleanEvent(isPipEnabled: Boolean?) {
        when (switchCase) {
            7 -> {
                // Case 7 throws on null because of !!; true runs task 1 and false runs task 0.
                if (isPipEnabled!!) {
                    activity.runOnUiThread(MainActivityTaskRunnable(activity, 1))
                } else {
                    activity.runOnUiThread(MainActivityTaskRunnable(activity, 0))
                }
            }

            8 -> {
                // Case 8 does nothing for null or false.
                if (isPipEnabled != null) {
                    if (isPipEnabled) {
                        activity.enterPipMode()
                        // Posting false after entering PiP means the next value delivered on this
                        // LiveData is false, which this branch ignores.
                        activity.mainViewModel.clearedLiveData.postValue(false)
                    }
                }
            }

            11 -> {
                if (isPipEnabled != null) {
                    if (isPipEnabled) {
                        // The update dialog cannot be dismissed by back or an outside tap; OK runs
                        // a case 6 callback, which reaches onDialogAction's store-page branch.
                        MaterialDialog(activity).show {
                            cancelable(false)
                            title(R.string.update_title)
                            message(R.string.update_message)
                            positiveButton(R.string.txt_ok, click = MainActivityCallback(activity, 6))
                        }
                    }
                }
            }

            else -> {
                // The else branch covers case 12 and any other value, and passes the Boolean on
                // even when it is null.
                Log.e("MainActivity", "subscribeObservers: ")
                activity.updateSubscribeVisibility(isPipEnabled)
            }
        }
    }
}
