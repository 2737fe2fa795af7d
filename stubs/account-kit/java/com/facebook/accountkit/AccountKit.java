// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk), a phone sign-in service:
// no sign-in service is reached. Only the members the app calls.
package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

/** The account that the last phone login confirmed, and its access token. */
public final class AccountKit {
    private static Account currentAccount;
    private static AccessToken currentAccessToken;

    private AccountKit() {
    }

    /** The token of the logged-in account, or null. */
    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /** Answers on the main thread with the logged-in account, or with an error when none is. */
    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        Account account = currentAccount;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account != null) callback.onSuccess(account);
            else callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED, "No account is logged in"));
        });
    }

    /** Called by the login screen when it confirmed a phone number. */
    public static AccessToken logIn(Account account) {
        currentAccount = account;
        currentAccessToken = new AccessToken("AK" + account.getId());
        return currentAccessToken;
    }
}
