package app.theme;

import navigation.Navigator;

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

import pairs.QueryPair;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.carousel.CarouselView;
import com.ixrorel.rabbithole.data.remote.request.RedeemRequest;
import com.ixrorel.rabbithole.domain.model.PaymentMethod;
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel;
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity;
import com.ixrorel.rabbithole.presentation.components.CountDownTimerView;
import com.ixrorel.rabbithole.presentation.fragments.mobile.home.HomeFragment;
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
import com.ixrorel.rabbithole.utilities.CountDownTimerKtx;
import com.ixrorel.rabbithole.utilities.PaymentMethodType;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.a0_2;
import com.google.android.exoplayer2.ui.t_2;
import com.google.android.exoplayer2.ui.y_2;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.collect.ImmutableSet;
import com.paypal.android.platform.authsdk.otplogin.ui.error.OtpErrorFragment;
import com.paypal.checkout.paymentbutton.PaymentButton;

import actions.ClickAction;

import analytics.EventLogger;

import bindings.Binding;

import bundles.Bundles;

import kotlin.jvm.internal.Intrinsics;

import crashshield.CrashShield;

import databinding.ExpandableSectionBinding;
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

import dialogs.ClosableDialog;

import facebook.FacebookButton;
import facebook.SdkSettings;
import facebook.SdkState;

import app.home.browse.HomeItemAdapter;

import media.route.convert.HtmlUtils;

import java.util.HashSet;

import listeners.CarouselListener;

import app.adapter2.ObserverFunctionAdapter;

import app.payment.success.PaymentResultObserver;

import app.presentation.redeem.RedeemResultHandler;

import app.adapter.VideoSectionAdapter;


