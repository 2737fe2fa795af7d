/*
 * Runs one of many unrelated UI, payment and cancellation actions, picked by the index given at
 * construction, with target cast to whatever type that action needs. An instance can be passed
 * anywhere a one-argument function is accepted. invoke then casts its argument according to the
 * same index, so the index, the target type and the argument type must agree or a
 * ClassCastException is thrown. Several indices hand off to onResendClick, onUserLoaded,
 * onListLoaded or the Throwable overload of invoke, and each of these switches on the index again
 * to choose its branch. Any index without its own branch ends up cancelling a
 * CancellationTokenSource target.
 */
package app.lambdas

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.liveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.mapper.VideoMapperKt
import com.ixrorel.rabbithole.domain.model.ChannelDetail
import com.ixrorel.rabbithole.domain.model.ChannelDetailData
import com.ixrorel.rabbithole.domain.model.Resolution
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.domain.model.User
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.domain.model.VideoDetailData
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.presentation.activities.tv.search.BrowseSearchViewModel
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity
import com.ixrorel.rabbithole.presentation.components.CountDownTimerView
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.method.PaymentMethodFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions.MySubscriptionFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel.BrowseChannelDetailFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.live.BrowseLiveMatchFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.profile.BrowseProfileFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.search.BrowseSearchFragment
import com.ixrorel.rabbithole.util.NavDestinations
import com.ixrorel.rabbithole.utilities.DateTimeUtils
import com.ixrorel.rabbithole.utilities.SubscriptionCycle
import com.google.android.gms.tasks.CancellationTokenSource
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog
import device.DeviceInfoUtils
import okhttp3.Call
import app.payment.banglalink.blinkPayment
import app.search.search
import app.tv.detail.SeasonClickListener
import app.tv.detail.TabFocusListener

/**
 * Passing arity 1 to Lambda lets an instance serve as a Function1. Both fields are read-only, so a
 * given instance runs the same branch on every call.
 */
