/*
 * Runs a payment flow for one subscription package, which arrives through navigation arguments.
 * bindViews checks and binds the phone-number step, the OTP step, the payment-success panel and a
 * summary card. onViewCreated prepares these views and wires each button to a listener class given
 * this fragment, then always opens an auto-renew dialog whose renew row is hidden for non-renewing
 * and fixed-term cycles. sendOtp packs the phone number with the fragment's requestId,
 * requestNumber, hash and payOption into a GpDobPayRequest and observes the result with the view's
 * lifecycle owner. Arguments, package and ViewModel are all resolved lazily, on first use.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.gp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.h_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBinding;

import autorenew.AutoRenewToggleListener;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.model.SubscriptionPackage;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import databinding.DialogAutoRenewSubscriptionBinding;
import databinding.FragmentGpDobPayBinding;
import databinding.PaymentSuccessBinding;
import databinding.StepContainerBinding;

import dialog.AppDialog;

import ext.DialogViews;
import ext.TextStyles;

import gppay.AutoRenewDialogClickListener;
import gppay.BaseBindingFragment;
import gppay.GpDobPayFragmentArgs;
import gppay.GpDobPayRequest;
import gppay.PhoneNumberWatcher;
import gppay.PhoneStepClickListener;

import in.aabhasjindal.otptextview.OtpTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import observer.GpDobPayResultObserver;

import otp.OtpCloseClickListener;
import otp.OtpConfirmClickListener;
import otp.OtpResendClickListener;

import subscription.SubscriptionCycle;

import success.PaymentSuccessNoListener;
import success.PaymentSuccessYesListener;

import util.Extensions;

public final class GpDobPayFragment extends BaseBindingFragment {

    /**
     * Nothing is read until the first getValue. ArgumentsGetter then throws IllegalStateException
     * if the fragment has no arguments Bundle, so this must not be read before arguments are set.
     */
    public final NavArgsLazy<GpDobPayFragmentArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(GpDobPayFragmentArgs.class), new ArgumentsGetter(this));
    /**
     * Default LazyKt.lazy is synchronized and caches its first result, so the package is taken
     * from navArgs once and reused by every later getSubscriptionPackage call.
     */
    public final Lazy subscriptionPackageLazy = LazyKt.lazy(new SubscriptionPackageGetter());
    /**
     * Assigned in the constructor; the ViewModel itself is not created until getViewModel first
     * reads this.
     */
    public final Lazy viewModelLazy;
    /**
     * autoRenewChecked starts false and is cleared again at the top of every showAutoRenewDialog
     * call. onViewCreated sets hideAutoRenew true for non-renewing and fixed-term cycles, and the
     * dialog then hides its auto-renew row.
     */
    public boolean autoRenewChecked, hideAutoRenew;
    /**
     * sendOtp reads requestId at call time and sends it as it is, so an empty string goes out if
     * nothing has assigned it.
     */
    public String pendingPhone = "", requestId = "";
    /**
     * requestNumber starts at -1 and payOption at 0; sendOtp copies both into each request at the
     * moment it is called.
     */
    public int requestNumber = -1, counter, payOption;
    /**
     * Sent with every OTP request and empty until assigned.
     */
    public String hash = "";


    public GpDobPayFragment() {
        // The layout id goes to BaseBindingFragment; bindViews below expects this layout's view
        // tree, with a NestedScrollView as its root.
        super(R.layout.fragment_gp_dob_pay);
        // The store comes from this fragment itself, through FragmentGetter wrapped by
        // ViewModelStoreGetter, so the ViewModel is scoped to this fragment. The null factory
        // producer makes createViewModelLazy use the fragment's default factory.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GpDopPayViewModel.class), new ViewModelStoreGetter(new FragmentGetter(this)), null);

    }

    /**
     * Inner rather than static because invoke reads the enclosing fragment's navArgs; it is the
     * producer behind subscriptionPackageLazy.
     */
    private final class SubscriptionPackageGetter extends Lambda implements Function0 {

        SubscriptionPackageGetter() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The first call forces navArgs, so a missing arguments Bundle surfaces here as
            // ArgumentsGetter's IllegalStateException.
            return ((GpDobPayFragmentArgs) navArgs.getValue()).subscriptionPackage;
        }
    }

    /**
     * Checks every view the screen needs in a fixed order: the OTP step, then the payment-success
     * panel, then the phone step, then the top-level views. FragmentGpDobPayBinding is returned
     * only if all of them are present. The first missing view in that order ends the method with
     * NullPointerException naming its resource. For a child of a container, the name comes from
     * that container's resources; for anything else, from the root view's.
     */
    @Override
    public ViewBinding bindViews(View view) {

        // Tracks the id of the first missing view for the error message.
        int i = R.id.containerOtp;
        // If the OTP container itself is absent, control skips the whole block with i still at
        // containerOtp, and the final throw reports that id.
        View containerOtp = h_2.d(view, R.id.containerOtp);
        // Leaving this block, whether by break or by running off its end, always reaches the throw
        // below that uses i. Success exits only through the return deep inside.
        lookup:
        {
            if (containerOtp != null) {
                // Set by whichever OTP child check fails first and reported immediately, without
                // going back to the root view.
                int otpChildId;
                MaterialButton btnClose = (MaterialButton) h_2.d(containerOtp, R.id.btnClose);
                if (btnClose != null) {
                    MaterialButton btnConfirm = (MaterialButton) h_2.d(containerOtp, R.id.btnConfirm);
                    if (btnConfirm != null) {
                        MaterialButton btnResend = (MaterialButton) h_2.d(containerOtp, R.id.btnResend);
                        if (btnResend != null) {
                            // The cast runs only after the first three children are found. A
                            // container that is not a ConstraintLayout fails with
                            // ClassCastException instead of the missing-view error.
                            ConstraintLayout constraintLayout = (ConstraintLayout) containerOtp;
                            OtpTextView otvCode = (OtpTextView) h_2.d(containerOtp, R.id.otvCode);
                            // otvCode is checked before the three text views, so if several views
                            // are missing, the code view is the one reported.
                            if (otvCode != null) {
                                MaterialTextView tvEnterYourPhone = (MaterialTextView) h_2.d(containerOtp, R.id.tvEnterYourPhone);
                                if (tvEnterYourPhone != null) {
                                    MaterialTextView tvInvalidOtp = (MaterialTextView) h_2.d(containerOtp, R.id.tvInvalidOtp);
                                    if (tvInvalidOtp != null) {
                                        MaterialTextView tvPayYourMobileBalance = (MaterialTextView) h_2.d(containerOtp, R.id.tvPayYourMobileBalance);
                                        if (tvPayYourMobileBalance != null) {
                                            // The step's ConstraintLayout is passed twice.
                                            // btnResend takes the fourth position, where the phone
                                            // step passes etPhoneNumber; the two casts of
                                            // auxiliaryView in onStop and onViewCreated match
                                            // those types.
                                            StepContainerBinding otpBinding = new StepContainerBinding(constraintLayout, btnClose, btnConfirm, btnResend, constraintLayout,
                                                    otvCode, tvEnterYourPhone, tvInvalidOtp, tvPayYourMobileBalance);
                                            // Reached only when the whole OTP step was found; the
                                            // success panel is checked next.
                                            View containerPaymentSuccess = h_2.d(view, R.id.containerPaymentSuccess);
                                            if (containerPaymentSuccess != null) {
                                                int successChildId;
                                                MaterialButton btnNo = (MaterialButton) h_2.d(containerPaymentSuccess, R.id.btnNo);
                                                if (btnNo != null) {
                                                    MaterialButton btnYes = (MaterialButton) h_2.d(containerPaymentSuccess, R.id.btnYes);
                                                    if (btnYes != null) {
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) containerPaymentSuccess;
                                                        // The ids tvEnterYourPhone and
                                                        // tvPayYourMobileBalance repeat in all three
                                                        // containers, so each lookup is passed its own
                                                        // container rather than the root view.
                                                        MaterialTextView tvEnterYourPhone2 = (MaterialTextView) h_2.d(containerPaymentSuccess, R.id.tvEnterYourPhone);
                                                        if (tvEnterYourPhone2 != null) {
                                                            MaterialTextView tvPayYourMobileBalance2 = (MaterialTextView) h_2.d(containerPaymentSuccess, R.id.tvPayYourMobileBalance);
                                                            if (tvPayYourMobileBalance2 != null) {
                                                                // The panel's ConstraintLayout appears twice in the
                                                                // argument list, as in the step bindings.
                                                                PaymentSuccessBinding successBinding = new PaymentSuccessBinding(constraintLayout2, btnNo, btnYes,
                                                                        constraintLayout2, tvEnterYourPhone2, tvPayYourMobileBalance2);
                                                                View containerPhoneNumber = h_2.d(view, R.id.containerPhoneNumber);
                                                                if (containerPhoneNumber != null) {
                                                                    int phoneChildId;
                                                                    MaterialButton btnCancel = (MaterialButton) h_2.d(containerPhoneNumber, R.id.btnCancel);
                                                                    if (btnCancel != null) {
                                                                        MaterialButton btnNext = (MaterialButton) h_2.d(containerPhoneNumber, R.id.btnNext);
                                                                        if (btnNext != null) {
                                                                            // etPhoneNumber later gets a PhoneNumberWatcher in
                                                                            // onViewCreated and has its keyboard hidden in
                                                                            // onStop, both through the phone binding's
                                                                            // auxiliaryView.
                                                                            TextInputEditText etPhoneNumber = (TextInputEditText) h_2.d(containerPhoneNumber, R.id.etPhoneNumber);
                                                                            if (etPhoneNumber != null) {
                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) containerPhoneNumber;
                                                                                TextInputLayout tlLPhoneNumber = (TextInputLayout) h_2.d(containerPhoneNumber, R.id.tlLPhoneNumber);
                                                                                if (tlLPhoneNumber != null) {
                                                                                    MaterialTextView tvEnterYourPhone3 = (MaterialTextView) h_2.d(containerPhoneNumber, R.id.tvEnterYourPhone);
                                                                                    if (tvEnterYourPhone3 != null) {
                                                                                        MaterialTextView tvInvalidPhone = (MaterialTextView) h_2.d(containerPhoneNumber, R.id.tvInvalidPhone);
                                                                                        if (tvInvalidPhone != null) {
                                                                                            MaterialTextView tvPayYourMobileBalance3 = (MaterialTextView) h_2.d(containerPhoneNumber, R.id.tvPayYourMobileBalance);
                                                                                            if (tvPayYourMobileBalance3 != null) {
                                                                                                // Same StepContainerBinding type as the OTP step,
                                                                                                // with etPhoneNumber in the position where that step
                                                                                                // put btnResend.
                                                                                                StepContainerBinding phoneBinding = new StepContainerBinding(constraintLayout3, btnCancel, btnNext,
                                                                                                        etPhoneNumber, constraintLayout3, tlLPhoneNumber, tvEnterYourPhone3, tvInvalidPhone, tvPayYourMobileBalance3);
                                                                                                // From here on, views are looked up on the root.
                                                                                                // Each failed check records its id in i through the
                                                                                                // matching else branch, then leaves by break lookup.
                                                                                                CardView cvSubscriptionInfo = (CardView) h_2.d(view, R.id.cvSubscriptionInfo);
                                                                                                if (cvSubscriptionInfo != null) {
                                                                                                    ShapeableImageView ivGpLogo = (ShapeableImageView) h_2.d(view, R.id.ivGpLogo);
                                                                                                    if (ivGpLogo != null) {
                                                                                                        ShapeableImageView ivRabbitHoleLogo = (ShapeableImageView) h_2.d(view, R.id.ivRabbitHoleLogo);
                                                                                                        if (ivRabbitHoleLogo != null) {
                                                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) h_2.d(view, R.id.llGpInvoice);
                                                                                                            if (constraintLayout4 != null) {
                                                                                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) h_2.d(view, R.id.llGpLogo);
                                                                                                                if (linearLayoutCompat != null) {
                                                                                                                    // For some views, i is set before the lookup instead
                                                                                                                    // of in an else branch, so a null result leaves the
                                                                                                                    // right id in place as control drops through to
                                                                                                                    // break lookup.
                                                                                                                    i = R.id.llPhoneNumberContainer;
                                                                                                                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) h_2.d(view, R.id.llPhoneNumberContainer);
                                                                                                                    if (linearLayoutCompat2 != null) {
                                                                                                                        LinearLayoutCompat llSubscriptionData = (LinearLayoutCompat) h_2.d(view, R.id.llSubscriptionData);
                                                                                                                        if (llSubscriptionData != null) {
                                                                                                                            // Same pattern: a null progress indicator leaves i
                                                                                                                            // at piGpDob.
                                                                                                                            i = R.id.piGpDob;
                                                                                                                            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) h_2.d(view, R.id.piGpDob);
                                                                                                                            if (linearProgressIndicator != null) {
                                                                                                                                MaterialTextView tvAutoRenewStatus = (MaterialTextView) h_2.d(view, R.id.tvAutoRenewStatus);
                                                                                                                                if (tvAutoRenewStatus != null) {
                                                                                                                                    // Same pattern again; a null tvCopyright skips the
                                                                                                                                    // rest of the chain with i already naming it.
                                                                                                                                    i = R.id.tvCopyright;
                                                                                                                                    MaterialTextView tvCopyright = (MaterialTextView) h_2.d(view, R.id.tvCopyright);
                                                                                                                                    if (tvCopyright != null) {
                                                                                                                                        MaterialTextView tvInvoice = (MaterialTextView) h_2.d(view, R.id.tvInvoice);
                                                                                                                                        if (tvInvoice != null) {
                                                                                                                                            // If tvNextPaymentDate is null, the inner if is
                                                                                                                                            // skipped, no else runs, and i keeps this value.
                                                                                                                                            i = R.id.tvNextPaymentDate;
                                                                                                                                            MaterialTextView tvNextPaymentDate = (MaterialTextView) h_2.d(view, R.id.tvNextPaymentDate);
                                                                                                                                            if (tvNextPaymentDate != null) {
                                                                                                                                                MaterialTextView tvRabbitHole = (MaterialTextView) h_2.d(view, R.id.tvRabbitHole);
                                                                                                                                                if (tvRabbitHole != null) {
                                                                                                                                                    MaterialTextView tvStartDate = (MaterialTextView) h_2.d(view, R.id.tvStartDate);
                                                                                                                                                    if (tvStartDate != null) {
                                                                                                                                                        MaterialTextView tvSubscriptionAmount = (MaterialTextView) h_2.d(view, R.id.tvSubscriptionAmount);
                                                                                                                                                        if (tvSubscriptionAmount != null) {
                                                                                                                                                            MaterialTextView tvValidity = (MaterialTextView) h_2.d(view, R.id.tvValidity);
                                                                                                                                                            if (tvValidity != null) {
                                                                                                                                                                // Reached only when every lookup succeeded. The root
                                                                                                                                                                // is cast to NestedScrollView, which onViewCreated
                                                                                                                                                                // reads back as binding.root.
                                                                                                                                                                return new FragmentGpDobPayBinding((NestedScrollView) view, otpBinding, successBinding, phoneBinding, cvSubscriptionInfo,
                                                                                                                                                                        ivGpLogo, ivRabbitHoleLogo, constraintLayout4, linearLayoutCompat, linearLayoutCompat2,
                                                                                                                                                                        llSubscriptionData, linearProgressIndicator, tvAutoRenewStatus, tvCopyright, tvInvoice,
                                                                                                                                                                        tvNextPaymentDate, tvRabbitHole, tvStartDate, tvSubscriptionAmount, tvValidity);
                                                                                                                                                            }
                                                                                                                                                            // Reached when tvValidity is null. Each else below
                                                                                                                                                            // records the view whose check failed, working
                                                                                                                                                            // outward from the innermost.
                                                                                                                                                            i = R.id.tvValidity;
                                                                                                                                                        } else {
                                                                                                                                                            i = R.id.tvSubscriptionAmount;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // Example: with tvStartDate missing, i becomes
                                                                                                                                                        // tvStartDate here and break lookup runs. The
                                                                                                                                                        // message is then the fixed prefix followed by that
                                                                                                                                                        // id's full resource name.
                                                                                                                                                        i = R.id.tvStartDate;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    i = R.id.tvRabbitHole;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            i = R.id.tvInvoice;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    i = R.id.tvAutoRenewStatus;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            i = R.id.llSubscriptionData;
                                                                                                                        }
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = R.id.llGpLogo;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = R.id.llGpInvoice;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.ivRabbitHoleLogo;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.ivGpLogo;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.cvSubscriptionInfo;
                                                                                                }
                                                                                                // Every top-level miss after the phone step leaves
                                                                                                // through here to the shared throw at the end.
                                                                                                break lookup;
                                                                                            } else {
                                                                                                phoneChildId = R.id.tvPayYourMobileBalance;
                                                                                            }
                                                                                        } else {
                                                                                            phoneChildId = R.id.tvInvalidPhone;
                                                                                        }
                                                                                    } else {
                                                                                        phoneChildId = R.id.tvEnterYourPhone;
                                                                                    }
                                                                                } else {
                                                                                    phoneChildId = R.id.tlLPhoneNumber;
                                                                                }
                                                                            } else {
                                                                                phoneChildId = R.id.etPhoneNumber;
                                                                            }
                                                                        } else {
                                                                            phoneChildId = R.id.btnNext;
                                                                        }
                                                                    } else {
                                                                        phoneChildId = R.id.btnCancel;
                                                                    }
                                                                    // A missing phone-step child is thrown here using
                                                                    // the container's resources, never through i.
                                                                    String resourceName = containerPhoneNumber.getResources().getResourceName(phoneChildId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                }
                                                                // Reached only when containerPhoneNumber itself was
                                                                // not found.
                                                                i = R.id.containerPhoneNumber;
                                                                break lookup;
                                                            } else {
                                                                successChildId = R.id.tvPayYourMobileBalance;
                                                            }
                                                        } else {
                                                            successChildId = R.id.tvEnterYourPhone;
                                                        }
                                                    } else {
                                                        successChildId = R.id.btnYes;
                                                    }
                                                } else {
                                                    successChildId = R.id.btnNo;
                                                }
                                                // Missing success-panel children are reported here,
                                                // before any phone-step lookup has run.
                                                String resourceName = containerPaymentSuccess.getResources().getResourceName(successChildId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                            // Reached when containerPaymentSuccess itself was not
                                            // found; it is reported through the shared throw at
                                            // the end.
                                            i = R.id.containerPaymentSuccess;
                                            break lookup;
                                        } else {
                                            otpChildId = R.id.tvPayYourMobileBalance;
                                        }
                                    } else {
                                        otpChildId = R.id.tvInvalidOtp;
                                    }
                                } else {
                                    otpChildId = R.id.tvEnterYourPhone;
                                }
                            } else {
                                otpChildId = R.id.otvCode;
                            }
                        } else {
                            otpChildId = R.id.btnResend;
                        }
                    } else {
                        otpChildId = R.id.btnConfirm;
                    }
                } else {
                    otpChildId = R.id.btnClose;
                }
                // Missing OTP children are reported here; in that case the success panel and phone
                // step are never checked.
                String resourceName = containerOtp.getResources().getResourceName(otpChildId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // getResourceName returns the full package:type/entry form, and throws
        // Resources.NotFoundException for an id it does not know.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call triggers navArgs through subscriptionPackageLazy. Later calls return the
     * cached package, so arguments changed afterwards are not seen here.
     */
    public final SubscriptionPackage getSubscriptionPackage() {
        return (SubscriptionPackage) subscriptionPackageLazy.getValue();
    }

    /**
     * On the first call the ViewModel is created and kept in this fragment's ViewModelStore; later
     * calls return that same instance.
     */
    public GpDopPayViewModel getViewModel() {
        return (GpDopPayViewModel) viewModelLazy.getValue();
    }

    /**
     * Needs a live view: getViewLifecycleOwner throws IllegalStateException when the fragment has
     * no view, such as after onDestroyView.
     */
    public final void sendOtp(String phoneNumber) {
        GpDopPayViewModel viewModel = getViewModel();
        // Each call builds a fresh request from phoneNumber and the current requestId,
        // requestNumber, hash and payOption. It also attaches a new GpDobPayResultObserver, given
        // this fragment, under the view lifecycle owner.
        Extensions.liveData(null, 0L, new GpDobPayRequest(viewModel, requestId, requestNumber, phoneNumber, hash, payOption, null), 3).observe(getViewLifecycleOwner(), new GpDobPayResultObserver(this));
    }

    /**
     * Builds and shows a dialog that states when the package period ends and offers an auto-renew
     * checkbox. The checkbox always starts unchecked.
     */
    public final void showAutoRenewDialog() {
        // Cleared on every call, so reopening the dialog never carries over a previous choice, and
        // the message chosen below is always the non-renew one.
        autoRenewChecked = false;
        AppDialog dialog = new AppDialog(requireContext(), null, 2);
        DialogViews.customView(dialog, R.layout.dialog_auto_renew_subscription, null, false, true, false, false, 54);
        // With both cancel paths turned off, back presses and outside touches do not close the
        // dialog; the two button listeners below are handed the dialog.
        dialog.cancelable(false);
        dialog.cancelOnTouchOutside(false);
        // Binds the custom view installed just above, so customView must run before this line.
        final DialogAutoRenewSubscriptionBinding dialogBinding = DialogAutoRenewSubscriptionBinding.bind(DialogViews.getCustomView(dialog));

        // onViewCreated sets hideAutoRenew before calling this for non-renewing and fixed-term
        // cycles, so those packages get the renew row hidden.
        if (hideAutoRenew) {
            dialogBinding.llAutoRenew.setVisibility(View.GONE);
        } else {
            dialogBinding.llAutoRenew.setVisibility(View.VISIBLE);
        }

        // The package name is substituted into the title, then passed again to
        // TextStyles.highlight along with the full title.
        String title = getString(R.string.subscription_package_unlimited, getSubscriptionPackage().getPackageName());
        dialogBinding.tvTitle.setText(TextStyles.highlight(title, getSubscriptionPackage().getPackageName(), 0, 2));

        // A fixed pattern with the English locale keeps the digits and layout the same whatever
        // the device locale is; the output is in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Calendar uses the device's default zone, but the instant formatted below is the same, so
        // only the printed clock time shifts. At 10:00 in a UTC+6 zone, the text shows 04:00.
        Calendar calendar = Calendar.getInstance();
        // Adds the cycle's interval in days, rolling months and years over as needed. An interval
        // of 30 from the 15th of a 30-day month lands on the 15th of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, SubscriptionCycle.of(getSubscriptionPackage().getCycle()).interval);

        // The end date is computed once, when the dialog opens, not when the user confirms.
        String endDate = sdf.format(calendar.getTime());

        // Both texts embed the same end date, and both are handed to AutoRenewToggleListener
        // below.
        String autoRenewMessage = getString(R.string.subscription_renew_message, endDate);
        String nonRenewMessage = getString(R.string.subscription_expired_message, endDate);

        // Because autoRenewChecked was just set false, msg is nonRenewMessage and the checkbox
        // shows the unchecked icon every time the dialog opens.
        String msg = autoRenewChecked ? autoRenewMessage : nonRenewMessage;

        dialogBinding.tvMessage.setText(msg);
        ((ImageView) dialogBinding.ivCheckBox).setImageResource(autoRenewChecked ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box);
        ((ImageView) dialogBinding.ivCheckBox).setOnClickListener(new AutoRenewToggleListener(this, autoRenewMessage, nonRenewMessage, dialogBinding));

        // Positive and negative buttons share AutoRenewDialogClickListener, told apart by the last
        // argument, 0 or 1; both receive the dialog and this fragment.
        dialogBinding.btnPositive.setOnClickListener(new AutoRenewDialogClickListener(dialog, this, 0));

        dialogBinding.btnNegative.setOnClickListener(new AutoRenewDialogClickListener(dialog, this, 1));

        // Each call creates and shows its own new AppDialog instance.
        dialog.show();
    }

    @Override
    public void onStop() {
        // The phone step's auxiliaryView is cast to TextInputEditText, matching etPhoneNumber's
        // position in bindViews. The keyboard is hidden before super.onStop runs.
        TextInputEditText etPhoneNumber = (TextInputEditText) ((FragmentGpDobPayBinding) binding).containerPhoneNumber.auxiliaryView;
        Extensions.hideKeyboard(etPhoneNumber);
        super.onStop();
    }

    /**
     * Runs on every view creation, so listeners, watcher, amount text and the auto-renew dialog
     * are all set up again for each new view.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // binding is read only after super.onViewCreated returns.
        super.onViewCreated(view, bundle);
        NestedScrollView scrollView = ((FragmentGpDobPayBinding) binding).root;
        Extensions.prepareView(scrollView);
        ConstraintLayout cl = ((FragmentGpDobPayBinding) binding).containerOtp.getRoot();
        Extensions.prepareView(cl);
        ConstraintLayout constraintLayout = ((FragmentGpDobPayBinding) binding).containerPaymentSuccess.getRoot();
        Extensions.prepareView(constraintLayout);
        ConstraintLayout cl2 = ((FragmentGpDobPayBinding) binding).containerPhoneNumber.getRoot();
        // The scroll root and all three step containers are each passed to Extensions.prepareView
        // before any listener is attached.
        Extensions.prepareView(cl2);
        ((FragmentGpDobPayBinding) binding).containerPhoneNumber.btnProceed.setOnClickListener(new PhoneStepClickListener(this, 0));
        ((FragmentGpDobPayBinding) binding).containerOtp.btnProceed.setOnClickListener(new OtpConfirmClickListener(this));
        ((FragmentGpDobPayBinding) binding).containerOtp.btnDismiss.setOnClickListener(new OtpCloseClickListener(this));
        // Every listener here is built with this fragment. The phone step's btnProceed and
        // btnDismiss share PhoneStepClickListener, told apart by 0 and 1, while the OTP confirm,
        // close and resend buttons each get their own class.
        MaterialButton btnNo = (MaterialButton) ((FragmentGpDobPayBinding) binding).containerPaymentSuccess.btnNo;
        btnNo.setOnClickListener(new PaymentSuccessNoListener(this));
        ((MaterialButton) ((FragmentGpDobPayBinding) binding).containerPaymentSuccess.btnYes).setOnClickListener(new PaymentSuccessYesListener(this));
        ((MaterialButton) ((FragmentGpDobPayBinding) binding).containerOtp.auxiliaryView).setOnClickListener(new OtpResendClickListener(this));
        ((FragmentGpDobPayBinding) binding).containerPhoneNumber.btnDismiss.setOnClickListener(new PhoneStepClickListener(this, 1));
        // Same cast as in onStop. The watcher is added to the EditText of the view just created,
        // so each new view gets exactly one from here.
        TextInputEditText textInputEditText = (TextInputEditText) ((FragmentGpDobPayBinding) binding).containerPhoneNumber.auxiliaryView;
        textInputEditText.addTextChangedListener(new PhoneNumberWatcher(this));
        // SubscriptionCycle.of is evaluated twice on the same cycle value. Both branches show the
        // dialog and differ only in hideAutoRenew; a non-renewing package therefore opens it with
        // llAutoRenew set to GONE.
        if (!(SubscriptionCycle.of(getSubscriptionPackage().getCycle()) instanceof SubscriptionCycle.NonRenewingCycle) && !(SubscriptionCycle.of(getSubscriptionPackage().getCycle()) instanceof SubscriptionCycle.FixedTermCycle)) {
            // Renewable cycles keep hideAutoRenew as it is: false, unless an earlier view of this
            // same instance set it true.
            showAutoRenewDialog();
        } else {
            // Set before the call because showAutoRenewDialog reads it to choose the row's
            // visibility. It is never reset to false, so it stays true for later views of this
            // instance.
            hideAutoRenew = true;
            showAutoRenewDialog();
        }
        
        // String.valueOf gives the amount's plain default text, without locale grouping or
        // rounding, and the currency fills the format's second argument.
        String format = getString(R.string.amount_bdt_format, String.valueOf(getSubscriptionPackage().getAmount()), getSubscriptionPackage().getCurrency());
        TextView textView = ((FragmentGpDobPayBinding) binding).tvSubscriptionAmount;
        textView.setText(format);
    }


}
