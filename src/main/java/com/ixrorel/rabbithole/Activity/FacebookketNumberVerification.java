/*
 * Runs a phone-number login through Account Kit as soon as the screen opens, then reports the
 * verified number to the backend. onCreate calls login, which starts AccountKitActivity tagged
 * with REQUEST_CODE, and onActivityResult picks up that result. If there is no error and no
 * cancel, it asks Account Kit for the current account, reads its phone number and hands it to
 * userInfoUpdate. userInfoUpdate posts the number with the session's token, id and email. Any
 * response that parses as JSON moves the app to MainActivity in a fresh task, but only a "success"
 * status overwrites the stored user id and email.
 */
package com.ixrorel.rabbithole.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookketNumberVerification extends AppCompatActivity {

    /**
     * Tags the Account Kit launch in login so onActivityResult can tell that result apart from
     * others; both places read this one field.
     */
    public static int REQUEST_CODE = 999;
    public static  int APP_REQUEST_CODE = 99;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebookket_number_verification);

        AccountKit.getCurrentAccessToken();
        // Called on every onCreate, so a configuration change that recreates the activity starts
        // the phone login again.
        login();


    }

    private void goToProfileInActivity() {
        Toast.makeText(this, "Successfully Login", Toast.LENGTH_SHORT).show();
    }

    private void login() {
        final Intent intent = new Intent(FacebookketNumberVerification.this, AccountKitActivity.class);
        // PHONE asks the user for a phone number, and TOKEN makes Account Kit return an access
        // token rather than an authorization code.
        final AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);
        // The built configuration travels in the extra key that AccountKitActivity reads when it
        // starts.
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        startActivityForResult(intent, REQUEST_CODE);
    }



    /**
     * Sends the verified phone number to the user-update endpoint and routes to the main screen
     * once the reply is parsed; it runs only from the Account Kit success path in
     * onActivityResult.
     */
    public void userInfoUpdate(final String phone){


        System.out.println("user info update");
        // The token goes in the header and the id and email come from SessionManager.
        // verified_status is fixed to "yes" because this call only follows a completed phone
        // login.
        AndroidNetworking.post(Urls.user_info_update)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addBodyParameter("id", SessionManager.getInstance().getUserId())
                .addBodyParameter("email", SessionManager.getInstance().getEmail())
                .addBodyParameter("verified_status","yes")
                .addBodyParameter("phone", phone)


                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("response update" +  response);

                        try {
                            JSONObject object = new JSONObject(response);

                            String res = object.getString("status");

                            // contentEquals matches exact characters, so a status such as
                            // "Success" falls into the else branch.
                            if (res.contentEquals("success")) {

                                System.out.println("success");

                                System.out.println("response result " + res);

                                // Both setters need an "output" object holding "id" and "email".
                                // If either key is missing, getString throws, the catch shows a
                                // toast and no navigation happens.
                                SessionManager.getInstance().setUserId(object.getJSONObject("output").getString("id"));
                                SessionManager.getInstance().setEmail(object.getJSONObject("output").getString("email"));
                                Intent intent = new Intent(FacebookketNumberVerification.this, MainActivity.class);
                                // NEW_TASK with CLEAR_TASK drops this screen and everything
                                // beneath it, so Back from MainActivity does not return to
                                // verification.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                System.out.println("update response " + response);
                            } else {

                                // A non-success status still leaves for the main screen, but
                                // stored session values stay untouched.
                                Intent intent = new Intent(FacebookketNumberVerification.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);


                            }

                        } catch (JSONException e) {
                            System.out.println("catch " +e.getMessage());
                            e.printStackTrace();
                            // An unparsable reply keeps the user on this screen with only a toast.
                            Toast.makeText(FacebookketNumberVerification.this, "Could not read server response", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {

                        System.out.println("error update " +anError.getCause());
                        // Network or HTTP failures also keep the user here; nothing is retried.
                        Toast.makeText(FacebookketNumberVerification.this, "Could not update user info", Toast.LENGTH_SHORT).show();

                    }
                });
    }








    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result of the launch made in login is handled; other request codes pass through
        // unchanged.
        if (requestCode == REQUEST_CODE) {


            System.out.println("request code " );
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            // The error is checked first, then cancel. A cancelled login only prints and leaves
            // the user on this screen.
            if (loginResult.getError() != null) {
                System.out.println("error code " );
                Toast.makeText(this, loginResult.getError().getErrorType().getMessage(), Toast.LENGTH_SHORT).show();
            } else if (loginResult.wasCancelled()) {
                System.out.println("error one code " );
            } else {
                System.out.println("success code " );

                // Fetches the account asynchronously, so the phone number and the server update
                // arrive later, through the callback.
                AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        account.getId();
                        System.out.println("success code " );
                        // The string form of the PhoneNumber object is what gets sent to the
                        // server.
                        final String phoneNo = account.getPhoneNumber().toString();

                        userInfoUpdate(phoneNo);


                        System.out.println("phone number " + phoneNo);

                        phoneNo.toString();
                    }

                    @Override
                    public void onError(AccountKitError accountKitError) {

                        System.out.println("error " + accountKitError.getUserFacingMessage()+accountKitError.getDetailErrorCode()+accountKitError.getErrorType());
                        // Account Kit's user-facing message is shown as is, and the screen stays
                        // open.
                        Toast.makeText(FacebookketNumberVerification.this, accountKitError.getUserFacingMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

            }
        }


    }



}
