/*
 * Routes one click to one of many unrelated actions on payment, profile, transaction, TV browse,
 * player settings and checkout screens, chosen by the integer type fixed at construction. The
 * single onClick switches on listenerType and casts the stored target to the class that branch
 * expects, so the constructor's pair must match. Most branches call back into the target's own
 * view model, view binding, navigation controller or callback. The listener holds no state beyond
 * its two final fields. Branches whose work reports later hand a result handler to a LiveData
 * observer tied to the fragment's view lifecycle.
 */
package app.theme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.remote.request.RedeemRequest;
import com.ixrorel.rabbithole.domain.model.PaymentMethod;
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel;
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure.SubscriptionFailureFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google.GoogleInAppPurchaseFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.method.PaymentMethodFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem.RedeemCodeFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem.RedeemCodeViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.transactions.MyTransactionsFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel.BrowseChannelDetailFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.profile.BrowseProfileFragment;
import com.ixrorel.rabbithole.util.DeviceManager;
import com.ixrorel.rabbithole.util.FirebaseAnalyticsEmitter;
import com.ixrorel.rabbithole.util.NavDestinations;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.PaymentMethodType;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.collect.ImmutableSet;
import com.paypal.android.platform.authsdk.otplogin.ui.error.OtpErrorFragment;
import com.paypal.checkout.paymentbutton.PaymentButton;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentPaymentMethodBinding;
import com.ixrorel.rabbithole.databinding.FragmentRedeemCodeBinding;
import app.category.SelectionAdapter;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import app.binding.TransactionViewHolder;

import device.DeviceInfoUtils;

import app.home.browse.HomeItemAdapter;

import media.route.convert.HtmlUtils;

import java.util.HashSet;

import app.adapter2.ObserverFunctionAdapter;

import app.payment.success.PaymentResultObserver;

import app.presentation.redeem.RedeemResultHandler;

import app.adapter.VideoSectionAdapter;


