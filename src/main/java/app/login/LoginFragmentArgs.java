package app.login;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation.BundleHelper;

import com.ixrorel.rabbithole.util.LoginDestinationState;

import java.io.Serializable;

public final class LoginFragmentArgs implements a2.f_2 {
    public final LoginDestinationState loginDestinationState;

    public LoginFragmentArgs(LoginDestinationState loginDestinationState) {
        this.loginDestinationState = loginDestinationState;
    }

    /**
     * The argument must be present and non-null; a missing key or null value throws
     * IllegalArgumentException.
     */
    public static LoginFragmentArgs fromBundle(Bundle bundle) {
        if (BundleHelper.containsArgument(bundle, "bundle", LoginFragmentArgs.class, "login_destination_state")) {
            // The type check runs before any value is read; enums pass because they are
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(LoginDestinationState.class) && !Serializable.class.isAssignableFrom(LoginDestinationState.class)) {
                throw new UnsupportedOperationException(LoginDestinationState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else if (bundle.get("login_destination_state") == null) {
                throw new IllegalArgumentException("Argument \"login_destination_state\" is marked as non-null but was passed a null value.");
            } else {
                // The bundle value is cast straight to LoginDestinationState, so a value of
                // another type throws ClassCastException.
                return new LoginFragmentArgs((LoginDestinationState) bundle.get("login_destination_state"));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"login_destination_state\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof LoginFragmentArgs)) {
            return false;
        } else {
            LoginFragmentArgs that = (LoginFragmentArgs) object;
            // Two args are equal when both states are null or the states are equal.
            if (this.loginDestinationState == null) {
                return that.loginDestinationState == null;
            } else return this.loginDestinationState.equals(that.loginDestinationState);
        }
    }

    @Override
    public int hashCode() {
        return this.loginDestinationState.hashCode();
    }

    @Override
    public String toString() {
        return "LoginFragmentArgs("
                + "loginDestinationState=" + this.loginDestinationState
                + ")";
    }

}
