/*
 * Holds the login form's state, which covers the OTP, mobile number, profile and OAuth fields. It
 * runs the phone and OTP login in viewModelScope. The login coroutine is given the whole view
 * model, so fields such as mobileNumber must be set before verifyOtp is called, and the outcome
 * appears in loginState.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.login.PhoneOtpLoginCoroutineKt;
import app.network.RemoteDataSource;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Overwritten by each verifyOtp call before the login coroutine starts.
     */
    public String otp;
    public String userName;
    public String hash;
    public final MutableLiveData smsMessage;
    public String oauthProvider;
    /**
     * Plain long with no synchronisation; it is read and written wherever the screen sets it.
     */
    public long currentTime;
    /**
     * Untyped holder; its value types are decided by the login coroutine that posts to it.
     */
    public final MutableLiveData loginState;
    public String profilePicture;
    public String mobileNumber;
    public String email;
    public String oauthUid;
    public boolean phoneNumberValid;
    public final RemoteDataSource repository;

    /**
     * Every text field starts empty rather than null. currentTime stays 0 and phoneNumberValid
     * false until set.
     */
    public LoginViewModel(RemoteDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.oauthUid = "";
        this.email = "";
        this.oauthProvider = "";
        this.userName = "";
        this.profilePicture = "";
        this.hash = "";
        this.mobileNumber = "";
        this.otp = "";
        this.loginState = new MutableLiveData();
        // Untyped; not written by any code in this class.
        this.smsMessage = new MutableLiveData();
    }

    /**
     * Logs in with the mobile number and this OTP (phoneOtpLogin); the result is posted to
     * loginState.
     */
    public final void verifyOtp(String otp) {
        // Stored first because the coroutine reads the OTP from this view model, not from the
        // argument.
        this.otp = otp;
        // Runs in viewModelScope, so the login is cancelled if the view model is cleared
        // mid-request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> PhoneOtpLoginCoroutineKt.phoneOtpLogin(this, continuation));
    }
}
