// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk), a phone sign-in service:
// no sign-in service is reached. Only the members the app calls.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;

/**
 * The login screen. With no sign-in service behind it no phone number gets confirmed, so it
 * answers with a cancelled login, unless a test's own call set {@link #confirmedPhoneNumber}:
 * the next phone login then confirms that number and logs its account in.
 */
public class AccountKitActivity extends Activity {
    /** The extra that holds the AccountKitConfiguration. */
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitActivity.AccountKitConfiguration";

    /** Set only by a test: the next phone login confirms this number. */
    public static String confirmedPhoneNumber;

    /** The kind of answer a login gives. */
    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountKitConfiguration configuration = getIntent().getParcelableExtra(ACCOUNT_KIT_ACTIVITY_CONFIGURATION);
        String phone = confirmedPhoneNumber;
        confirmedPhoneNumber = null;
        AccountKitLoginResult result;
        if (phone == null || configuration == null || configuration.loginType != LoginType.PHONE) {
            result = new AccountKitLoginResult(true, null, null);
            setResult(RESULT_CANCELED, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, result));
        } else {
            Account account = new Account(phone.replaceAll("\\D", ""), new PhoneNumber(phone));
            result = new AccountKitLoginResult(false, null, AccountKit.logIn(account));
            setResult(RESULT_OK, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, result));
        }
        finish();
    }
}
