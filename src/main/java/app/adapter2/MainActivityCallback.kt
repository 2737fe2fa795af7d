package app.adapter2

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.mediarouter.app.o0_2
import app.binding.ActivityMainBinding
import app.dialog.AppDialog
import colors.ColorResolver
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.FlashAd
import com.ixrorel.rabbithole.domain.model.User
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.utilities.Resource
import device.DeviceInfoUtils
import dialogstyle.BackgroundStyler
import livedata.LiveDataBuilder
import logging.LogUtils
import purchase.PurchaseEventCallback

/**
 * switchCase selects the handler, and p1 is cast to the type that case expects, so a mismatched
 * argument throws ClassCastException.
 */
class MainActivityCallback(val activity: MainActivity, val switchCase: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (switchCase) {
            0 -> {
                val resource = p1 as Resource<*>?
                if (resource is Resource.Failure || resource is Resource.Success<*>) {
                    val destination = activity.navController.currentDestination
                    // Skips navigation when home is already current; refreshAfterDelay still runs
                    // either way.
                    if (destination == null || destination.id != R.id.homeFragment) {
                        activity.navigateToHome()
                    }
                    activity.mainViewModel.refreshAfterDelay()
                }
            }

            1 -> {
                activity.runOnUiThread(MainActivityTaskRunnable(activity, 2))
            }

            2 -> {
                val ad = p1 as FlashAd?
                if (ad != null) {
                    val dialog = AppDialog(activity)
                    o0_2.e(dialog, R.layout.dialog_pop_up)
                    val applicationContext = activity.applicationContext
                    val transparent = ColorResolver.getColor(applicationContext, android.R.color.transparent)
                    (dialog.backgroundStyler as BackgroundStyler).applyBackground(dialog.container, transparent, 0.0f)
                    val view = o0_2.j(dialog)
                    // missingId tracks the view being looked up, so the exception below names
                    // whichever one was absent.
                    var missingId = R.id.cvClose
                    val cvClose = kotlin.jvm.internal.j_2.n(R.id.cvClose, view) as CardView?
                    if (cvClose != null) {
                        missingId = R.id.ivImage
                        val ivImage = kotlin.jvm.internal.j_2.n(R.id.ivImage, view) as AppCompatImageView?
                        if (ivImage != null) {
                            view as RelativeLayout
                            o0_2.u(ivImage, ad.mediaUrlSmallScreen, null)
                            ivImage.setOnClickListener(FlashAdClickListener(0, ad, dialog, activity))
                            cvClose.setOnClickListener(DialogDismissListener(dialog, 0))
                            // Returning here keeps the missing-view exception below from running
                            // after a successful show.
                            dialog.show()
                            return
                        }
                    }
                    // Reached only when cvClose or ivImage is missing from the dialog layout.
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }

            3 -> {
                val params = p1 as com.android.billingclient.api.e_2?
                if (params != null) {
                    activity.billingClientLifecycle.launchBillingFlow(activity, params)
                }
            }

            4 -> {
                onDialogAction(p1 as AppDialog)
            }

            5 -> {
                onDialogAction(p1 as AppDialog)
            }

            6 -> {
                onDialogAction(p1 as AppDialog)
            }

            7 -> {
                handleBooleanEvent(p1 as Boolean?)
            }

            8 -> {
                handleBooleanEvent(p1 as Boolean?)
            }

            9 -> {
                val value = p1 as Int?
                val hasValueOne = value != null && value == 1
                val purchaseUpdateEvent = activity.mainViewModel.purchaseUpdateEvent
                purchaseUpdateEvent.observe(
                    activity,
                    FunctionObserver(0, PurchaseEventCallback(activity, hasValueOne))
                )
            }

            10 -> {
                val list = p1 as List<*>?
                if (list != null) {
                    // A null list leaves the current menu items unchanged.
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
                val user = p1 as User?
                (activity.binding!! as ActivityMainBinding).let { binding: ActivityMainBinding ->
                    binding.navContent.tvLoginFirst.setOnClickListener(MainActivityClickListener(activity, 2))
                    if (user != null) {
                        binding.navContent.tvLoginFirst.setVisibility(View.GONE)
                        binding.navContent.tvName.setVisibility(View.VISIBLE)
                        binding.navContent.tvEmailAddress.setVisibility(View.VISIBLE)
                        binding.navContent.tvViewProfile.setVisibility(View.VISIBLE)
                        binding.navContent.tvName.text = user.name
                        // Falls back to the mobile number when the email is empty.
                        binding.navContent.tvEmailAddress.text = user.email.ifEmpty { user.mobile }
                        o0_2.u(binding.navContent.ivProfileImage, user.proPic, R.drawable.ic_default_profile)
                    } else {
                        binding.navContent.tvName.setVisibility(View.GONE)
                        binding.navContent.tvEmailAddress.setVisibility(View.GONE)
                        binding.navContent.tvViewProfile.setVisibility(View.GONE)
                        binding.navContent.tvLoginFirst.setVisibility(View.VISIBLE)
                        o0_2.t(binding.navContent.ivProfileImage, R.drawable.ic_default_profile)
                    }
                }
            }
        }
    }

    /**
     * Handles cases 4 to 6; case 6 falls through to else and opens the Play Store listing.
     */
    fun onDialogAction(dialog: AppDialog) {
        when (switchCase) {
            4 -> {
                dialog.dismiss()
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", activity.packageName, null)
                // The outcome comes back through resultLauncher, not through this method.
                activity.resultLauncher.launch(intent)
            }

            5 -> {
                dialog.dismiss()
                // 6 = sensor landscape, 7 = sensor portrait
                activity.requestedOrientation = if (DeviceInfoUtils.isTablet(activity)) 6 else 7
                val model: MainViewModel = activity.mainViewModel
                val data = LiveDataBuilder.build(null, ViewModelResourceBlock(model, null), 3)
                // Case 0 navigates home and schedules a refresh once the result is Success or
                // Failure.
                data.observe(activity, FunctionObserver(0, MainActivityCallback(activity, 0)))
            }

            else -> {
                // Opens this app's page in the Play Store app, if it is installed
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    intent.setPackage("com.android.vending")
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                } catch (e: Exception) {
                    // Any exception while resolving or launching is logged rather than propagated.
                    LogUtils.logError("navigateToGooglePlayStore: ", e.message, "MainActivity")
                }
            }
        }
    }

    /**
     * Handles cases 7, 8, 11 and 12; case 12 falls through to else.
     */
    fun handleBooleanEvent(isPipEnabled: Boolean?) {
        when (switchCase) {
            7 -> {
                // Case 7 needs a non-null value; null throws NullPointerException here.
                if (isPipEnabled!!) {
                    activity.runOnUiThread(MainActivityTaskRunnable(activity, 1))
                } else {
                    activity.runOnUiThread(MainActivityTaskRunnable(activity, 0))
                }
            }

            8 -> {
                if (isPipEnabled != null) {
                    if (isPipEnabled) {
                        activity.enterPipMode()
                        // Posting false resets the flag, and false is ignored by this case.
                        activity.mainViewModel.clearedLiveData.postValue(false)
                    }
                }
            }

            11 -> {
                // Null and false do nothing; only true shows the update dialog.
                if (isPipEnabled != null) {
                    if (isPipEnabled) {
                        AppDialog(activity).apply {
                            setupDialog()
                            gotoPlayStore()
                            title(R.string.update_title)
                            message(R.string.update_message)
                            // OK is handled by case 6, which opens the Play Store listing.
                            positiveButton(R.string.txt_ok, MainActivityCallback(activity, 6))
                            show()
                        }
                    }
                }
            }

            else -> {
                Log.e("MainActivity", "subscribeObservers: ")
                // A null value is passed on unchanged.
                activity.updateSubscribeVisibility(isPipEnabled)
            }
        }
    }
}