/**
 * Shared click listener; listenerType selects which action runs on the target object.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 28 each have a case, and any other value, including a
     * negative one, falls to the PaymentButton branch.
     */
    public final int listenerType;
    /**
     * The target is cast to the type its case expects. If the pairing with listenerType is wrong,
     * the click throws ClassCastException.
     */
    public final Object target;

    public ClickListener(Object target, int listenerType) {
        this.listenerType = listenerType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.listenerType;
        Object owner = this.target;
        switch (which) {
            case 0:
                CarouselView carouselView = (CarouselView) owner;
                int initialIndex = CarouselView.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(carouselView, "this$0");
                CarouselListener listener = carouselView.listener;
                if (listener != null) {
                    // The listener receives the index of the page shown now, read at click time.
                    listener.invoke(Integer.valueOf(((ViewPager2) carouselView.binding.viewPager).getCurrentItem()));
                    return;
                }
                return;
            case 1:
                InternalWebViewActivity internalWebViewActivity = (InternalWebViewActivity) owner;
                int webViewFlag = InternalWebViewActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(internalWebViewActivity, "this$0");
                internalWebViewActivity.finish();
                return;
            case 2:
                CountDownTimerView countDownTimerView = (CountDownTimerView) owner;
                int timerFlag = CountDownTimerView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(countDownTimerView, "this$0");
                CarouselListener resendListener = countDownTimerView.resendListener;
                if (resendListener != null) {
                    CountDownTimerKtx countDownTimerKtx = countDownTimerView.timer;
                    if (countDownTimerKtx != null) {
                        // The timer is reset before the resend callback runs. With no callback
                        // set, neither happens and the countdown is left untouched.
                        countDownTimerKtx.reset();
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    resendListener.invoke(view);
                    return;
                }
                return;
            case 3:
                HomeFragment homeFragment = (HomeFragment) owner;
                int homeTab = HomeFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The section shown is the one the view model holds as current, so it survives the
                // fragment's view being recreated.
                homeFragment.showSection(homeFragment.getViewModel().currentSection);
                return;
            case 4:
                VideoSectionAdapter videoSectionAdapter = (VideoSectionAdapter) this.target;
                Intrinsics.checkNotNullParameter(videoSectionAdapter, "this$0");
                CarouselListener headerClick = videoSectionAdapter.onHeaderClick;
                if (headerClick != null) {
                    headerClick.invoke("https://www.video-portal.example/");
                    return;
                }
                return;
            case 5:
                SubscriptionFailureFragment subscriptionFailureFragment = (SubscriptionFailureFragment) owner;
                Intrinsics.checkNotNullParameter(subscriptionFailureFragment, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://m.me/videoportal"));
                subscriptionFailureFragment.startActivity(intent);
                return;
            case 6:
                GoogleInAppPurchaseFragment googleInAppPurchaseFragment = (GoogleInAppPurchaseFragment) owner;
                int purchaseValue = GoogleInAppPurchaseFragment.initialValue;
                Intrinsics.checkNotNullParameter(googleInAppPurchaseFragment, "this$0");
                googleInAppPurchaseFragment.getViewModel().launchSubscriptionPurchase();
                return;
            case 7:
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) owner;
                int defaultIndex = PaymentMethodFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(paymentMethodFragment, "this$0");
                // Without a plan, this screen cannot continue: a snackbar is shown and the user is
                // sent back up. A missing payment method only shows a snackbar and keeps the user
                // here.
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
                SelectionAdapter methodAdapter = paymentMethodFragment.getPaymentMethodAdapter();
                Intrinsics.checkNotNull(methodAdapter);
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
                // throwUninitializedProperty is expected to throw. The following throw null only
                // marks the branch as ending, and would itself raise NullPointerException if
                // reached.
                if (emitter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsEmitter");
                    throw null;
                }
                PaymentMethodType.Companion companion = PaymentMethodType.Companion;
                // The analytics event is sent before the method type is resolved, so an
                // unsupported method is still logged before the snackbar appears.
                emitter.emit("payment_method", BundleKt.bundleOf(new Pair<>("page", "payment_method_fragment"), new Pair<>("selected_payment_method_id", paymentMethod.getId()), new Pair<>("selected_payment_method_name", companion.getPaymentMethodName(paymentMethod.getMethodType()))));
                // Each supported type opens its own destination with its own argument set. The
                // receiving screen must read the same keys and value types given here.
                PaymentMethodType paymentMethodType = companion.getType(paymentMethod.getMethodType());
                if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.Bkash.INSTANCE)) {
                    // Bkash gets the plan id as "package_id" and no "payment_method_id".
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.bkashPayFragment, BundleKt.bundleOf(new Pair<>("package_id", selectedPlan.getId()), new Pair<>("auto_renewable", autoRenewable), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.GPay.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    // GPay gets the whole plan and an Integer method id, but no "auto_renewable".
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.googleInAppPurchaseFragment, BundleKt.bundleOf(new Pair<>("subscription_plan", selectedPlan), new Pair<>("payment_method_id", Integer.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.GpDob.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    // GpDob passes "payment_method_id" as a String, while most other methods pass
                    // an Integer.
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.gpDobPayFragment, BundleKt.bundleOf(new Pair<>("subscription_plan", selectedPlan), new Pair<>("auto_renewable", autoRenewable), new Pair<>("payment_method_id", String.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.Paypal.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.paypalPaymentFragment, BundleKt.bundleOf(new Pair<>("subscription_plan", selectedPlan), new Pair<>("auto_renewable", autoRenewable), new Pair<>("payment_method_id", Integer.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.RobiDob.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    // RobiDob also passes the method id as a String, with the plan id as
                    // "package_id".
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.robiPaymentFragment, BundleKt.bundleOf(new Pair<>("package_id", selectedPlan.getId()), new Pair<>("auto_renewable", autoRenewable), new Pair<>("payment_method_id", String.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.SSL.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    // SSL always sends auto_renewable as FALSE, whatever the checkbox shows.
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.sslPayFragment, BundleKt.bundleOf(new Pair<>("package_id", selectedPlan.getId()), new Pair<>("auto_renewable", Boolean.FALSE), new Pair<>("payment_method_id", Integer.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.Banglalink.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.banglalinkPayFragment, BundleKt.bundleOf(new Pair<>("subscription_plan", selectedPlan), new Pair<>("auto_renewable", autoRenewable), new Pair<>("payment_method_id", Integer.valueOf(methodId)), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType())), null);
                } else if (Intrinsics.areEqual(paymentMethodType, PaymentMethodType.Nagad.INSTANCE)) {
                    int methodId = paymentMethod.getId();
                    HtmlUtils.findNavController(paymentMethodFragment).navigate(R.id.nagadPayFragment, BundleKt.bundleOf(new Pair<>("package_id", selectedPlan.getId()), new Pair<>("auto_renewable", autoRenewable), new Pair<>("content_id", paymentMethodFragment.getContentId()), new Pair<>("type", paymentMethodFragment.getPaymentType()), new Pair<>("payment_method_id", Integer.valueOf(methodId))), null);
                } else {
                    FragmentPaymentMethodBinding invalidBinding = paymentMethodFragment.binding;
                    Intrinsics.checkNotNull(invalidBinding);
                    ConstraintLayout invalidRoot = invalidBinding.root;
                    Intrinsics.checkNotNullExpressionValue(invalidRoot, "binding.root");
                    Snackbar.make(invalidRoot, R.string.invalid_payment_method, Snackbar.LENGTH_SHORT).show();
                }
                return;
            case 8:
                ExpandableSectionBinding sectionBinding = (ExpandableSectionBinding) owner;
                Intrinsics.checkNotNullParameter(sectionBinding, "$this_apply");
                View content = sectionBinding.content;
                int visibility = content.getVisibility();
                AppCompatImageView arrowIcon = sectionBinding.arrowIcon;
                // Only View.GONE (8) counts as collapsed. A content view left INVISIBLE is treated
                // as expanded and gets collapsed to GONE.
                if (visibility == 8) {
                    content.setVisibility(0);
                    arrowIcon.setImageResource(R.drawable.ic_arrow_up);
                    return;
                }
                content.setVisibility(8);
                arrowIcon.setImageResource(R.drawable.ic_arrow_down);
                return;
            case 9:
                RedeemCodeFragment redeemCodeFragment = (RedeemCodeFragment) owner;
                int redeemInt = RedeemCodeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(redeemCodeFragment, "this$0");
                FragmentRedeemCodeBinding codeBinding = redeemCodeFragment.binding;
                Intrinsics.checkNotNull(codeBinding);
                // String.valueOf on a null Editable yields the four characters "null", so a null
                // text counts as an invalid code, not an empty one.
                String code = String.valueOf(codeBinding.etRedeemCode.getText());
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
                    // The keyboard is hidden before the request, so the result message is not
                    // covered.
                    WindowInsetsControllerCompat keyboard = ViewCompat.getWindowInsetsController(redeemInput);
                    if (keyboard != null) {
                        keyboard.hide(WindowInsetsCompat.Type.ime());
                    }
                    RedeemCodeViewModel redeemCodeViewModel = redeemCodeFragment.getViewModel();
                    Context requireContext = redeemCodeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String deviceId = DeviceInfoUtils.getDeviceId(requireContext);
                    redeemCodeViewModel.getClass();
                    RedeemRequest redeemRequest = new RedeemRequest(code, 2, DeviceManager.getDeviceInfo(deviceId));
                    // Every valid tap starts a new request and adds a new observer. Observing with
                    // the view lifecycle owner ends that observation when the fragment's view is
                    // destroyed.
                    redeemCodeViewModel.repository.paymentByRedeemCode(redeemRequest).observe(redeemCodeFragment.getViewLifecycleOwner(), new ObserverFunctionAdapter(22, (Function1) new RedeemResultHandler(redeemCodeFragment)));
                    return;
                }
            case 10:
                PaymentSuccessFragment paymentSuccessFragment = (PaymentSuccessFragment) owner;
                Intrinsics.checkNotNullParameter(paymentSuccessFragment, "this$0");
                paymentSuccessFragment.getMainViewModel().repository.subscriptionPlanInfo().observe(paymentSuccessFragment.getViewLifecycleOwner(), new ObserverFunctionAdapter(25, new PaymentResultObserver(paymentSuccessFragment)));
                return;
            case 11:
                MyTransactionsFragment myTransactionsFragment = (MyTransactionsFragment) owner;
                Intrinsics.checkNotNullParameter(myTransactionsFragment, "this$0");
                // The plan screen opens only for a user without a subscription; for a subscriber
                // this click does nothing. The content id -1 and empty type are passed as they
                // stand.
                if (!myTransactionsFragment.getMainViewModel().hasSubscription()) {
                    HtmlUtils.findNavController(myTransactionsFragment).navigate(R.id.subscriptionPlanFragment, Bundles.bundleOf(new QueryPair("content_id", -1), new QueryPair("type", "")), null);
                    return;
                }
                return;
            case 12:
                TransactionViewHolder transactionHolder = (TransactionViewHolder) owner;
                Intrinsics.checkNotNullParameter(transactionHolder, "$this_apply");
                View details = transactionHolder.llDetails;
                int detailsVisibility = details.getVisibility();
                TextView toggleText = transactionHolder.btnViewOrHide;
                // Same rule as the expandable section: only GONE opens the details, and any other
                // visibility hides them and sets the label back.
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
                UserFactory userFactory = browseChannelDetailFragment.userFactory;
                // Login is checked first. A logged-out user gets no response at all, and only a
                // logged-in user without a subscription triggers firstState.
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
                        int videoId = browseVideoDetailFragment.getVideoId();
                        String videoType = browseVideoDetailFragment.getVideoType();
                        String subtitle = browseVideoDetailFragment.getSubtitle();
                        String imageUrl = browseVideoDetailFragment.getImageUrl();
                        ((BrowseMainViewModel) browseVideoDetailFragment.getBrowseViewModel()).navDestination.postValue(new NavDestinations.PlaybackVideoDestination(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("video_id", Integer.valueOf(videoId)), new kotlin.Pair<>("video_url", subtitle), new kotlin.Pair<>("video_type", videoType), new kotlin.Pair<>("video_title", imageUrl), new kotlin.Pair<>("channel_base_url", ""))));
                        return;
                    }
                } else {
                    return;
                }
            case 15:
                HomeItemAdapter homeItemAdapter = (HomeItemAdapter) this.target;
                Intrinsics.checkNotNullParameter(homeItemAdapter, "this$0");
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
                // Back is dispatched first and focus restored afterwards. With no browse activity
                // attached, only the back action happens.
                browseProfileFragment.requireActivity().onBackPressed();
                BrowseMainActivity browseActivity = browseProfileFragment.getBrowseActivity();
                if (browseActivity != null) {
                    browseActivity.restoreFocus();
                    return;
                }
                return;
            case 17:
                FacebookButton facebookButton = (FacebookButton) this.target;
                int buttonId = FacebookButton.DEFAULT_ID;
                // If CrashShield has flagged FacebookButton, the whole click is skipped: no event
                // is logged and neither listener runs.
                if (!CrashShield.isObjectCrashing(FacebookButton.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(facebookButton, "this$0");
                        Context context = facebookButton.getContext();
                        if (!CrashShield.isObjectCrashing(facebookButton)) {
                            // Logging has its own guard, so a failure there is recorded against
                            // this button and the click is still forwarded below.
                            try {
                                EventLogger eventLogger = new EventLogger(context, (String) null);
                                String eventName = facebookButton.analyticsEventName;
                                SdkState sdkState = SdkState.INSTANCE;
                                // The event is logged only when automatic app-event logging is
                                // enabled in the SDK settings.
                                if (SdkSettings.isAutoLogAppEventsEnabled()) {
                                    eventLogger.loggerImpl.logEvent(eventName, null);
                                }
                            } catch (Throwable e) {
                                CrashShield.handleThrowable(facebookButton, e);
                            }
                        }
                        View.OnClickListener internalListener = facebookButton.internalOnClickListener;
                        // The internal listener takes precedence; the external listener runs only
                        // when no internal one is set, never both.
                        if (internalListener != null) {
                            internalListener.onClick(view);
                        } else {
                            View.OnClickListener externalListener = facebookButton.externalOnClickListener;
                            if (externalListener != null) {
                                externalListener.onClick(view);
                            }
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(FacebookButton.class, e);
                        return;
                    }
                }
                return;
            case 18:
                ClosableDialog closableDialog = (ClosableDialog) this.target;
                int dialogStyle = ClosableDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(closableDialog, "this$0");
                closableDialog.cancel();
                return;
            case 19:
                DeviceAuthDialog dialog = (DeviceAuthDialog) owner;
                int authDialogValue = DeviceAuthDialog.l;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.m();
                return;
            case 20:
                ClickAction clickAction = (ClickAction) this.target;
                // Same guard as for the button: a flagged ClickAction class makes the click a
                // no-op, and any throwable from perform() is handed to CrashShield, never
                // rethrown.
                if (!CrashShield.isObjectCrashing(ClickAction.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(clickAction, "this$0");
                        clickAction.perform();
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(ClickAction.class, e);
                        return;
                    }
                }
                return;
            case 21:
                StyledPlayerControlView styledPlayerControlView = ((t_2) owner).c;
                Player player = styledPlayerControlView.player;
                if (player != null) {
                    TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                    // ExoPlayer track type 1 is audio. This drops every audio override, so audio
                    // selection goes back to automatic.
                    TrackSelectionOverrides overrides = trackSelectionParameters.trackSelectionOverrides.buildUpon().clearOverridesOfType(1).build();
                    // The parameters' disabled types set is copied into a mutable HashSet first,
                    // so that audio can be removed from it.
                    HashSet disabledTypes = new HashSet(trackSelectionParameters.disabledTrackTypes);
                    // Removing audio here re-enables the type if it was switched off; removing a
                    // type that is absent changes nothing.
                    disabledTypes.remove(1);
                    ((Player) Util.castNonNull(styledPlayerControlView.player)).setTrackSelectionParameters(trackSelectionParameters.buildUpon().setTrackSelectionOverrides(overrides).setDisabledTrackTypes(disabledTypes).build());
                    y_2 settingsAdapter = styledPlayerControlView.settingsAdapter;
                    String autoLabel = styledPlayerControlView.getResources().getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto);
                    settingsAdapter.b[1] = autoLabel;
                    styledPlayerControlView.settingsWindow.dismiss();
                    return;
                }
                return;
            case 22:
                com.google.android.exoplayer2.ui.x_2 viewHolder = (com.google.android.exoplayer2.ui.x_2) owner;
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
                // being rebound or removed, and it is passed on unchecked.
                viewHolder.d.onSettingViewClicked(viewHolder.getAdapterPosition());
                return;
            case 23:
                StyledPlayerControlView styledPlayerControlView2 = ((a0_2) owner).c;
                Player player2 = styledPlayerControlView2.player;
                if (player2 != null) {
                    TrackSelectionParameters trackSelectionParameters2 = player2.getTrackSelectionParameters();
                    // Track type 3 is text. Adding it to the disabled set switches subtitles off;
                    // if it is already disabled, the set stays as it was.
                    styledPlayerControlView2.player.setTrackSelectionParameters(trackSelectionParameters2.buildUpon().setDisabledTrackTypes(new ImmutableSet.Builder().addAll(trackSelectionParameters2.disabledTrackTypes).add(3).build()).build());
                    // The settings window is dismissed only after the new parameters are applied.
                    // With no player, nothing changes and the window stays open.
                    styledPlayerControlView2.settingsWindow.dismiss();
                    return;
                }
                return;
            case 24:
                com.google.android.material.sidesheet.f_2.c((com.google.android.material.sidesheet.f_2) this.target);
                return;
            case 25:
                com.google.android.material.textfield.c_2 clearTextDelegate = (com.google.android.material.textfield.c_2) owner;
                EditText editText = clearTextDelegate.i;
                // With no attached EditText, the click is ignored.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // q() runs even when the text was null and nothing was cleared.
                    clearTextDelegate.q();
                    return;
                }
                return;
            case 26:
                ((com.google.android.material.textfield.i_2) owner).u();
                return;
            case 27:
                com.google.android.material.textfield.t_2 passwordToggleDelegate = (com.google.android.material.textfield.t_2) owner;
                EditText editText2 = passwordToggleDelegate.f;
                if (editText2 != null) {
                    // The cursor position is read before the swap because changing the
                    // transformation method re-sets the text and moves the cursor; the saved end
                    // is put back afterwards.
                    int selectionEnd = editText2.getSelectionEnd();
                    EditText editText3 = passwordToggleDelegate.f;
                    // The field is hidden only when its transformation method is a
                    // PasswordTransformationMethod. Any other method, or none, counts as shown, so
                    // this click masks it.
                    boolean isHidden = editText3 != null && (editText3.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (isHidden) {
                        passwordToggleDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when the field has no selection, so the cursor is
                    // restored only for a real position.
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.q();
                    return;
                }
                return;
            case 28:
                ((OtpErrorFragment) owner).onActionClick(view);
                return;
            // Any listenerType without its own case ends here, so the target must be a
            // PaymentButton.
            default:
                ((PaymentButton) owner).startCheckout();
                return;
        }
    }
}
