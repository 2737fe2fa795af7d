// Reads kotlinx.coroutines internals: the collector context, ScopeCoroutine and the parent handle.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.adapter2

import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Category
import com.ixrorel.rabbithole.domain.model.Menu
import com.ixrorel.rabbithole.domain.model.PaymentMethod
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.presentation.components.TvNavigationDrawerView
import com.ixrorel.rabbithole.presentation.fragments.mobile.categories.CategoryFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.highlights.HighlightsFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.highlights.SeeAllHighlightsFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.home.HomeFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.method.PaymentMethodFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.watchlist.MyWatchListFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel.BrowseChannelDetailFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.seeall.BrowseSeeAllFragment
import com.ixrorel.rabbithole.util.NavDestinations
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Each kind fixes both the expected type of target and the handler. A mismatched target or
 * argument fails with ClassCastException. Kinds 0 to 11 are click callbacks, and any other
 * kind runs the coroutine-context fold.
 */
class ViewCallback(val target: Any, val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The click kinds ignore p1 and take the clicked item as p2, returning the handler's Unit. The
     * fold reads p1 as the running count and p2 as a context element, and returns the new count as
     * an Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 1 both go to onMenuClicked, which branches on kind again to pick the
                // target's type.
                onMenuClicked(p2 as Menu)
            }
            1 -> {
                onMenuClicked(p2 as Menu)
            }
            2 -> {
                // Kinds 2, 4 and 6 share onCategoryClicked, and kinds 3, 5, 8, 9, 10 and 11 share
                // onVideoClicked. Each helper branches on kind again.
                onCategoryClicked(p2 as Category)
            }
            3 -> {
                onVideoClicked(p2 as Video)
            }
            4 -> {
                onCategoryClicked(p2 as Category)
            }
            5 -> {
                onVideoClicked(p2 as Video)
            }
            6 -> {
                onCategoryClicked(p2 as Category)
            }
            7 -> {
                val m = p2 as PaymentMethod
                (target as PaymentMethodFragment).apply {
                    updateForPaymentMethod(m)
                    paymentMethodAdapter!!.notifyDataSetChanged()
                }
                Unit
            }
            8 -> {
                onVideoClicked(p2 as Video)
            }
            9 -> {
                onVideoClicked(p2 as Video)
            }
            10 -> {
                onVideoClicked(p2 as Video)
            }
            11 -> {
                onVideoClicked(p2 as Video)
            }
            else -> {
                // One fold step over an emission's context. Each element is matched by key against
                // the collector's own context.
                var index = (p1 as Number).toInt()
                val e = p2 as CoroutineContext.Element
                val key = e.key
                val h = target as SafeCollector<*>
                // value is the collector's element for the same key, or null when the collector's
                // context has none.
                val value = h.collectContext[key]
                // Job is the companion key. The emitting job may sit below the collecting job
                // inside ScopeCoroutine layers, so it is walked up rather than compared directly.
                if (key === Job) {
                    // Walk up through scope coroutines until the collecting job is reached
                    var node = e as Job?
                    val currentOrNull = value as Job?
                    while (node != null) {
                        // The walk stops at the collector's own job, or at the first job that is
                        // not a ScopeCoroutine, since only those layers are passed through.
                        if (node === currentOrNull || node !is ScopeCoroutine<*>) {
                            break
                        }
                        // A null parentHandle or parent ends the walk with node null.
                        node = node.parentHandle?.parent
                    }
                    // If the walk ended anywhere but the collector's job, the emission came from
                    // another coroutine. For example, emitting from a launch inside the flow stops
                    // at that launched job, so this throws. When neither side has a job, null
                    // matches null and the check passes.
                    if (node !== currentOrNull) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $node, expected child of $currentOrNull.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching job counts as one element, and no job on either side adds
                    // nothing.
                    if (currentOrNull != null) ++index
                } else {
                    // Any other element must be the very same instance as the collector's. A
                    // mismatch sets Int.MIN_VALUE, and the few increments left keep it negative.
                    // With all matches, a five-element context folded from 0 returns 5.
                    index = if (e !== value) Int.MIN_VALUE else index + 1
                }
                index
            }
        }
    }

    /**
     * Selection state lives in each fragment's adapter, and the fragment reloads afterwards. Any
     * kind other than 2, 4 and 6 does nothing here.
     */
    private fun onCategoryClicked(category: Category) {
        when (kind) {
            2 -> {
                (target as CategoryFragment).apply {
                    // The selection is set before observeCategories is called. A null adapter
                    // throws NullPointerException.
                    categoryAdapter!!.selectedItem = category.id
                    observeCategories()
                }
            }
            4 -> {
                (target as HighlightsFragment).apply {
                    highlightsAdapter!!.selectedItem = category.id
                    // The id is read back and cast to String, so selectedItem must hold a String
                    // here or ClassCastException is thrown.
                    observeHighlights(highlightsAdapter!!.selectedItem as String)
                }
            }
            6 -> {
                (target as HomeFragment).apply {
                    goToCategoryDetailFragment(category.id)
                }
            }
        }

    }

    /**
     * Kind 0 drives the phone activity and always closes the drawer before navigating. Kind 1
     * hands the menu unchanged to the TV drawer's listener.
     */
    private fun onMenuClicked(menu: Menu) {
        when (kind) {
            0 -> {
                (target as MainActivity).apply {
                    closeNavigationDrawer()
                    Log.e("MainActivity", "handleNavigation: $menu")
                    // The type decides first: channel and category use contentId as the target id,
                    // and any other type treats contentId as a slot number.
                    when (menu.type) {
                        "channel" -> {
                            navigateToChannel(menu.contentId)
                        }
                        "category" -> {
                            // A category menu opens the see-all screen with the menu's name as
                            // title and fixed vertical layout and video type.
                            navController.navigate(
                                R.id.seeAllFragment,
                                bundleOf(
                                    "cat_id" to menu.contentId,
                                    "content_view_type" to "vertical",
                                    "title" to menu.name,
                                    "type" to "video"
                                )
                            )
                        }
                        else -> when (menu.contentId) {
                            1 -> navigateToHome()
                            2 -> navController.navigate(
                                R.id.categoryFragment,
                                bundleOf("category_id" to mainViewModel.countryCode)
                            )
                            3 -> {
                                navController.navigate(R.id.liveMatchFragment)
                            }
                            4 -> {
                                navController.navigate(
                                    R.id.highlightsFragment,
                                    bundleOf("category_id" to mainViewModel.countryCode)
                                )
                            }
                            5 -> {
                                navController.navigate(R.id.aboutUsFragment)
                            }
                            else -> {
                                navController.navigate(R.id.liveMatchFragment)
                            }
                        }
                    }
                }
            }
            1 -> {
                (target as TvNavigationDrawerView).apply {
                    // With a null listener the click does nothing.
                    menuItemClickListener?.invoke(menu)
                }
            }
        }
    }

    /**
     * Every video kind opens the detail screen. Mobile kinds navigate through the fragment's
     * NavController with a video_id key. The TV kinds 10 and 11 instead post a destination with a
     * content_id key to the shared view model.
     */
    private fun onVideoClicked(video: Video) {
        when (kind) {
            3 -> {
                (target as ChannelDetailFragment).apply {
                    // Kind 3 also passes type video and has_auto_play false.
                    findNavController().navigate(
                        R.id.detailFragment, bundleOf(
                            "video_id" to video.videoId,
                            "type" to "video",
                            "has_auto_play" to false
                        )
                    )
                }
            }
            5 -> {
                (target as SeeAllHighlightsFragment).apply {
                    // Only video_id is passed, so this path supplies no type.
                    findNavController().navigate(
                        R.id.detailFragment, bundleOf(
                            "video_id" to video.videoId
                        )
                    )
                }
            }
            8 -> {
                (target as MyWatchListFragment).apply {
                    findNavController().navigate(
                        R.id.detailFragment, bundleOf(
                            "video_id" to video.videoId,
                            "type" to "video"
                        )
                    )
                }
            }
            9 -> {
                (target as SeeAllFragment).apply {
                    findNavController().navigate(
                        R.id.detailFragment, bundleOf(
                            "video_id" to video.videoId,
                            "type" to flag.value
                        )
                    )
                }
            }
            10 -> {
                (target as BrowseChannelDetailFragment).apply {
                    // Navigation is left to whatever observes navDestination, and postValue lets
                    // the post come from any thread.
                    mainViewModel.value.navDestination.postValue(
                        NavDestinations.VideoDetailDestination(
                            bundleOf(
                                "content_id" to video.videoId, "type" to "video"
                            )
                        )
                    )
                }
            }
            11 -> {
                (target as BrowseSeeAllFragment).apply {
                    // Same as kind 10, except the type is the fragment's own type.
                    mainViewModel.value.navDestination.postValue(
                        NavDestinations.VideoDetailDestination(
                            bundleOf(
                                "content_id" to video.videoId, "type" to type
                            )
                        )
                    )
                }
            }
        }
    }
}
