/*
 * Builds Google sign-in options on demand, extending the default sign-in configuration to also
 * request the account's email and basic profile; the single shared INSTANCE holds no state and
 * serves as a lazy initializer.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.login;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultSignInOptionsProvider extends Lambda implements Function0 {
    public static final DefaultSignInOptionsProvider INSTANCE = new DefaultSignInOptionsProvider();

    public DefaultSignInOptionsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GoogleSignInOptions options = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();
        // Kotlin null check that throws, quoting this expression, if the builder returned null.
        Intrinsics.checkNotNullExpressionValue(options, "Builder(GoogleSignInOpti\u2026le()\n            .build()");
        return options;
    }
}
