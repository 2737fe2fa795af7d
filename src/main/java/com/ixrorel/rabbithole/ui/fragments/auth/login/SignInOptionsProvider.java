/*
 * Shared factory for LoginFragment's signInOptions. It builds Google sign-in options from the
 * default sign-in set and also asks for the user's email and profile.
 */
package com.ixrorel.rabbithole.ui.fragments.auth.login;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlinfunctions.Function0;

import kotlininternal.Lambda;

public final class SignInOptionsProvider extends Lambda implements Function0 {
    public static final SignInOptionsProvider INSTANCE = new SignInOptionsProvider();

    public SignInOptionsProvider() {
        super(0);
    }


    @Override
    public Object invoke() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().build();
    }
}
