/*
 * Shared no-argument factory that LoginFragment's apiService lazy calls to create an ApiService;
 * each invoke returns a new instance.
 */
package com.ixrorel.rabbithole.ui.fragments.auth.login;

import kotlinfunctions.Function0;

import kotlininternal.Lambda;

import services.ApiService;

public final class ApiServiceProvider extends Lambda implements Function0 {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(0);
    }


    @Override
    public Object invoke() {
        return new ApiService();
    }
}
