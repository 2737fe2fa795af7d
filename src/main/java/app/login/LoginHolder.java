/*
 * Holds a single LoginFragment reference in a final field and nothing else.
 */
package app.login;

import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment;

public final class LoginHolder {

    public final LoginFragment fragment;

    public LoginHolder(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