/**
 * Shared click listener; listenerType selects which action runs on the target object.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: each case below is one click, and any other value, including
     * a negative one, falls to the PaymentButton branch.
     */
    public final int listenerType;
    /**
     * Receiver for the chosen branch. Each branch casts it without an instanceof check, so a
     * target whose class does not match listenerType throws ClassCastException on the first click.
     * A null target fails the null checks in most branches.
     */
    public final Object target;

    /**
     * Stores both values as given with no validation. Picking a type that lands on the default
     * branch requires a PaymentButton target.
     */
    public ClickListener(Object target, int listenerType) {
        this.listenerType = listenerType;
        this.target = target;
    }

    /**
     * Runs once per click on the main thread. Every branch returns right after its action, so no
     * case falls through into the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.listenerType;
        Object owner = this.target;
        // Only the listed values have their own action. Any other value, for example 2, 3 or 8,
        // goes to the default PaymentButton branch.
        switch (which) {
            case 1:
                InternalWebViewActivity internalWebViewActivity = (InternalWebViewActivity) owner;
                int webViewFlag = InternalWebViewActivity.DEFAULT_FLAG;
                // checkNotNullParameter throws NullPointerException when the cast target is null,
                // before any side effect happens.
                Intrinsics.checkNotNullParameter(internalWebViewActivity, "this$0");
                // Closing the activity is the whole action, so the activity's back stack decides
                // which screen appears next.
                internalWebViewActivity.finish();
                return;
            case 4:
                VideoSectionAdapter videoSectionAdapter = (VideoSectionAdapter) this.target;
                Intrinsics.checkNotNullParameter(videoSectionAdapter, "this$0");
                // The callback is optional. When none is set, the click does nothing. Otherwise it
                // receives the fixed portal address as its only argument.
                Function1 bannerClick = videoSectionAdapter.getOnBannerClick();
                if (bannerClick != null) {
                    bannerClick.invoke("https://www.video-portal.example/");
                    return;
                }
                return;
            case 5:
                SubscriptionFailureFragment subscriptionFailureFragment = (SubscriptionFailureFragment) owner;
                Intrinsics.checkNotNullParameter(subscriptionFailureFragment, "this$0");
                // Builds an ACTION_VIEW intent for a fixed web address and leaves it to the system
                // to pick the app that opens it.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://m.me/videoportal"));
                subscriptionFailureFragment.startActivity(intent);
                return;
            case 6:
                GoogleInAppPurchaseFragment googleInAppPurchaseFragment = (GoogleInAppPurchaseFragment) owner;
                int purchaseValue = GoogleInAppPurchaseFragment.initialValue;
                Intrinsics.checkNotNullParameter(googleInAppPurchaseFragment, "this$0");
                // Only starts the purchase flow in the view model. Its outcome is reported
                // elsewhere, not through this listener.
                googleInAppPurchaseFragment.getViewModel().launchSubscriptionPurchase();
                return;
            case 7:
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) owner;
                int defaultIndex = PaymentMethodFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(paymentMethodFragment, "this$0");
                // The plan check comes first. Without a plan, the user sees the select-plan
                // message, and navigateUp then pops one level, so the payment-method screen is
                // never completed.
                if (paymentMethodFragment.getSubscriptionPlan() == null) {
                    FragmentPaymentMethodBinding planBinding = paymentMethodFragment.binding;
                    Intrinsics.checkNotNull(planBinding);
                    ConstraintLayout planRoot = planBinding.root;
                    Intrinsics.checkNotNullExpressionValue(planRoot, "binding.root");
                    Snackbar.make(planRoot, R.string.select_plan, Snackbar.LENGTH_SHORT).show();
                    HtmlUtils.findNavController(paymentMethodFragment).navigateUp();
                    return;
                }
                FragmentPaymentMethodBinding checkBinding = paymentMethodFragment.binding;
                Intrinsics.checkNotNull(checkBinding);
                // The checkbox state is read before the method check.
                boolean autoRenewable = checkBinding.cbAutoRenew.isChecked();
                SubscriptionPlan selectedPlan = paymentMethodFragment.getSubscriptionPlan();
                Intrinsics.checkNotNull(selectedPlan);
                // The selected method is read twice from the adapter: first to test for no
                // selection, then to use it. The adapter must be non-null or checkNotNull throws.
                SelectionAdapter methodAdapter = paymentMethodFragment.getPaymentMethodAdapter();
                Intrinsics.checkNotNull(methodAdapter);
                // A missing method keeps the user on this screen with a message. Unlike the
                // missing-plan case, there is no navigation.
                if ((PaymentMethod) methodAdapter.getSelectedItem() == null) {
                    FragmentPaymentMethodBinding methodBinding = paymentMethodFragment.binding;
                    Intrinsics.checkNotNull(methodBinding);
                    ConstraintLayout methodRoot = methodBinding.root;
                    Intrinsics.checkNotNullExpressionValue(methodRoot, "binding.root");
                    Snackbar.make(methodRoot, R.string.select_payment_method, Snackbar.LENGTH_SHORT).show();
                    return;
                }
                SelectionAdapter methodAdapter2 = paymentMethodFragment.getPaymentMethodAdapter();
                Intrinsics.checkNotNull(methodAdapter2);
                PaymentMethod paymentMethod = (PaymentMethod) methodAdapter2.getSelectedItem();
                Intrinsics.checkNotNull(paymentMethod);
                FirebaseAnalyticsEmitter emitter = paymentMethodFragment.analyticsEmitter;
                // Mirrors a Kotlin lateinit access. If the emitter was never injected, this throws
                // UninitializedPropertyAccessException and nothing is logged or navigated.
                if (emitter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsEmitter");
                    throw null;
                }
                PaymentMethodType.Companion companion = PaymentMethodType.Companion;
                // The event is emitted before routing. It is emitted even when the method type
                // turns out to be unknown and the invalid-method message is shown.
                emitter.emit("payment_method", BundleKt.bundleOf(new Pair<>("page", "payment_method_fragment"), new Pair<>("selected_payment_method_id", paymentMethod.getId()), new Pair<>("selected_payment_method_name", companion.getPaymentMethodName(paymentMethod.getMethodType()))));
                // The raw method type is mapped once to a PaymentMethodType singleton. Each
                // else-if compares against one singleton, so only the first match navigates.
                PaymentMethodType paymentMethodType = companion.getType(paymentMethod.getMethodType());
                if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.Bkash.INSTANCE)) {
                    // Arguments differ per destination. Some send the whole plan under
                    // subscription_plan, others only its id under package_id. This branch sends no
                    // payment_method_id and is the only one to omit it. Keep keys and value types
                    // in step with what each destination reads.
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.bkashPayFragment, BundleKt.bundleOf(new Pair<>("package_id", selectedPlan.getId()), new Pair<>("auto_renewable", autoRenewable), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.GPay.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    // This branch sends no auto_renewable, so the checkbox value read earlier is
                    // not passed on.
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.googleInAppPurchaseFragment, BundleKt.bundleOf(new Pair<>("subscription_plan", selectedPlan), new Pair<>("payment_method_id", Integer.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.GpDob.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    // The method id goes out as a String here, for example 7 becomes "7", while
                    // other branches pass an Integer under the same key.
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.gpDobPayFragment, BundleKt.bundleOf(new Pair<>("subscription_plan", selectedPlan), new Pair<>("auto_renewable", autoRenewable), new Pair<>("payment_method_id", String.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.Paypal.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.paypalPaymentFragment, BundleKt.bundleOf(new Pair<>("subscription_plan", selectedPlan), new Pair<>("auto_renewable", autoRenewable), new Pair<>("payment_method_id", Integer.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.RobiDob.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    // Like the previous branch, the id is a String, and only the plan's id is
                    // sent, not the plan object.
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.robiPaymentFragment, BundleKt.bundleOf(new Pair<>("package_id", selectedPlan.getId()), new Pair<>("auto_renewable", autoRenewable), new Pair<>("payment_method_id", String.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.SSL.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    // auto_renewable is fixed to FALSE here whatever the checkbox shows.
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.sslPayFragment, BundleKt.bundleOf(new Pair<>("package_id", selectedPlan.getId()), new Pair<>("auto_renewable", Boolean.FALSE), new Pair<>("payment_method_id", Integer.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.Banglalink.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.banglalinkPayFragment, BundleKt.bundleOf(new Pair<>("subscription_plan", selectedPlan), new Pair<>("auto_renewable", autoRenewable), new Pair<>("payment_method_id", Integer.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.Nagad.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    // Pair order inside bundleOf does not matter. Only the keys and values reach
                    // the destination.
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.nagadPayFragment, BundleKt.bundleOf(new Pair<>("package_id", selectedPlan.getId()), new Pair<>("auto_renewable", autoRenewable), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType()), new Pair<>("payment_method_id", Integer.valueOf(methodId))), null);
                } else {
                    // Reached when the type matches none of the handled singletons. The analytics
                    // event has already been sent, and no navigation happens.
                    FragmentPaymentMethodBinding invalidBinding = paymentMethodFragment.binding;
                    Intrinsics.checkNotNull(invalidBinding);
                    ConstraintLayout invalidRoot = invalidBinding.root;
                    Intrinsics.checkNotNullExpressionValue(invalidRoot, "binding.root");
                    Snackbar.make(invalidRoot, R.string.invalid_payment_method, Snackbar.LENGTH_SHORT).show();
                }
                return;
            case 9:
                RedeemCodeFragment redeemCodeFragment = (RedeemCodeFragment) owner;
                int redeemInt = RedeemCodeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(redeemCodeFragment, "this$0");
                FragmentRedeemCodeBinding codeBinding = redeemCodeFragment.binding;
                Intrinsics.checkNotNull(codeBinding);
                // String.valueOf turns a null Editable into the four-character text "null", which
                // then fails the length check below. Spaces are not trimmed and count toward the
                // length.
                String code = String.valueOf(codeBinding.etRedeemCode.getText());
                // An empty field gets its own message, separate from a wrong length.
                if (code.length() == 0) {
                    FragmentRedeemCodeBinding emptyBinding = redeemCodeFragment.binding;
                    Intrinsics.checkNotNull(emptyBinding);
                    NestedScrollView emptyRoot = emptyBinding.root;
                    Intrinsics.checkNotNullExpressionValue(emptyRoot, "binding.root");
                    Snackbar.make(emptyRoot, R.string.enter_redeem_code, Snackbar.LENGTH_SHORT).show();
                    return;
                } else if (code.length() != 16) {
                    FragmentRedeemCodeBinding invalidCodeBinding = redeemCodeFragment.binding;
                    Intrinsics.checkNotNull(invalidCodeBinding);
                    NestedScrollView invalidCodeRoot = invalidCodeBinding.root;
                    Intrinsics.checkNotNullExpressionValue(invalidCodeRoot, "binding.root");
                    Snackbar.make(invalidCodeRoot, R.string.enter_valid_redeem_code, Snackbar.LENGTH_SHORT).show();
                    return;
                } else {
                    FragmentRedeemCodeBinding inputBinding = redeemCodeFragment.binding;
                    Intrinsics.checkNotNull(inputBinding);
                    TextInputEditText redeemInput = inputBinding.etRedeemCode;
                    Intrinsics.checkNotNullExpressionValue(redeemInput, "binding.etRedeemCode");
                    // The controller can be null when the view is not attached to a window. The
                    // keyboard is then left as is, and the request still goes out.
                    WindowInsetsControllerCompat keyboard = ViewCompat.getWindowInsetsController(redeemInput);
                    if (keyboard != null) {
                        keyboard.hide(WindowInsetsCompat.Type.ime());
                    }
                    RedeemCodeViewModel redeemCodeViewModel = redeemCodeFragment.getViewModel();
                    Context requireContext = redeemCodeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String deviceId = DeviceInfoUtils.getDeviceId(requireContext);
                    redeemCodeViewModel.getClass();
                    // The request bundles the entered code, the literal 2 and device information
                    // built from this device's id.
                    RedeemRequest redeemRequest = new RedeemRequest(code, 2, DeviceManager.getDeviceInfo(deviceId));
                    // The result arrives through LiveData bound to the fragment's view lifecycle,
                    // so the handler stops receiving once that view is destroyed.
                    redeemCodeViewModel.repository.paymentByRedeemCode(redeemRequest).observe(redeemCodeFragment.getViewLifecycleOwner(), new ObserverFunctionAdapter(22, (Function1) new RedeemResultHandler(redeemCodeFragment)));
                    return;
                }
            case 10:
                PaymentSuccessFragment paymentSuccessFragment = (PaymentSuccessFragment) owner;
                Intrinsics.checkNotNullParameter(paymentSuccessFragment, "this$0");
                // Fetches the current subscription plan info and lets the observer act on it
                // within the fragment's view lifecycle.
                paymentSuccessFragment.getMainViewModel().repository.subscriptionPlanInfo().observe(paymentSuccessFragment.getViewLifecycleOwner(), new ObserverFunctionAdapter(25, new PaymentResultObserver(paymentSuccessFragment)));
                return;
            case 11:
                MyTransactionsFragment myTransactionsFragment = (MyTransactionsFragment) owner;
                Intrinsics.checkNotNullParameter(myTransactionsFragment, "this$0");
                // Acts only for users without a subscription. It opens plan selection with
                // content_id -1 and an empty type. Subscribed users' clicks do nothing.
                if (!myTransactionsFragment.getMainViewModel().hasSubscription()) {
                    HtmlUtils.findNavController(myTransactionsFragment).navigate(R.id.subscriptionPlanFragment, BundleKt.bundleOf(new Pair<>("content_id", -1), new Pair<>("type", "")), null);
                    return;
                }
                return;
            case 12:
                TransactionViewHolder transactionHolder = (TransactionViewHolder) owner;
                Intrinsics.checkNotNullParameter(transactionHolder, "$this_apply");
                View details = transactionHolder.llDetails;
                int detailsVisibility = details.getVisibility();
                TextView toggleText = transactionHolder.btnViewOrHide;
                // 8 is View.GONE and 0 is View.VISIBLE. A row that is INVISIBLE (4) counts as
                // shown, so one click hides it fully.
                if (detailsVisibility == 8) {
                    details.setVisibility(0);
                    toggleText.setText(R.string.hide_details);
                    return;
                }
                details.setVisibility(8);
                toggleText.setText(R.string.view_details);
                return;
            case 13:
                BrowseChannelDetailFragment browseChannelDetailFragment = (BrowseChannelDetailFragment) owner;
                int channelFlag = BrowseChannelDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(browseChannelDetailFragment, "this$0");
                // Three outcomes follow. A logged-out user gets nothing, a logged-in user without
                // a subscription triggers the first-state flag, and a subscriber gets a playback
                // destination. Each userFactory read repeats the lateinit check.
                UserFactory userFactory = browseChannelDetailFragment.userFactory;
                if (userFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userFactory");
                    throw null;
                } else if (userFactory.hasLoggedIn()) {
                    UserFactory userFactory2 = browseChannelDetailFragment.userFactory;
                    if (userFactory2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userFactory");
                        throw null;
                    } else if (!userFactory2.hasSubscription()) {
                        ((BrowseMainViewModel) browseChannelDetailFragment.getMainViewModel().getValue()).firstState.postValue(Boolean.TRUE);
                        return;
                    } else {
                        // Fields are read from the fragment only after both checks pass and are
                        // packed into the playback bundle posted as the next destination.
                        int intValue = browseChannelDetailFragment.getChannelId();
                        String channelType = browseChannelDetailFragment.getChannelType();
                        String titleText = browseChannelDetailFragment.getTitleText();
                        String descriptionText = browseChannelDetailFragment.getDescriptionText();
                        String imageUrlText = browseChannelDetailFragment.getImageUrlText();
                        ((BrowseMainViewModel) browseChannelDetailFragment.getMainViewModel().getValue()).navDestination.postValue(new NavDestinations.PlaybackVideoDestination(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("video_id", Integer.valueOf(intValue)), new kotlin.Pair<>("video_url", titleText), new kotlin.Pair<>("video_type", channelType), new kotlin.Pair<>("video_title", descriptionText), new kotlin.Pair<>("channel_base_url", imageUrlText))));
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                BrowseVideoDetailFragment browseVideoDetailFragment = (BrowseVideoDetailFragment) owner;
                int videoTabIndex = BrowseVideoDetailFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(browseVideoDetailFragment, "this$0");
                // Same login and subscription gate as the channel case, but it uses the browse
                // view model directly.
                UserFactory userFactory3 = browseVideoDetailFragment.userFactory;
                if (userFactory3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userFactory");
                    throw null;
                } else if (userFactory3.hasLoggedIn()) {
                    UserFactory userFactory4 = browseVideoDetailFragment.userFactory;
                    if (userFactory4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userFactory");
                        throw null;
                    } else if (!userFactory4.hasSubscription()) {
                        ((BrowseMainViewModel) browseVideoDetailFragment.getBrowseViewModel()).firstState.postValue(Boolean.TRUE);
                        return;
                    } else {
                        // The video bundle uses the same keys as the channel case, with
                        // channel_base_url set to an empty string.
                        int videoId = browseVideoDetailFragment.getVideoId();
                        String videoType = browseVideoDetailFragment.getVideoType();
                        String videoUrl = browseVideoDetailFragment.getVideoUrl();
                        String videoTitle = browseVideoDetailFragment.getVideoTitle();
                        ((BrowseMainViewModel) browseVideoDetailFragment.getBrowseViewModel()).navDestination.postValue(new NavDestinations.PlaybackVideoDestination(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("video_id", Integer.valueOf(videoId)), new kotlin.Pair<>("video_url", videoUrl), new kotlin.Pair<>("video_type", videoType), new kotlin.Pair<>("video_title", videoTitle), new kotlin.Pair<>("channel_base_url", ""))));
                        return;
                    }
                } else {
                    return;
                }
            case 15:
                HomeItemAdapter homeItemAdapter = (HomeItemAdapter) this.target;
                Intrinsics.checkNotNullParameter(homeItemAdapter, "this$0");
                // Same optional-callback pattern as the banner case. A missing callback makes the
                // click a no-op.
                kotlin.jvm.functions.Function1<Object, kotlin.Unit> itemClick = homeItemAdapter.getOnItemClick();
                if (itemClick != null) {
                    itemClick.invoke("https://www.video-portal.example/");
                    return;
                }
                return;
            case 16:
                BrowseProfileFragment browseProfileFragment = (BrowseProfileFragment) owner;
                int profileIndex = BrowseProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(browseProfileFragment, "this$0");
                // Back is pressed first, and focus is then restored on the browse activity. If the
                // fragment is no longer in a BrowseMainActivity, only the back press happens.
                browseProfileFragment.requireActivity().onBackPressed();
                BrowseMainActivity browseActivity = browseProfileFragment.getBrowseActivity();
                if (browseActivity != null) {
                    browseActivity.restoreFocus();
                    return;
                }
                return;
            case 21:
                StyledPlayerControlView styledPlayerControlView = ((StyledPlayerControlView.AudioTrackSelectionAdapter) owner).controlView;
                // With no player attached, the click neither changes tracks nor closes the
                // settings window.
                Player player = styledPlayerControlView.player;
                if (player != null) {
                    TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                    // Track type 1 is ExoPlayer's audio type. Clearing its overrides returns audio
                    // to automatic selection and leaves other types' overrides in place.
                    TrackSelectionOverrides overrides = trackSelectionParameters.trackSelectionOverrides.buildUpon().clearOverridesOfType(1).build();
                    // The disabled types are copied into a new mutable set so audio can be removed
                    // from it. This re-enables audio if it was disabled.
                    HashSet disabledTypes = new HashSet(trackSelectionParameters.disabledTrackTypes);
                    disabledTypes.remove(1);
                    ((Player) Util.castNonNull(styledPlayerControlView.player)).setTrackSelectionParameters(trackSelectionParameters.buildUpon().setTrackSelectionOverrides(overrides).setDisabledTrackTypes(disabledTypes).build());
                    StyledPlayerControlView.SettingsAdapter settingsAdapter = styledPlayerControlView.settingsAdapter;
                    String autoLabel = styledPlayerControlView.getResources().getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto);
                    // The settings list's second row label is updated to the library's "auto" text
                    // so the menu shows the new choice.
                    settingsAdapter.subTexts[1] = autoLabel;
                    // The popup closes only after the new parameters are set.
                    styledPlayerControlView.settingsWindow.dismiss();
                    return;
                }
                return;
            case 22:
                StyledPlayerControlView.SettingViewHolder viewHolder = (StyledPlayerControlView.SettingViewHolder) owner;
                // Forwards the row's adapter position. RecyclerView gives -1 (NO_POSITION) while
                // the holder's position is pending.
                viewHolder.controlView.onSettingViewClicked(viewHolder.getAdapterPosition());
                return;
            case 23:
                StyledPlayerControlView styledPlayerControlView2 = ((StyledPlayerControlView.TextTrackSelectionAdapter) owner).controlView;
                Player player2 = styledPlayerControlView2.player;
                if (player2 != null) {
                    TrackSelectionParameters trackSelectionParameters2 = player2.getTrackSelectionParameters();
                    // Track type 3 is ExoPlayer's text type. Adding it to the disabled set turns
                    // subtitles off, and because it is a set, repeated clicks leave it unchanged.
                    styledPlayerControlView2.player.setTrackSelectionParameters(trackSelectionParameters2.buildUpon().setDisabledTrackTypes(new ImmutableSet.Builder().addAll(trackSelectionParameters2.disabledTrackTypes).add(3).build()).build());
                    styledPlayerControlView2.settingsWindow.dismiss();
                    return;
                }
                return;
            // Passes the clicked view on so the fragment can react to the specific action view.
            case 28:
                ((OtpErrorFragment) owner).onActionClick(view);
                return;
            // Any type without its own case starts checkout on the target, which must then be a
            // PaymentButton.
            default:
                ((PaymentButton) owner).startCheckout();
                return;
        }
    }
}
