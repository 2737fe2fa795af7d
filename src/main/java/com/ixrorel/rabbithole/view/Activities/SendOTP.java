/*
 * Collects a four-digit one-time code through four single-character fields and submits it to the
 * server for verification. Focus moves forward as each of the first three fields gets one
 * character. An SMS listener bound in onCreate can also fill all four fields from an incoming
 * message. Submitting calls GenerateandVerifyOTP. That method builds a request map keyed by mobile
 * or email, sends either a verify or a generate call, and on a successful verify opens
 * CreatePassword and finishes. onDestroy swaps the SMS listener for a no-op one.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.IncomingSms;
import com.ixrorel.rabbithole.view.service.RestfulService;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.ixrorel.rabbithole.view.service.SmsListener;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendOTP extends AppCompatActivity {
    public static String TAG = "SendOTP";
    private Button btnsendotp;
    private RestfulService restfulService;
    TextView tv_generation_msg;
    private ProgressDialog progressDialog;
    private EditText edtOtp1, edtOtp2, edtOtp3, edtOtp4;
    Intent intent;
    String type;
    private SharedPreferences _mPref;
    TextView eo_des;
    TextView eo_title;
    Context context;
    private RestfulServiceV2 restfulServiceV2;
    /**
     * Listener that ignores messages; onDestroy binds it in place of the one set up in onCreate.
     */
    private static final SmsListener NO_OP_SMS_LISTENER = new SmsListener() {
        @Override
        public void messageReceived(String messageText) {
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        _mPref = getSharedPreferences(getResources().getString(R.string.share_data_name), Context.MODE_PRIVATE);
        btnsendotp = (Button) findViewById(R.id.btnsubmit);
        edtOtp1 = (EditText) findViewById(R.id.etotp1);
        edtOtp2 = (EditText) findViewById(R.id.etotp2);
        edtOtp3 = (EditText) findViewById(R.id.etotp3);
        edtOtp4 = (EditText) findViewById(R.id.etotp4);
        tv_generation_msg = (TextView) findViewById(R.id.generation_msg);
        eo_title=findViewById(R.id.tv_eo_title);
        eo_des=findViewById(R.id.tv_eo_des);
        UtilDeclarartions.setFont(eo_des,4,this);
        UtilDeclarartions.setFont(eo_title,4,this);
        UtilDeclarartions.setFont(edtOtp1,4,this);
        UtilDeclarartions.setFont(edtOtp2,4,this);
        UtilDeclarartions.setFont(edtOtp3,4,this);
        UtilDeclarartions.setFont(edtOtp4,4,this);

        UtilDeclarartions.setFont(btnsendotp,4,this);

        // Expects the message text to begin with the four code digits. For "4821", the fields get
        // 4, 8, 2 and 1. Text shorter than four characters makes charAt throw.
        IncomingSms.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {


                Log.d("Text", "OTP message received");

                Toast.makeText(SendOTP.this,"Message: " + messageText,Toast.LENGTH_LONG).show();

                // Fill one OTP digit per field
                edtOtp1.setText(messageText.charAt(0)+"");
                edtOtp2.setText(messageText.charAt(1)+"");
                edtOtp3.setText(messageText.charAt(2)+"");
                edtOtp4.setText(messageText.charAt(3)+"");

            }
        });

        // Each watcher moves focus on as soon as its field holds exactly one character. The fourth
        // field has no watcher, so focus stays there.
        edtOtp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    Log.d(TAG, "value" + s);
                    edtOtp2.requestFocus();
                }
            }
        });

        edtOtp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    edtOtp3.requestFocus();

                }

            }
        });

        edtOtp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    edtOtp4.requestFocus();
                }

            }
        });

        btnsendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error shows only when all four fields are empty; a partly filled code is
                // still submitted.
                if (edtOtp1.getText().toString().equals("") && edtOtp2.getText().toString().equals("") && edtOtp3.getText().toString().equals("") && edtOtp4.getText().toString().equals("")) {

                    edtOtp4.setError("Please enter OTP");
                } else {
                    // Users with "reg_fb" equal to "reg" send the stored mobile number with flag
                    // 0, and all others send the stored social email with flag 1. Because verify
                    // is true here, the flag is never placed in the request.
                    if (_mPref.getString("reg_fb","").equals("reg")) {

                        GenerateandVerifyOTP(_mPref.getString("mobile", ""), 0, true);
                    }
                    else {
                        GenerateandVerifyOTP(_mPref.getString("fb_email",""), 1, true);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * The verify flag picks both the map contents and the endpoint. It is true for verify and
     * false for generate, where flag and socialNetworkId are sent instead of the code.
     */
    private void GenerateandVerifyOTP(String mobile_no, int flag, final boolean verify) {
        if (UtilDeclarartions.isOnline(getApplicationContext())) {

            HashMap<String, Object> map = new HashMap<String, Object>();
            // The key is chosen by the "reg_email/mobile" preference, not by which value was
            // passed. A value of 1 gives "mobile", and anything else, including the default 0,
            // gives "email".
            if(_mPref.getInt("reg_email/mobile",0)==1)
                map.put("mobile", mobile_no);
            else
                map.put("email", mobile_no);
            if (verify)
                map.put("otp", edtOtp1.getText().toString() + edtOtp2.getText().toString() + edtOtp3.getText().toString() + edtOtp4.getText().toString());
            else {
                map.put("flag", flag);
                map.put("socialNetworkId", "1");
            }

            // Logs only the key names, not the values.
            Log.v(TAG,"json"+ map.keySet());

            if (progressDialog == null) {
                progressDialog = UtilDeclarartions.createProgressDialog(this);
                progressDialog.show();
            } else {
                progressDialog.show();
            }


            // A client is fetched from the helper on every call and the service is recreated from
            // it.
            restfulServiceV2 = UtilDeclarartions.getClient(this).create(RestfulServiceV2.class);
            Call<JsonObject> call;
            if (verify)
                call = restfulServiceV2.verifyOTP(UtilDeclarartions.GetEcoID(this), map);
            else
                call = restfulServiceV2.generateOTP(UtilDeclarartions.GetEcoID(this), map);

            Log.v(TAG, "request" + call.request().toString());
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // The dialog is closed before the response is checked, so every branch below
                    // runs with it already hidden.
                    progressDialog.dismiss();

                    Log.v(TAG, "body" + response.body());

                    if (response.isSuccessful() && response.body() != null) {
                        Intent createpassword =new Intent(getApplicationContext(),CreatePassword.class);
                        // In generate mode the user stays on this screen and sees a prompt; only a
                        // successful verify moves on.
                        if (!verify)
                            tv_generation_msg.setText("Please check your inbox for OTP");
                        else
                        {
                            startActivity(createpassword);
                            finish();
                        }

                    }else{
                        // Without an error body there is nothing to parse, so the generic message
                        // is shown and the callback returns.
                        if (response.errorBody() == null) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            return;
                        }
                        try {
                            JSONObject jObjError = null;

                            // The error body is expected to be JSON with a "msg" field. If parsing
                            // or reading fails, a generic server error toast is shown.
                            jObjError = new JSONObject(response.errorBody().string());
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
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // Network or conversion failure ends with the same generic server-error toast.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    Log.e(TAG, t.toString());
                }
            });
        } else {
            // The offline branch never creates a dialog, so it only closes one left from an
            // earlier request.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop so the helper can tell whether the app went to the background.
        UtilDeclarartions.isApplicationSentToBackground(this);

    }

    @Override
    protected void onDestroy() {
        // Replaces the SMS listener before the activity is torn down, so later messages go to the
        // no-op listener and not to this screen's fields.
        IncomingSms.bindListener(NO_OP_SMS_LISTENER);
        super.onDestroy();
    }


}
