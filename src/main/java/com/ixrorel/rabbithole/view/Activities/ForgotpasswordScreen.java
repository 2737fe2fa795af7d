/*
 * Takes an email address or phone number, records which kind it is, and asks the server to
 * generate an OTP. The click handler writes "reg_email/mobile" (1 for a phone, 2 for an email),
 * and GenerateandVerifyOTP reads it back to choose the request key and to store the identifier
 * under "fb_email". On success it sets "reg_fb" to "fp" and "otp_success" to true, then moves to
 * SendOTP. CreatePassword later reads those same keys to send a reset rather than a registration.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.RestfulService;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ForgotpasswordScreen extends AppCompatActivity {
    private EditText edtmailphone;
    Button btnsendOTP;
    private String type;
    private ProgressDialog progressDialog;
    private RestfulService restfulService;
    private Retrofit retrofit;
    public static String TAG = "ForgotpasswordScreen";
    private RestfulServiceV2 restfulServiceV2;
    SharedPreferences _mPref;
    TextView tv_description, tv_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgotpassword);
        _mPref = getSharedPreferences(getString(R.string.share_data_name), Context.MODE_PRIVATE);
        edtmailphone = (EditText) findViewById(R.id.etmailphone);
        btnsendOTP = (Button) findViewById(R.id.btnsentotp);
        tv_description = (TextView) findViewById(R.id.description);
        tv_title = (TextView) findViewById(R.id.fp_title);
        UtilDeclarartions.setFont(tv_description, 4, ForgotpasswordScreen.this);
        UtilDeclarartions.setFont(tv_title, 4, ForgotpasswordScreen.this);
        UtilDeclarartions.setFont(edtmailphone, 4, ForgotpasswordScreen.this);
        UtilDeclarartions.setFont(btnsendOTP, 4, ForgotpasswordScreen.this);
        btnsendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The combined check accepts either form; the phone check then decides, and
                // anything that is not a phone number is treated as an email.
                if (Validation.isEmailAddressORisPhoneNumber(edtmailphone, true)) {
                    if (Validation.isPhoneNumber(edtmailphone, true)) {
                        _mPref.edit().putInt("reg_email/mobile", 1).commit();
                    } else {
                        _mPref.edit().putInt("reg_email/mobile", 2).commit();
                    }
                    // Clears any error left from an earlier attempt.
                    edtmailphone.setError(null);
                    // The value 1 is sent as the request's "flag" field.
                    GenerateandVerifyOTP(edtmailphone.getText().toString(), 1, false);
                }
            }
        });
    }

    private void GenerateandVerifyOTP(final String mobile, final int flag, boolean ifreglogin) {
        if (UtilDeclarartions.isOnline(getApplicationContext())) {
            HashMap<String, Object> map = new HashMap<>();
            String completemobile;
            // Reads back the flag the click handler has just written; commit() is synchronous, so
            // the value is already there.
            if (_mPref.getInt("reg_email/mobile", 0) == 1) {
                // An 11-digit number has its leading digit dropped
                if (mobile.length() == 11) {
                    // For example, "12345678901" (11 characters) becomes "2345678901"; a number of
                    // any other length is sent as typed.
                    completemobile = mobile.substring(1);
                } else {
                    completemobile = mobile;
                }
                _mPref.edit().putString("fb_email", completemobile).commit();
                map.put("mobile", completemobile);
            } else {
                // The email branch stores the raw field text, which is the same text the caller
                // passed in as mobile.
                _mPref.edit().putString("fb_email", edtmailphone.getText().toString()).commit();
                map.put("email", mobile);
            }
            map.put("flag", flag);
            // Sent here as the string "1", while CreatePassword sends the integer 1.
            map.put("socialNetworkId", "1");
            Log.v(TAG, "json" + map);
            // The dialog is created on the first request and reused on retries.
            if (progressDialog == null) {
                progressDialog = UtilDeclarartions.createProgressDialog(this);
                progressDialog.show();
            } else {
                progressDialog.show();
            }
            restfulServiceV2 = UtilDeclarartions.getClient(ForgotpasswordScreen.this).create(RestfulServiceV2.class);
            Call<JsonObject> call = restfulServiceV2.generateOTP(UtilDeclarartions.GetEcoID(ForgotpasswordScreen.this), map);
            call.enqueue(new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Dismissed only when it is showing, so the success and error paths both clear
                    // it.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.v(TAG, "body" + String.valueOf(response.body()));
                    if (response.isSuccessful() && response.body() != null) {
                        // Assumes that a successful body carries a "msg" string.
                        Toast.makeText(getApplicationContext(), response.body().get("msg").getAsString(), Toast.LENGTH_LONG).show();
                        // CreatePassword reads "reg_fb"; "fp" is not "reg", so it later calls
                        // resetPassword.
                        _mPref.edit().putString("reg_fb", "fp").commit();
                        _mPref.edit().putBoolean("otp_success", true).commit();
                        Intent intent = new Intent(getApplicationContext(), SendOTP.class);
                        startActivity(intent);
                        finish();
                    } else {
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
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // No null check is needed: the dialog is always created before the call is
                    // queued.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    Log.e(TAG, t.toString());
                }
            });
        } else {
            // Offline on the first attempt, the dialog has not been created yet, hence the null
            // check.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        UtilDeclarartions.isApplicationSentToBackground(this);
    }
}
