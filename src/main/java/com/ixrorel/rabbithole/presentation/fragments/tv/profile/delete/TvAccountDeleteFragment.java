/*
 * Runs the TV account-deletion flow over three panels (auto-renew, delete account and permanent
 * delete), each with its own cancel and continue or delete button, plus a progress bar and title
 * texts. The constructor sets up a fragment-scoped TvAccountDeleteViewModel, the activity-scoped
 * BrowseMainViewModel and two activity-result launchers. bindView checks that every required view
 * exists, and onViewCreated observes subscription plan info and the delete state and attaches
 * listeners that call back into this fragment. deleteAccount shows a confirmation dialog whose
 * callback can run CountryCodeTask and then returns to the home browse screen.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel;

import accountdelete.AutoRenewCheckListener;
import accountdelete.DeleteAccountCheckListener;

import app.channeldetail.HiltBaseFragment;
import app.tv.browse.CountryCodeTask;

import actions.AutoRenewContinueListener;
import actions.DeleteAccountContinueListener;
import actions.PermanentDeleteListener;

import common.DeleteAccountCancelListener;
import common.PermanentDeleteCancelListener;

import controls.AutoRenewCancelListener;

import databinding.AutoRenewBinding;
import databinding.DeleteAccountBinding;
import databinding.FragmentTvAccountDeleteBinding;
import databinding.PermanentlyDeleteAccountBinding;

import dialog.DialogUtils;

import events.DeleteStateObserver;
import events.SubscriptionPlanObserver;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import results.DeleteResultCallback;

import shared.PermanentDeleteResultCallback;

public final class TvAccountDeleteFragment extends HiltBaseFragment<FragmentTvAccountDeleteBinding> {
    public static final int DEFAULT_INDEX = 0;
    public String reason = "";
    /**
     * deleteViewModel is scoped to this fragment. tvViewModel (the browse main view model) is scoped to the activity, so logout
     * and subscription data are shared with other screens.
     */
    public final ViewModelLazy deleteViewModel;
    public final ViewModelLazy tvViewModel;
    /**
     * Results of activities started through deleteLauncher go to DeleteResultCallback, and those
     * started through permanentDeleteLauncher go to PermanentDeleteResultCallback.
     */
    public final ActivityResultLauncher<Intent> deleteLauncher;
    public final ActivityResultLauncher<Intent> permanentDeleteLauncher;

    public TvAccountDeleteFragment() {
        super(R.layout.fragment_tv_account_delete, 51);
        // With a null factory producer the lazy falls back to this fragment's default factory;
        // nothing is created until getValue is first called.
        this.deleteViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(TvAccountDeleteViewModel.class), () -> getViewModelStore(), null);
        this.tvViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(BrowseMainViewModel.class), () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
        // Both launchers are registered in the constructor, before the fragment moves past the
        // CREATED state, which AndroidX requires; registering later throws IllegalStateException.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new DeleteResultCallback(this));
        this.deleteLauncher = registerForActivityResult;
        ActivityResultLauncher<Intent> permanentRegisterForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new PermanentDeleteResultCallback(this, 2));
        this.permanentDeleteLauncher = permanentRegisterForActivityResult;
    }

    @Override
    public final FragmentTvAccountDeleteBinding bindView(View view) {
        // missingId holds the next root-level id to check and missingChildId the next id inside a
        // panel. Each failed lookup ends at the throw that reads the matching variable from the
        // view that owns it, so the message names the first missing view. For example, if only
        // tvTitle is absent, missingId is tvTitle when the code breaks out, and the final throw
        // reports it.
        int missingId = R.id.autoRenew;
        View autoRenewView = ViewBindings.findChildViewById(view, R.id.autoRenew);
        // Leaving this block by break reaches the final throw, which resolves missingId against
        // the root view.
        missingInRoot:
        {
            if (autoRenewView != null) {
                // This value stays btnCancel through the cancel checks of all three panels, so a
                // missing cancel button in any of them is reported as btnCancel.
                int missingChildId = R.id.btnCancel;
                Button autoRenewCancel = (Button) ViewBindings.findChildViewById(autoRenewView, R.id.btnCancel);
                if (autoRenewCancel != null) {
                    Button autoRenewContinue = (Button) ViewBindings.findChildViewById(autoRenewView, R.id.btnContinue);
                    if (autoRenewContinue != null) {
                        ImageView autoRenewCheckBox = (ImageView) ViewBindings.findChildViewById(autoRenewView,
                                R.id.ivCheckBox);
                        if (autoRenewCheckBox != null) {
                            AutoRenewBinding autoRenewBinding = new AutoRenewBinding((LinearLayout) autoRenewView,
                                    autoRenewCancel, autoRenewContinue, autoRenewCheckBox);
                            // From here the auto-renew panel is fully bound, and each further
                            // failure at root level is reported through missingId.
                            missingId = R.id.deleteAccount;
                            View deleteAccountView = ViewBindings.findChildViewById(view, R.id.deleteAccount);
                            // If deleteAccountView is null, or this block is left by break,
                            // control reaches the break that follows it, with missingId set to
                            // deleteAccount, pbLoading or permanentlyDeleteAccount.
                            missingAfterDeleteAccount:
                            {
                                if (deleteAccountView != null) {
                                    Button deleteCancel = (Button) ViewBindings.findChildViewById(deleteAccountView,
                                            R.id.btnCancel);
                                    if (deleteCancel != null) {
                                        Button deleteContinue = (Button) ViewBindings.findChildViewById(deleteAccountView,
                                                R.id.btnContinue);
                                        if (deleteContinue != null) {
                                            ImageView deleteCheckBox = (ImageView) ViewBindings.findChildViewById(
                                                    deleteAccountView, R.id.ivCheckBox);
                                            if (deleteCheckBox != null) {
                                                DeleteAccountBinding deleteAccountBinding = new DeleteAccountBinding(
                                                        (LinearLayout) deleteAccountView, deleteCancel, deleteContinue,
                                                        deleteCheckBox);
                                                missingId = R.id.pbLoading;
                                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                                        R.id.pbLoading);
                                                if (loadingBar != null) {
                                                    missingId = R.id.permanentlyDeleteAccount;
                                                    View permanentView = ViewBindings.findChildViewById(view,
                                                            R.id.permanentlyDeleteAccount);
                                                    if (permanentView != null) {
                                                        Button permanentCancel = (Button) ViewBindings.findChildViewById(
                                                                permanentView, R.id.btnCancel);
                                                        if (permanentCancel != null) {
                                                            // The permanent panel's cancel button was found, so
                                                            // from here a missing child of that panel is
                                                            // btnDelete.
                                                            missingChildId = R.id.btnDelete;
                                                            Button permanentDelete = (Button) ViewBindings.findChildViewById(
                                                                    permanentView, R.id.btnDelete);
                                                            if (permanentDelete != null) {
                                                                PermanentlyDeleteAccountBinding permanentBinding =
                                                                        new PermanentlyDeleteAccountBinding(
                                                                                (LinearLayout) permanentView,
                                                                                permanentCancel, permanentDelete);
                                                                missingId = R.id.tvSubtitle;
                                                                TextView subtitleView = (TextView) ViewBindings
                                                                        .findChildViewById(view, R.id.tvSubtitle);
                                                                if (subtitleView != null) {
                                                                    missingId = R.id.tvTitle;
                                                                    TextView titleView = (TextView) ViewBindings
                                                                            .findChildViewById(view, R.id.tvTitle);
                                                                    if (titleView != null) {
                                                                        // This is the only exit that does not throw: all
                                                                        // seven parts reach the binding only when every
                                                                        // lookup has succeeded.
                                                                        return new FragmentTvAccountDeleteBinding(
                                                                                (LinearLayout) view, autoRenewBinding,
                                                                                deleteAccountBinding, loadingBar,
                                                                                permanentBinding, subtitleView, titleView);
                                                                    }
                                                                }
                                                                // Reached only when tvSubtitle or tvTitle is
                                                                // missing; missingId already names whichever lookup
                                                                // failed.
                                                                break missingInRoot;
                                                            }
                                                        }
                                                        // Reports btnCancel or btnDelete, resolved against
                                                        // the permanent panel's resources.
                                                        String resourceName = permanentView.getResources()
                                                                .getResourceName(missingChildId);
                                                        throw new NullPointerException("Missing required view with ID: "
                                                                .concat(resourceName));
                                                    }
                                                }
                                                // Reached when the progress bar or the permanent
                                                // panel is missing, with missingId set to that
                                                // view's id.
                                                break missingAfterDeleteAccount;
                                            }
                                            missingChildId = R.id.ivCheckBox;
                                        } else {
                                            missingChildId = R.id.btnContinue;
                                        }
                                    }
                                    // Reports btnCancel, btnContinue or ivCheckBox for the delete
                                    // panel, resolved against that panel's own resources.
                                    String resourceName = deleteAccountView.getResources().getResourceName(missingChildId);
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(resourceName));
                                }
                            }
                            break missingInRoot;
                        }
                        missingChildId = R.id.ivCheckBox;
                    } else {
                        missingChildId = R.id.btnContinue;
                    }
                }
                // Reports the first missing child of the auto-renew panel: btnCancel, btnContinue
                // or ivCheckBox.
                String resourceName = autoRenewView.getResources().getResourceName(missingChildId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Here missingId is autoRenew when that panel is absent, or else whichever root-level id a
        // break carried out.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((BrowseMainViewModel) this.tvViewModel.getValue()).repository.subscriptionPlanInfo()
                .observe(getViewLifecycleOwner(), new SubscriptionPlanObserver(this, 4));
        // deleteState starts as Initial, so this observer receives that value once the view's
        // lifecycle is started. Like the subscription-plan observer above it, it is removed when
        // the view is destroyed.
        getDeleteViewModel().deleteState.observe(getViewLifecycleOwner(), new DeleteStateObserver(this, 2));
        // Each checkbox gets its own flag holder, shared only with that checkbox's click
        // listener.
        Ref.BooleanRef autoRenewChecked = new Ref.BooleanRef();
        ((FragmentTvAccountDeleteBinding) this.binding).autoRenew.ivCheckBox.setImageResource(R.drawable.ic_check_box_rounded);
        ((FragmentTvAccountDeleteBinding) this.binding).autoRenew.ivCheckBox
                .setOnClickListener(new AutoRenewCheckListener(autoRenewChecked, this));
        // Ref.BooleanRef starts false, so both flags begin unset whatever the images show. The
        // auto-renew box uses a rounded check-box drawable, while the delete box uses a radio
        // drawable tinted white.
        Ref.BooleanRef deleteChecked = new Ref.BooleanRef();
        ((FragmentTvAccountDeleteBinding) this.binding).deleteAccount.ivCheckBox.setImageResource(R.drawable.ic_radio_box);
        ((FragmentTvAccountDeleteBinding) this.binding).deleteAccount.ivCheckBox
                .setImageTintList(ContextCompat.getColorStateList(requireContext(), R.color.white));
        ((FragmentTvAccountDeleteBinding) this.binding).deleteAccount.ivCheckBox
                .setOnClickListener(new DeleteAccountCheckListener(deleteChecked, this, 0));
        ((FragmentTvAccountDeleteBinding) this.binding).autoRenew.btnCancel
                .setOnClickListener(new AutoRenewCancelListener(this, 4));
        ((FragmentTvAccountDeleteBinding) this.binding).deleteAccount.btnCancel
                .setOnClickListener(new DeleteAccountCancelListener(this, 3));
        ((FragmentTvAccountDeleteBinding) this.binding).permanentlyDeleteAccount.btnCancel
                .setOnClickListener(new PermanentDeleteCancelListener(this, 5));
        ((FragmentTvAccountDeleteBinding) this.binding).autoRenew.btnContinue
                .setOnClickListener(new AutoRenewContinueListener(this, 2));
        ((FragmentTvAccountDeleteBinding) this.binding).deleteAccount.btnContinue
                .setOnClickListener(new DeleteAccountContinueListener(this, 2));
        ((FragmentTvAccountDeleteBinding) this.binding).permanentlyDeleteAccount.btnDelete
                .setOnClickListener(new PermanentDeleteListener(this, 3));
    }

    /**
     * The first call creates or fetches the view model from this fragment's store; later calls
     * return that same cached instance.
     */
    public final TvAccountDeleteViewModel getDeleteViewModel() {
        return (TvAccountDeleteViewModel) this.deleteViewModel.getValue();
    }

    /**
     * Moves up one level in the navigation controller that hosts this fragment.
     */
    public final void navigateBack() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * This method itself only shows the confirmation dialog from DialogUtils; the steps inside the
     * lambda run when DialogUtils invokes that callback. When permanently is true, the callback
     * first runs CountryCodeTask on the shared BrowseMainViewModel with the country code from its
     * user factory. When it is false, the callback only navigates.
     */
    public final void deleteAccount(boolean permanently) {
        // requireContext throws IllegalStateException if the fragment is not attached, so call
        // this only while it is.
        Context context = requireContext();
        DialogUtils.showDeleteAccountDialog(context, permanently, () -> {
            // permanently is captured from the method argument at the time the dialog is shown, so
            // the callback uses that value.
            if (permanently) {
                BrowseMainViewModel model = (BrowseMainViewModel) this.tvViewModel.getValue();
                // run is called directly, so the task's body executes before navigation starts, on
                // the thread that invokes the callback.
                new CountryCodeTask(model, model.userFactory.getCountryCode()).run();
            }
            // Returns to the main browse screen and clears it from the back stack before reopening it.
            NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.homeBrowseFragment, true).build();
            NavHostFragment.findNavController(this).navigate(R.id.homeBrowseFragment, new Bundle(), navOptions);
            // The callback is a Kotlin function that returns Unit, so Unit.INSTANCE is its
            // required return value.
            return Unit.INSTANCE;
        });
    }
}
