/*
 * Collects a name plus an email address or phone number and asks the server to send a one-time
 * password to it. The click handler validates both fields and stores in preferences which kind of
 * contact was entered. GenerateandVerifyOTP reads that stored kind to build the request body. It
 * then posts the request asynchronously under a progress dialog. On success it saves the name and
 * a registration marker and hands over to SendOTP; failures produce a toast.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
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

public class RegistrationActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    private Button btnotp;
    private EditText edtName,edtMail;
    private Retrofit retrofit;
    private RestfulService restfulService;
    private RestfulServiceV2 restfulServiceV2;
    /**
     * Preferences file shared across screens; keys written here are "reg_email/mobile", "mobile",
     * "reg_uname" and "reg_fb".
     */
    SharedPreferences _mPref;
    public static String TAG="registration";
    String type ;
    TextView tv_des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        _mPref = getSharedPreferences(getString(R.string.share_data_name), 0);
        edtName = (EditText) findViewById(R.id.etname);
        edtMail = (EditText) findViewById(R.id.etmail);
        btnotp = (Button) findViewById(R.id.btnotp);
        tv_des=(TextView)findViewById(R.id.registration_des);
        progressDialog = UtilDeclarartions.createProgressDialog(RegistrationActivity.this);
        UtilDeclarartions.setFont(tv_des,4,this);
        UtilDeclarartions.setFont(edtName,4,this);
        UtilDeclarartions.setFont(edtMail,4,this);
        UtilDeclarartions.setFont(btnotp,4,this);
        btnotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless the name is non-empty and the contact field passes the
                // email-or-phone check.
                if (Validation.hasText(edtName) && Validation.isEmailAddressORisPhoneNumber(edtMail,true)){
                    if (Validation.isEmailAddress(edtMail,true)){
                        // 2 marks an email and 1 a phone number; it must be stored before the call
                        // below, because GenerateandVerifyOTP picks the request field from this
                        // value.
                        _mPref.edit().putInt("reg_email/mobile",2).commit();
                    }else{
                        _mPref.edit().putInt("reg_email/mobile",1).commit();
                    }
                    edtMail.setError(null);
                    // The request is sent with flag 0; the verify argument is not read by the
                    // method.
                    GenerateandVerifyOTP(edtMail.getText().toString(),0,false);
                }
            }
        });
    }
    /**
     * Builds the body {mobile or email, flag, socialNetworkId "1"} and sends it with the id from
     * GetEcoID; the response is handled on the callback.
     */
    private void GenerateandVerifyOTP(String mobile,int flag,boolean verify){
        if(UtilDeclarartions.isOnline(getApplicationContext())){
                HashMap<String,Object> map=new HashMap<>();
                if (_mPref.getInt("reg_email/mobile",0)==1){
                    // An 11-character number loses its first character, so "01234567890" is stored
                    // and sent as "1234567890"; other lengths pass through unchanged.
                    if (mobile.length()==11){
                        mobile=mobile.substring(1);
                    }
                    _mPref.edit().putString("mobile",mobile).commit();
                    map.put("mobile",mobile);
                }else{
                    // Email registrations are also saved under the "mobile" key.
                    _mPref.edit().putString("mobile",edtMail.getText().toString()).commit();
                    map.put("email",mobile);
                }
                map.put("flag",flag);
                map.put("socialNetworkId","1");
                // Both callbacks dismiss this dialog before doing anything else.
                progressDialog.show();
                restfulServiceV2 = UtilDeclarartions.getClient(RegistrationActivity.this).create(RestfulServiceV2.class);
                Call<JsonObject> call=restfulServiceV2.generateOTP(UtilDeclarartions.GetEcoID(RegistrationActivity.this),map);
                call.enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        progressDialog.dismiss();
                        if(response.isSuccessful()&&response.body()!=null){
                            // Name and the "reg" marker are saved only after a successful response
                            // with a body, just before SendOTP starts and this screen finishes.
                            _mPref.edit().putString("reg_uname",edtName.getText().toString()).commit();
                            _mPref.edit().putString("reg_fb","reg").commit();
                            Intent intent = new Intent(getApplicationContext(), SendOTP.class);
                            startActivity(intent);
                            finish();
                        }
                        else{
                            try {
                                // Shows the server's "msg" field. If the error body is not JSON
                                // with that field, or cannot be read, a generic server error is
                                // shown instead.
                                if (response.errorBody() == null) return;
                                // The error body is read as a string and parsed as JSON to get its
                                // "msg" field.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getApplicationContext(),jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    }
                });
        }else{
            // Offline path: no request is made and a network error toast is shown instead.
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
        UtilDeclarartions.isApplicationSentToBackground(this);
    }
}
