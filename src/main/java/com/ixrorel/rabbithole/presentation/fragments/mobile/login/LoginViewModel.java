package com.ixrorel.rabbithole.presentation.fragments.mobile.login;

import androidx.lifecycle.MutableLiveData;

import app.network.RemoteDataSource;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
    public String authToken;
    public String code;
    public String dateOfBirth;
    public final MutableLiveData errorMessage;
    public String email;
    public long lastRequestTime;
    public final MutableLiveData loginState;
    public String name;
    public String otp;
    public String password;
    public String phone;
    public boolean rememberMe;
    public final RemoteDataSource repository;

    /**
     * Every text field starts empty rather than null. lastRequestTime stays 0 and rememberMe false
     * until set.
     */
    public LoginViewModel(RemoteDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.phone = "";
        this.password = "";
        this.email = "";
        this.code = "";
        this.name = "";
        this.dateOfBirth = "";
        this.otp = "";
        this.authToken = "";
        this.loginState = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
    }
}
