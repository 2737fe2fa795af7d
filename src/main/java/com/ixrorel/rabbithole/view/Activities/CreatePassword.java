/*
 * Collects a new password twice, checks that the two match and pass validation, stores a hashed
 * form in shared preferences, then sends the password to the server. The "reg_fb" preference picks
 * the request: "reg" sends a registration with the stored user name, and any other value sends a
 * password reset. The "reg_email/mobile" flag, written by the forgot-password screen, decides
 * whether the identifier goes out under the "mobile" key or the "email" key. A reply with error
 * code 0 opens the login destination and closes this screen; other replies show the server's
 * message.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.controller.Validation;
import com.ixrorel.rabbithole.model.RestServiceModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.RestfulService;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import utils.StringExtensionsKt;

import retrofit2.Call;
import retrofit2.Response;

public class CreatePassword extends AppCompatActivity {
    private Button btnresetpassword;
    private EditText edtpassword, edtconfirmpwd;
    private TextView tv_cp_title;
    /**
     * Created once in onCreate, shown just before the request is queued and dismissed on every
     * callback path.
     */
    private ProgressDialog progressDialog;
    private RestfulService restfulService;
    private RestfulServiceV2 restfulServiceV2;
    /**
     * Preferences file named by share_data_name, shared with the screens that write reg_fb,
     * reg_email/mobile, fb_email and mobile before this one runs.
     */
    private SharedPreferences _mPref;
    public static String TAG = "CreatePassword";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_createpassword);
        _mPref = getSharedPreferences(getString(R.string.share_data_name), Context.MODE_PRIVATE);
        progressDialog = UtilDeclarartions.createProgressDialog(this);
        edtpassword = (EditText) findViewById(R.id.etpassword);
        edtconfirmpwd = (EditText) findViewById(R.id.etconfirmpassword);
        btnresetpassword = (Button) findViewById(R.id.btnsetpassword);
        tv_cp_title = (TextView) findViewById(R.id.tv_cp);
        UtilDeclarartions.setFont(tv_cp_title, 4, CreatePassword.this);
        UtilDeclarartions.setFont(edtpassword, 4, CreatePassword.this);
        UtilDeclarartions.setFont(edtconfirmpwd, 4, CreatePassword.this);
        UtilDeclarartions.setFont(tv_cp_title, 4, CreatePassword.this);
        // The mismatch check runs first, so a mismatch only marks the confirm field and skips
        // validation; the hash is stored and the request sent only when both isPassword checks
        // pass, and the && stops at the first check that fails.
        btnresetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw texts are compared exactly, so "abc " and "abc" count as a mismatch.
                if (!edtpassword.getText().toString().equals(edtconfirmpwd.getText().toString())) {
                    edtconfirmpwd.setError("password and confirm password does not match");
                } else if (Validation.isPassword(edtconfirmpwd, true) && Validation.isPassword(edtpassword, true)) {
                    // Only a salted hash of the password is kept on the device.
                    _mPref.edit().putString("password", StringExtensionsKt.passwordHashed(edtpassword.getText().toString())).commit();
                    // commit() writes synchronously, so the stored hash is in place before the
                    // request is built and stays there even if the request later fails.
                    sendingUserDetails();
                }
            }
        });
    }

    /**
     * Builds the body from the typed password and preferences; for example, reg_fb = "reg" with
     * flag 1 gives password, name, mobile, socialNetworkId 1 and an empty socialUserId, sent
     * through registration.
     */
    private void sendingUserDetails() {
        if (UtilDeclarartions.isOnline(CreatePassword.this)) {
            Map<String, Object> data = new HashMap<>();
            data.put("password", edtpassword.getText().toString());
            // In the registration branch, both the mobile and the email value come from the
            // "mobile" preference key, and the flag only chooses the key name.
            if (_mPref.getString("reg_fb", "").equals("reg")) {
                data.put("name", _mPref.getString("reg_uname", ""));
                if (_mPref.getInt("reg_email/mobile", 0) == 1) {
                    data.put("mobile", _mPref.getString("mobile", ""));
                } else {
                    data.put("email", _mPref.getString("mobile", ""));
                }
            } else {
                // An unset flag reads as 0, which is not 1, so the fb_email value goes out under
                // "email".
                if (_mPref.getInt("reg_email/mobile", 0) == 1) {
                    data.put("mobile", _mPref.getString("fb_email", ""));
                } else {
                    data.put("email", _mPref.getString("fb_email", ""));
                }
            }
            data.put("socialNetworkId", 1);
            data.put("socialUserId", "");
            // Only the key names are logged here, not the values.
            Log.v(TAG, "values:- " + data.keySet());
            Log.v(TAG, "values:- " + UtilDeclarartions.GetEcoName(this) + "/" + UtilDeclarartions.GetEcoID(this));
            progressDialog.show();
            restfulServiceV2 = UtilDeclarartions.getClient(CreatePassword.this).create(RestfulServiceV2.class);

            Call<RestServiceModel> call = null;
            try {
                // Repeats the reg_fb test from above so that the endpoint matches the body; both
                // endpoints take the id from GetEcoID.
                if (_mPref.getString("reg_fb", "").equals("reg")) {
                    call = restfulServiceV2.registration(UtilDeclarartions.GetEcoID(CreatePassword.this), data);
                } else {
                    call = restfulServiceV2.resetPassword(UtilDeclarartions.GetEcoID(CreatePassword.this), data);
                }

            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
            // thread, which lets them show toasts and finish the activity.
            call.enqueue(new retrofit2.Callback<RestServiceModel>() {
                @Override
                public void onResponse(Call<RestServiceModel> call, Response<RestServiceModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Log.v(TAG, "message" + response.body().getMsg());
                        Log.v(TAG, "errorcode" + response.body().getErrCode());
                        // Error code 0 is the only success; any other code keeps the user on this
                        // screen with the server's message.
                        if (response.body().getErrCode() == 0) {
                            Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                            // The login screen is the program's (MainActivity's login destination).
                            UtilDeclarartions.openProgramScreen(getApplicationContext(), R.id.loginFragment, null);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // A failing reply is expected to carry a JSON body with "msg"; if the body
                        // is absent or cannot be read or parsed, the generic server-error string
                        // is shown.
                        if (response.errorBody() == null) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            return;
                        }
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                        }
                        // A 401 logs the user out after the message has been shown.
                        if (response.code() == 401) {
                            UtilDeclarartions.logoutFromApp(CreatePassword.this, _mPref);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RestServiceModel> call, Throwable t) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    Log.e(TAG, t.toString());
                }
            });
        } else {
            // Offline, the dialog was never shown; dismissing a dialog that is not showing does
            // nothing.
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Internet fail", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports to isApplicationSentToBackground each time this screen stops.
        UtilDeclarartions.isApplicationSentToBackground(this);
    }
}
