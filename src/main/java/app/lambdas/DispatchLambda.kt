/*
 * Maps an integer kind to one of several small UI actions or lookups, so that one function object
 * can stand in for many no-argument callbacks. invoke dispatches on kind. Some bodies are shared
 * through perform, selectedId and createAdapter, which switch on kind again, so each helper must
 * only be reached through invoke with a kind it handles. Each body casts target to the type it
 * needs, so pairing a kind with the wrong target throws ClassCastException. Results come back as
 * Any?, and kinds that only cause side effects return Unit.
 */
package app.lambdas

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.AsyncListDiffer
import tvactivate.TvTokenGenerationJob
import base.BaseAdapter
import app.adapter2.ModelDiffCallback
import app.home.browse.HomeItemAdapter
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.splash.SplashScreenActivity
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.presentation.components.CountDownTimerView
import com.ixrorel.rabbithole.presentation.fragments.mobile.categories.CategoryFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.highlights.HighlightsFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal.PaypalViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Several no-argument lambdas sharing one class.
 * [kind] selects which body [invoke] runs, and [target] is the object that body works on.
 * Unknown kinds return [target].
 * @param target The object the selected body works on.
 * @param kind Selects the body to run.
 */
@Suppress("PrivatePropertyName")
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind codes that invoke and the helpers compare against kind. Kinds 0 to 7 and 15 have no
     * branch, so they fall through to returning target.
     */
    private val OPERATIONBYTE = 0
    private val OPERATIONEXIT = 1
    private val OPERATIONCLOSETASK = 2
    private val OPERATIONFINISHNOCOMBINE = 3
    private val OPERATIONFINISHCOMBINE = 4
    private val OPERATIONDOWNLOAD = 5
    private val OPERATIONDOWNLOAD2 = 6
    private val OPERATIONDOWNLOAD3 = 7
    private val OPERATIONDOWNLOAD4 = 8
    private val OPERATIONDOWNLOAD5 = 9
    private val OPERATIONDOWNLOAD6 = 10
    private val OPERATIONDOWNLOAD7 = 11
    private val OPERATIONDOWNLOAD8 = 12
    private val OPERATIONDOWNLOAD9 = 13
    private val OPERATIONDOWNLOAD10 = 14
    private val OPERATIONDOWNLOAD11 = 15
    private val OPERATIONJSON = 16
    private val OPERATIONDOWNLOAD12 = 17
    private val OPERATIONDOWNLOAD13 = 18
    private val OPERATIONDOWNLOAD14 = 19

    /**
     * For example, kind 13 goes to selectedId, which reads the CategoryFragment category id. Kind
     * 19 and any unmatched kind hand back target unchanged.
     */
    override fun invoke(): Any? {
        when (kind) {
            OPERATIONDOWNLOAD4 -> {
                // Resolves the horizontal dialog frame margin from the layout's own resources and
                // returns it as an Int pixel size.
                return (target as DialogContentLayout).resources.getDimensionPixelSize(R.dimen.md_dialog_frame_margin_horizontal)
            }

            OPERATIONDOWNLOAD5 -> {
                // Builds a new insets controller for the splash activity's window and decor view
                // on every call, and nothing is cached.
                return WindowInsetsControllerCompat(
                    (target as SplashScreenActivity).window,
                    (target as SplashScreenActivity).window.decorView
                )
            }

            OPERATIONDOWNLOAD6 -> {
                perform()
                return Unit
            }

            OPERATIONDOWNLOAD7 -> {
                val activity = target as BrowseMainActivity
                // The nav host is found by the container id from the activity binding, so the
                // binding must be inflated and the fragment attached. The cast to NavHostFragment
                // throws if another fragment holds that id.
                val id = activity.binding.navHostContainer.id
                val navHost =
                    activity.supportFragmentManager.findFragmentById(id) as NavHostFragment
                val result = navHost.navController
                if (result == null) {
                    error("NavController is not available before onCreate()")
                }
                return result
            }

            OPERATIONDOWNLOAD8 -> {
                perform()
                return Unit
            }

            // Kinds 13 and 14 share selectedId, which chooses the fragment type by kind.
            OPERATIONDOWNLOAD9 -> {
                return selectedId()
            }

            OPERATIONDOWNLOAD10 -> {
                return selectedId()
            }

            OPERATIONJSON -> {
                perform()
                return Unit
            }
            // Kinds 17 and 18 share createAdapter, which chooses the adapter type by kind.
            OPERATIONDOWNLOAD12 -> return createAdapter()
            OPERATIONDOWNLOAD13 -> return createAdapter()
            OPERATIONDOWNLOAD14 -> return target
            else -> return target
        }
    }

    /**
     * This is called only from kinds 10, 12 and 16. The else branch therefore handles kind 16
     * alone.
     */
    fun perform() {
        when (kind) {
            OPERATIONDOWNLOAD6 -> {
                val activity = target as ActivateTvActivity
                val viewModel = activity.viewModel
                // Token generation runs as a coroutine in the view model's scope, so it lives as
                // long as that view model rather than the activity.
                viewModel.viewModelScope.launch { TvTokenGenerationJob(viewModel).run() }
            }

            OPERATIONDOWNLOAD8 -> {
                val view = target as CountDownTimerView
                // With resending enabled, the second view replaces the first. Otherwise the first
                // is shown again if it was gone, and the second is hidden. In both cases the
                // finished listener is then called if it is set.
                if (view.resendEnabled) {
                    view.binding.first.visibility = View.GONE
                    view.binding.second.visibility = View.VISIBLE
                } else {
                    if (view.binding.first.visibility == View.GONE) {
                        view.binding.first.visibility = View.VISIBLE
                    }
                    view.binding.second.visibility = View.GONE
                }
                view.finishedListener?.invoke()
            }

            else -> {
                val viewModel = target as PaypalViewModel
                // Sets approvalResult to a fixed cancellation message and changes nothing else on
                // the view model.
                viewModel.approvalResult.value = "Order cancelled"
            }
        }
    }

    fun selectedId(): String? {
        return when (kind) {
            // Kind 13 reads the id from the CategoryFragment args. Every other kind, which in
            // practice is 14, reads it from the HighlightsFragment navArgs.
            OPERATIONDOWNLOAD9 -> (target as CategoryFragment).args.value.categoryId
            else -> (target as HighlightsFragment).navArgs.value.categoryId
        }
    }

    fun createAdapter(): AsyncListDiffer<Any> {
        return when (kind) {
            OPERATIONDOWNLOAD12 -> {
                // Kind 17 uses the HomeItemAdapter as the update target and diffs with a
                // ModelDiffCallback built from the fixed argument 29.
                AsyncListDiffer(
                    target as HomeItemAdapter,
                    ModelDiffCallback(29)
                )
            }

            else -> {
                // Any other kind, which in practice is 18, takes its diff callback from the
                // BaseAdapter through createState. Because generics are erased, the cast to
                // ItemCallback<Any> checks only the raw type, so an item type mismatch shows up
                // only when items are compared.
                AsyncListDiffer(
                    target as BaseAdapter,
                    (target as BaseAdapter).createState() as androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>
                )
            }
        }
    }
}
