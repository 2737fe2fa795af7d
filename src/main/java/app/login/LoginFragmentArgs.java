/*
 * Carries the one navigation argument of the login screen, a nullable LoginDestinationState read
 * from a Bundle under the key login_destination_state, with value-based equals, hashCode and
 * toString.
 */
package app.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ixrorel.rabbithole.util.LoginDestinationState;

import java.io.Serializable;

public final class LoginFragmentArgs implements NavArgs {
    public final LoginDestinationState loginDestinationState;

    public LoginFragmentArgs(LoginDestinationState loginDestinationState) {
        this.loginDestinationState = loginDestinationState;
    }

    /**
     * The argument is nullable and defaults to null (nav_graph_mobile): a missing key gives null.
     */
    public static LoginFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set first so the stored Parcelable or Serializable value can be
        // unmarshalled when bundle.get reads it.
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("login_destination_state")) {
            // This type check throws UnsupportedOperationException when LoginDestinationState
            // implements neither Parcelable nor Serializable; it runs only when the key is
            // present.
            if (!Parcelable.class.isAssignableFrom(LoginDestinationState.class) && !Serializable.class.isAssignableFrom(LoginDestinationState.class)) {
                throw new UnsupportedOperationException(LoginDestinationState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return new LoginFragmentArgs((LoginDestinationState) bundle.get("login_destination_state"));
        }
        return new LoginFragmentArgs(null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof LoginFragmentArgs)) {
            return false;
        } else {
            LoginFragmentArgs that = (LoginFragmentArgs) object;
            // Two args with null states are equal; a null state never equals a non-null one.
            if (this.loginDestinationState == null) {
                return that.loginDestinationState == null;
            } else return this.loginDestinationState.equals(that.loginDestinationState);
        }
    }

    @Override
    public int hashCode() {
        // A null state hashes to 0, matching equals, which treats two null states as equal.
        return this.loginDestinationState != null ? this.loginDestinationState.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LoginFragmentArgs("
                + "loginDestinationState=" + this.loginDestinationState
                + ")";
    }

}