class ActionCallback : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Chooses the branch in every method. Each index expects its own concrete type for target and
     * for the argument.
     */
    val index: Int
    /**
     * Receiver of the chosen action. It may be a fragment, view model, view, collection, function,
     * network call or cancellation source, and it is cast without a type check.
     */
    val target: Any?

    constructor(target: Any?, index: Int) : super(1) {
        this.index = index
        this.target = target
    }

    /**
     * Index 10 retries the OTP payment right away. Every other index, in practice 11, goes through
     * the date-of-birth flow, which has a retry limit.
     */
    fun onResendClick(view: View) {
        when (index) {
            // Clears the invalid-OTP message and the entered code and shows the loader before the
            // payment request is sent again.
            10 -> {
                val fragment = target as BanglalinkPayFragment
                fragment.binding.containerOtp.tvInvalidOtp.visibility = View.GONE
                fragment.binding.containerOtp.otpCode.setOTP("")
                fragment.binding.piLoading.show()
                // Hides the soft keyboard through the OTP field's insets controller. When no
                // controller is returned, the safe call skips this step.
                ViewCompat.getWindowInsetsController(fragment.binding.containerOtp.otpCode)
                    ?.hide(WindowInsetsCompat.Type.ime())
                val model = fragment.viewModel
                val id = fragment.plan.id
                val isAutoRenew = fragment.isAutoRenew
                val deviceId = device.DeviceInfoUtils.getDeviceId(fragment.requireContext())
                // The payment suspend call runs in the view model's scope, so it is cancelled when
                // that view model is cleared, not when the fragment is.
                model.viewModelScope.launch { model.blinkPayment(isAutoRenew, deviceId, id) }
            }
            else -> {
                val fragment = target as GpDobPayFragment
                fragment.binding.containerOtp.tvInvalidOtp.visibility = View.GONE
                // A step of 3 or less still allows another PIN request. At 4 or more, a snackbar
                // is shown and the fragment is popped off the back stack.
                if (fragment.viewModel.dobStep <= 3) {
                    fragment.binding.containerOtp.otpCode.setOTP("")
                    fragment.requestPin()
                } else {
                    Snackbar.make(fragment.binding.root, R.string.maximum_attempts, Snackbar.LENGTH_SHORT).show()
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * A null user is ignored in both branches. Index 14 fills the subscriptions screen, and every
     * other index, in practice 18, fills the TV profile name and email.
     */
    fun onUserLoaded(user: User?) {
        when (index) {
            14 -> if (user != null) {
                val binding = (target as MySubscriptionFragment).binding
                val email = user.email
                // Fall back to the mobile number when no e-mail is set
                binding.tvUserContact.text = if (email.isEmpty()) user.mobile else email
            }
            else -> if (user != null) {
                val fragment = target as BrowseProfileFragment
                fragment.binding.tvName.text = user.name
                fragment.binding.tvEmail.text = user.email
            }
        }
    }

    /**
     * A null list changes nothing at index 9. In the search branch, a null or empty list only
     * clears hasResults.
     */
    @Suppress("UNCHECKED_CAST")
    fun onListLoaded(list: List<*>?) {
        when (index) {
            9 -> if (list != null) {
                val fragment = target as ChannelDetailFragment
                // Selects the first resolution only when nothing is selected yet, so later list
                // updates keep the user's choice. An empty list leaves the selection null.
                if (fragment.resolutionAdapter!!.selectedItem == null) {
                    fragment.resolutionAdapter!!.selectedItem = list.firstOrNull() as Resolution?
                }
                fragment.resolutionAdapter!!.differ.submitList(list as List<Resolution>)
            }
            else -> if (list != null && list.isNotEmpty()) {
                // Used for index 19. The rows adapter is cleared and then given a single row, so
                // each result set replaces the previous one.
                val fragment = target as BrowseSearchFragment
                fragment.hasResults = true
                fragment.rowsAdapter!!.clear()
                // The row title is the literal prefix followed by the current query, for example
                // "Search Results: cats".
                fragment.rowsAdapter!!.add(VideoMapperKt.toSearchRow(list as List<Video>, "Search Results: " + fragment.query))
            } else {
                (target as BrowseSearchFragment).hasResults = false
            }
        }
    }

    /**
     * Main dispatch. Branches that return a value give back a Boolean, a LiveData, a String or a
     * Throwable, and all other branches fall through to return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val unit = Unit
        when (index) {
            // Indices 0, 3, 23, 25 and any unlisted index go to the Throwable overload. The
            // argument is only cast there and is never read.
            0 -> invoke(value as Throwable?)
            1 -> {
                val entry = value as Map.Entry<*, *>
                // Returns true when the entry's view has a transition name found in the target
                // collection. A view without a transition name is checked as null.
                return (target as Collection<*>).contains(ViewCompat.getTransitionName(entry.value as View))
            }
            // setValue has to run on the main thread, so this branch may only be invoked there.
            2 -> (target as MutableLiveData<Any?>).setValue(value)
            3 -> invoke(value as Throwable?)
            // The dialog is dismissed before the stored no-argument function runs, so that
            // function never sees the dialog still on screen.
            5 -> {
                (value as MaterialDialog).dismiss()
                (target as () -> Any?).invoke()
            }
            6 -> {
                val plan = value as SubscriptionPlan
                // Returns the repository result for the chosen plan's id, passing the fixed second
                // argument 2.
                return (target as MainViewModel).repository.getPaymentMethods(plan.id, 2)
            }
            7 -> {
                val query = value as String
                val model = target as BrowseSearchViewModel
                // The builder runs on the view model scope's context with Dispatchers.IO added, so
                // the search runs off the main thread and stops when the view model is cleared.
                return liveData<List<*>>(model.viewModelScope.coroutineContext + Dispatchers.IO) {
                    search(model, query)
                }
            }
            8 -> {
                // Milliseconds are turned into whole seconds by integer division. For example,
                // 65400 becomes 65, and the cast to Double happens only after that truncation.
                val millis = (value as Number).toLong()
                val countDownTimerView = target as CountDownTimerView
                val visibility = countDownTimerView.binding.first.visibility
                val binding = countDownTimerView.binding
                // When the timer ticks while the first view is hidden, the first view is shown
                // again and the second one is hidden.
                if (visibility == View.GONE) {
                    binding.first.visibility = View.VISIBLE
                    binding.second.visibility = View.GONE
                }
                (binding.first as CircularProgressIndicator).setCurrentProgress((millis / 1000L).toDouble())
            }
            9 -> onListLoaded(value as List<*>?)
            10, 11 -> onResendClick(value as View)
            12 -> {
                val plan = value as SubscriptionPlan?
                if (plan != null) {
                    val fragment = target as PaymentMethodFragment
                    fragment.subscriptionPlan = plan
                    // Only a status of exactly 1 counts as auto-renew; the box is set from the
                    // flag, not from the plan.
                    fragment.autoRenewEnabled = plan.autoRenewStatus == 1
                    // The checkbox is set before updateAutoRenewVisibility runs, so that call sees
                    // the flag it just received.
                    fragment.binding.cbAutoRenew.isChecked = fragment.autoRenewEnabled
                    fragment.updateAutoRenewVisibility()
                    fragment.binding.tvPackageName.text = plan.packageName
                    // Currency and amount are joined with one space. A plan with currency "USD"
                    // and amount 5 shows "USD 5".
                    fragment.binding.tvAmount.text = "${plan.currency} ${plan.amount}"
                    val subscriptionCycle = SubscriptionCycle.getCycle(plan.cycle)
                    // Custom cycles pass duration times 1000 to getRenewDate. Every other cycle
                    // passes duration truncated to an Int to getCalculatedDate.
                    val expiryText = "Your subscription will be expired on " +
                        if (subscriptionCycle is SubscriptionCycle.Custom) DateTimeUtils.getRenewDate(plan.duration * 1000)
                        else DateTimeUtils.getCalculatedDate(plan.duration.toInt())
                    fragment.binding.tvExpiryDate.text = expiryText
                }
            }
            13 -> {
                val bool = value as Boolean
                // The web view activity opens only when the value is true. A false value does
                // nothing.
                if (bool) {
                    val fragment = target as AccountDeleteFragment
                    val intent = Intent(fragment.activity, InternalWebViewActivity::class.java)
                    intent.putExtra("internal_intent_url", "https://www.videoportal.example/legal?tab=GDPR")
                    fragment.startActivity(intent)
                }
            }
            14 -> onUserLoaded(value as User?)
            15 -> {
                val data = value as ChannelDetailData
                val currentChannel = data.currentChannel
                if (currentChannel != null) {
                    val fragment = target as BrowseChannelDetailFragment
                    fragment.titleText = currentChannel.title
                    fragment.relatedAdapter!!.differ.submitList(data.videos)
                    fragment.binding.ivChannelDetail.load(currentChannel.poster)
                    fragment.binding.tvTitle.text = currentChannel.title
                    fragment.binding.tvDescription.text = currentChannel.description
                    fragment.binding.btnWatchNow.requestFocus()
                    // Old tags are removed before new ones are added, so repeated emissions do not
                    // stack up duplicate tag views. None of these tags shows a divider.
                    fragment.binding.flexTags.removeAllViews()
                    for (tag in currentChannel.tags) {
                        val binding = fragment.binding
                        val context = fragment.requireContext()
                        binding.flexTags.addView(DeviceInfoUtils.createTagView(context, tag, false))
                    }
                }
            }
            16 -> {
                val data = value as VideoDetailData?
                if (data != null) {
                    val videoDetail = data.videoDetail
                    if (videoDetail != null) {
                        val fragment = target as BrowseVideoDetailFragment
                        fragment.videoTitle = videoDetail.title
                        fragment.videoUrl = videoDetail.videoUrl
                        // Series are played from their episodes, so the watch button is hidden
                        if (videoDetail.contentType.lowercase(Locale.ROOT) == "series") {
                            fragment.binding.btnWatchNow.visibility = View.GONE
                        } else {
                            fragment.binding.btnWatchNow.visibility = View.VISIBLE
                            fragment.binding.btnWatchNow.requestFocus()
                        }
                        // With seasons there are three tabs and the Episodes section is shown.
                        // Without seasons there are two tabs and the Related section is shown.
                        if (data.seasons.isNotEmpty()) {
                            fragment.setupOptionTabs(listOf("Episodes", "Related", "Detail"))
                            // Takes the season whose id matches the video's seasonId, or else the
                            // first season. Because the list is non-empty here, the result is null
                            // only in theory.
                            val selectedSeason = data.seasons.firstOrNull { it.id == videoDetail.seasonId }
                                ?: data.seasons.firstOrNull()
                            fragment.episodesAdapter!!.differ.submitList(data.episodes)
                            fragment.episodesAdapter!!.notifyDataSetChanged()
                            val seasons = data.seasons
                            fragment.binding.llSeasons.removeAllViews()
                            seasons.forEachIndexed { position, season ->
                                val context = fragment.requireContext()
                                val seasonView = LayoutInflater.from(context)
                                    .inflate(R.layout.simple_browse_season_item, null, false)
                                // The view id is set to the season id, so selectedSeasonId and the
                                // click and focus listeners identify a season by its view's id.
                                seasonView.id = season.id
                                // The episode's season, or else the first one, starts out selected
                                if (season.id == selectedSeason?.id) {
                                    fragment.selectedSeasonId = seasonView.id
                                    seasonView.setBackgroundResource(R.drawable.bg_button_selection)
                                }
                                seasonView.setOnClickListener(SeasonClickListener(fragment, seasonView))
                                val tvSeason = seasonView.findViewById<TextView>(R.id.tvSeason)
                                if (tvSeason != null) {
                                    tvSeason.text = season.name
                                }
                                seasonView.onFocusChangeListener = TabFocusListener(seasonView, fragment)
                                fragment.binding.llSeasons.addView(seasonView)
                            }
                            // Runs after every season view has been added and the selection has
                            // been marked.
                            fragment.updateSectionVisibility(showEpisodes = true)
                        } else {
                            fragment.setupOptionTabs(listOf("Related", "Detail"))
                            fragment.updateSectionVisibility(showRelated = true)
                        }
                        fragment.relatedAdapter!!.differ.submitList(data.relatedVideos)
                        fragment.castsAdapter!!.differ.submitList(videoDetail.castingInfo)
                        fragment.castsAdapter!!.notifyDataSetChanged()
                        fragment.binding.tvTitle.text = videoDetail.title
                        fragment.binding.tvDescription.text = videoDetail.description
                        fragment.binding.ivVideoDetail.load(videoDetail.image)
                        val tags = VideoMapperKt.toTags(videoDetail)
                        fragment.binding.flexTags.removeAllViews()
                        tags.forEachIndexed { position, tag ->
                            val showDivider = position > 0
                            val binding = fragment.binding
                            val context = fragment.requireContext()
                            binding.flexTags.addView(DeviceInfoUtils.createTagView(context, tag, showDivider))
                        }
                    }
                }
            }
            17 -> {
                val detail = value as ChannelDetail
                val viewModel = (target as BrowseLiveMatchFragment).mainViewModel
                val bundle = bundleOf("content_id" to detail.channelId, "type" to "channel")
                // postValue sends the destination to observers on the main thread, so this branch
                // can run from any thread.
                viewModel.navDestination.postValue(NavDestinations.ChannelDetailDestination(bundle))
            }
            18 -> onUserLoaded(value as User?)
            19 -> onListLoaded(value as List<*>?)
            // Placeholder for a collection that contains itself
            20 -> return if (value === target) "(this Collection)" else value.toString()
            // IntRange bounds are inclusive. With target "abcdef" and range 0..2, the result is
            // "abc".
            22 -> return (target as CharSequence).substring(value as IntRange)
            23 -> invoke(value as Throwable?)
            24 -> {
                val exception = value as Throwable
                val factory = target as (Throwable) -> Throwable
                // The recreated exception is kept only if it carries the original message
                return runCatching {
                    val newException = factory(exception)
                    // Keeps the new exception when its message matches the original or equals the
                    // original's toString(). For IOException("x"), the message "x" or
                    // "java.io.IOException: x" is kept, while a null message gives null. A factory
                    // that throws also gives null.
                    if (exception.message != newException.message && newException.message != exception.toString()) null
                    else newException
                }.getOrNull()
            }
            25 -> invoke(value as Throwable?)
            else -> invoke(value as Throwable?)
        }
        return unit
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(th: Throwable?) {
        when (index) {
            // Resumes the suspended coroutine with Unit. If the same continuation is resumed a
            // second time, it throws.
            23 -> (target as Continuation<Unit>).resume(Unit)
            // Cancels the OkHttp call. Any other index, including 0, 3 and 24's neighbours without
            // branches, cancels a CancellationTokenSource.
            25 -> (target as Call).cancel()
            else -> (target as CancellationTokenSource).cancel()
        }
    }
}
