/*
 * Signs a user in by identifier and password, by Facebook or by Google, and once the server
 * accepts runs a chain of asynchronous calls that ends by opening HomeScreen. Password login calls
 * Login and social login calls registration. On error code 0, both hand the returned user ID and
 * token to GetTokenusingUserID, which fetches a fresh token and user details and then calls
 * sendtokentoFCM to register the device's Firebase token. Each step starts only from the previous
 * step's success callback, and the steps share state through the SharedPreferences in _mPref.
 * onResume must run before any login so that the trackers are active and mDevice_token is set.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.controller.Validation;
import com.ixrorel.rabbithole.model.RestServiceModel;
import com.ixrorel.rabbithole.model.UserDetailsModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulService;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the click listener for every tappable view, so onClick dispatches on view ID. It also
 * acts as the Google client's connection-failure listener, whose handler does nothing.
 */
public class LoginScreen extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    private EditText edtUserID, edtPssword;
    private Button btnLogin;
    private TextView tvNewUser, tvforgotpassword,signinwith,tvprivacy;
    private ProgressDialog progressDialog;
    private RestfulService restfulService;
    private RestfulServiceV2 restfulServiceV2;
    /**
     * Session state shared by all steps lives here under keys such as "token", "userID", "social"
     * (1 password, 2 Facebook, 3 Google), "email/mobile", "FCMToken" and "loginStatus". Each write
     * is committed on its own with commit().
     */
    SharedPreferences _mPref;
    private CheckBox cb_show_hide;
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;

    static public String TAG = "login";
    private TextView tvtextlink;

    private GoogleSignInOptions gso;
    /**
     * Request code that onActivityResult uses to tell the Google sign-in result apart from results
     * meant for the Facebook callback manager.
     */
    private int RC_SIGN_IN = 100;
    LoginButton _fbButton;
    private CallbackManager callbackManager;
    /**
     * Receives the result of the Facebook LoginButton flow. Only onSuccess continues the login,
     * and only through displayMessage.
     */
    private FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            Log.d(TAG, "sucess");
            AccessToken token = loginResult.getAccessToken();
            // The current profile can still be null right after login. displayMessage ignores
            // null, and profileTracker calls displayMessage again when the profile arrives.
            Profile profile = Profile.getCurrentProfile();
            Log.v(TAG, "FB name --" + profile);
            displayMessage(profile);
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "cancel");
        }

        @Override
        public void onError(FacebookException e) {
            Log.d(TAG, "error : " + e);
        }
    };
    ImageView fb_btn,_google_btn;
    /**
     * android_id is read once in onCreate, and mDevice_token is refreshed in each onResume. Both
     * are later sent by sendtokentoFCM.
     */
    String android_id,mDevice_token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened first because onResume and every login step read and write it.
        _mPref = getSharedPreferences(getString(R.string.share_data_name), MODE_PRIVATE);
        FirebaseApp.initializeApp(this);
        // The Facebook SDK is initialized before setContentView because the layout inflates the
        // Facebook LoginButton.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_loginscreen);
        AppEventsLogger.activateApp(this);
        android_id = UtilDeclarartions.getdeviceID(this);
        Log.v(TAG,"android id"+android_id);
        progressDialog = UtilDeclarartions.createProgressDialog(this);
        edtUserID = (EditText) findViewById(R.id.r_id);
        edtPssword = (EditText) findViewById(R.id.et_password);

        btnLogin = (Button) findViewById(R.id.bt_signin);
        tvNewUser = (TextView) findViewById(R.id.tvnewuser);
        tvforgotpassword = (TextView) findViewById(R.id.tvforgotpassword);
        signinwith = (TextView) findViewById(R.id.sign_in_with);
        tvprivacy = (TextView) findViewById(R.id.privacypolicy);
        fb_btn = (ImageView) findViewById(R.id.fb);
        cb_show_hide = (CheckBox) findViewById(R.id.cb_show_hide);
        tvtextlink = (TextView) findViewById(R.id.eula);
        _fbButton = (LoginButton) findViewById(R.id.fb_btn);
        // Asks only for the user_friends read permission and forces the web-view login. Results
        // come back through callbackManager, which onActivityResult feeds.
        _fbButton.setReadPermissions("user_friends");
        _fbButton.setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY);
        callbackManager = CallbackManager.Factory.create();
        _fbButton.registerCallback(callbackManager, callback);
        // Its change handler is empty; only the start and stop calls in onResume and onStop act on
        // it.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {

            }
        };
        // Forwards each new profile to displayMessage, so a Facebook login still reaches
        // sendSocialLogin when the profile loads after onSuccess has run.
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
                displayMessage(newProfile);
            }
        };

        // The sign-in request asks for the account email. The client is stored on the application
        // object so that signIn can build its intent from it, and enableAutoManage ties the
        // client's connection to this activity's lifecycle.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        _google_btn = (ImageView) findViewById(R.id.google_btn);
        ((RabbitHole) getApplication()).mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        btnLogin.setOnClickListener(this);
        fb_btn.setOnClickListener(this);
        _google_btn.setOnClickListener(this);
        tvforgotpassword.setOnClickListener(this);
        tvtextlink.setOnClickListener(this);
        tvNewUser.setOnClickListener(this);
        tvprivacy.setOnClickListener(this);

        // Font style
        UtilDeclarartions.setFont(tvtextlink,4,this);
        UtilDeclarartions.setFont(signinwith,4,this);
        UtilDeclarartions.setFont(edtUserID,4,this);
        UtilDeclarartions.setFont(edtPssword,4,this);
        UtilDeclarartions.setFont(btnLogin,4,this);
        UtilDeclarartions.setFont(tvNewUser,4,this);
        UtilDeclarartions.setFont(tvforgotpassword,4,this);
        UtilDeclarartions.setFont(tvprivacy,4,this);

        // Checked shows the password as plain text by removing the transformation; unchecked masks
        // it again.
        cb_show_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    edtPssword.setTransformationMethod(null);
                } else {
                    edtPssword.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Logs out any cached Facebook session first, so pressing the LoginButton always runs
            // a new login and a new profile reaches the callback or the tracker.
            case R.id.fb:
                LoginManager.getInstance().logOut();
                _fbButton.performClick();
                break;
            case R.id.google_btn:
                signIn();
                break;
            case R.id.bt_signin:
                // Each validator gets the field and true; only when both the identifier and the
                // password pass does anything happen.
                if (Validation.isEmailAddressORisPhoneNumber(edtUserID, true)) {
                    if (Validation.isPassword(edtPssword, true)) {
                        // Records whether the identifier is an email (2) or not (1).
                        // sendRegistartionDetails reads this flag back to decide whether to send
                        // "email" or "mobile".
                        if (Validation.isEmailAddress(edtUserID,true)){
                            _mPref.edit().putInt("reg_email/mobile",2).commit();
                        }else{
                            _mPref.edit().putInt("reg_email/mobile",1).commit();
                        }
                        // Clears any error left on the identifier field by the validators before
                        // the request is sent.
                        edtUserID.setError(null);
                        sendRegistartionDetails();
                    }
                }
                break;
            // The EULA and privacy links open WebviewActivity with a "url" and a "title" extra.
            case R.id.eula:
                Intent mIntent_eula = new Intent(this,WebviewActivity.class);
                mIntent_eula.putExtra("url","http://www.video-app.example/App/EULA.html");
                mIntent_eula.putExtra("title","Eula");
                startActivity(mIntent_eula);
                break;
            case R.id.privacypolicy:
                Intent pravicy_eula = new Intent(this,WebviewActivity.class);
                pravicy_eula.putExtra("url","http://www.video-app.example/App/PrivacyPolicy.html");
                pravicy_eula.putExtra("title","Privacy");
                startActivity(pravicy_eula);
                break;
            case R.id.tvforgotpassword:
                Intent forgetIntent = new Intent(this, ForgotpasswordScreen.class);
                startActivity(forgetIntent);
                break;
            case R.id.tvnewuser:
                Intent regIntent = new Intent(this, RegistrationActivity.class);
                startActivity(regIntent);
                break;
        }
    }
    // Google sign-in
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(((RabbitHole) getApplication()).mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * On success, the Google account's display name, ID, email and photo URL go to sendSocialLogin
     * with network ID 3; on failure the user sees a toast and nothing else happens.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            ((RabbitHole) getApplication()).mGoogleApiClient.connect();
            GoogleSignInAccount acct = result.getSignInAccount();
            String authCode = acct.getServerAuthCode();
            String email = acct.getEmail();
            try {
                // getPhotoUrl() is null for an account without a photo, so toString() throws. The
                // catch then sends the same login with a null profile URL instead of aborting.
                sendSocialLogin(3, acct.getDisplayName(), acct.getId(), acct.getEmail(), acct.getPhotoUrl().toString());
            }catch (NullPointerException ex){ex.printStackTrace();
                sendSocialLogin(3, acct.getDisplayName(), acct.getId(), acct.getEmail(),null);
            }
        } else {
            Toast.makeText(this, "Login failed, please try again", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every request code other than RC_SIGN_IN is handed to the Facebook callback manager,
        // which dispatches to callback.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends a Facebook login with network ID 2. The full name is first and last name joined by a
     * space, the email is empty, and the picture URI is requested at 300 by 300. A null profile is
     * ignored.
     */
    private void displayMessage(Profile profile) {
        Log.v(TAG, "FB" + profile);
        if (profile != null) {
            Log.v(TAG, "" + profile.getProfilePictureUri(300, 300).toString());
            sendSocialLogin(2, profile.getFirstName() + " " + profile.getLastName(), profile.getId(), "", profile.getProfilePictureUri(300, 300).toString());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
        boolean _isAppIsInBackground = UtilDeclarartions.isApplicationSentToBackground(this);
    }
    @Override
    public void onResume() {
        // Trackers are restarted here and stopped in onStop, so profile changes are only handled
        // while the screen is in the foreground.
        accessTokenTracker.startTracking();
        profileTracker.startTracking();
        // The device token is re-read on every resume and stored under "FCMToken". It can be null,
        // as the log line shows, and sendtokentoFCM later sends whatever value mDevice_token
        // holds.
        mDevice_token = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Token [" + (mDevice_token != null ? "present" : "null") + "]");
        _mPref.edit().putString("FCMToken", mDevice_token).commit();
        super.onResume();
    }
    /**
     * Password login. It builds the request from the two fields and the identifier flag, posts it
     * to Login and, on success, continues with GetTokenusingUserID.
     */
    private void sendRegistartionDetails() {
        if (UtilDeclarartions.isOnline(getApplicationContext())) {
              Map<String, String> data = new HashMap<>();
              data.put("password", edtPssword.getText().toString());
              // Flag 1 means the identifier was not an email, so it is sent as "mobile"; any other
              // value, including the default 0, sends it as "email".
              if (_mPref.getInt("reg_email/mobile",0) == 1) {
                    String userid = edtUserID.getText().toString();
                    // An 11-character number loses its first character, so "01234567890" is sent
                    // as "1234567890". Numbers of any other length are sent unchanged.
                    if (userid.length() == 11){
                        userid = userid.substring(1);
                    }
                    Log.v(TAG,"userid"+ userid);
                    data.put("mobile",userid);
              } else {
                    data.put("email", edtUserID.getText().toString());
              }
              // Network ID "1" marks a plain password login; the social routes send 2 or 3
              // instead.
              data.put("socialNetworkId", "1");
              progressDialog.show();
              restfulServiceV2 = UtilDeclarartions.getClient(getApplicationContext()).create(RestfulServiceV2.class);
              Call<RestServiceModel> call = restfulServiceV2.Login(UtilDeclarartions.GetEcoID(this), data);
              call.enqueue(new Callback<RestServiceModel>() {
                    @Override
                    public void onResponse(Call<RestServiceModel> call, Response<RestServiceModel> response) {
                          progressDialog.dismiss();
                          // A 200 response can still hold a server-side failure; only error code 0
                          // counts as success, and any other code shows the body's msg.
                          if (response.code() == 200) {
                                Log.v(TAG, "Token received");
                                Log.v(TAG, "errorcode" + response.body().getErrCode());
                                if (response.body().getErrCode() == 0) {
                                      // The user ID, token, social route 1 and the typed
                                      // identifier are saved before GetTokenusingUserID, which
                                      // also receives the ID and token directly.
                                      _mPref.edit().putString("userID", response.body().getUserId()).commit();
                                      _mPref.edit().putString("token", response.body().getToken()).commit();
                                      _mPref.edit().putInt("social", 1).commit();
                                      _mPref.edit().putString("email/mobile",edtUserID.getText().toString()).commit();
                                      GetTokenusingUserID(response.body().getUserId(),response.body().getToken());
                                }else{
                                      Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                                }
                          } else {
                                // A non-200 error body is expected to be JSON with a "msg" field.
                                // If it cannot be read or parsed, a generic server-error toast is
                                // shown instead.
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
                    public void onFailure(Call<RestServiceModel> call, Throwable t) {
                          progressDialog.dismiss();
                          Toast.makeText(getApplicationContext(),getResources().getString(R.string.erserverrequest),Toast.LENGTH_LONG).show();
                          Log.e(TAG, t.toString());
                    }
              });
        } else {
              // Offline: no request is made and the network-error message is shown.
              progressDialog.dismiss();
              Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Social login posts to registration with an empty password and mobile, the email (empty for
     * Facebook), the network ID and the provider's user ID. username and profileURL are never
     * sent; they are only stored locally after success.
     */
    private void sendSocialLogin(int networkID, final String username, final String social_userID, final String email, final String profileURL) {
        if (UtilDeclarartions.isOnline(getApplicationContext())) {
            Map<String, Object> data = new HashMap<>();
            data.put("password","");
            data.put("email", email);
            data.put("mobile", "");
            data.put("socialNetworkId",networkID);
            data.put("socialUserId",social_userID);
            progressDialog.show();
            restfulServiceV2 = UtilDeclarartions.getClient(getApplicationContext()).create(RestfulServiceV2.class);
            Call<RestServiceModel> call = restfulServiceV2.registration(UtilDeclarartions.GetEcoID(this), data);
            call.enqueue(new Callback<RestServiceModel>() {
                @Override
                public void onResponse(Call<RestServiceModel> call, Response<RestServiceModel> response) {
                    progressDialog.dismiss();
                    // A null body, as on a non-2xx response, only dismisses the progress dialog;
                    // no message is shown.
                    if (response.body() != null) {
                        if (response.body().getErrCode() == 0) {
                            // The display name is stored under "email/mobile", the slot that
                            // password login fills with the typed identifier. "social" records the
                            // route (2 or 3).
                            _mPref.edit().putString("email/mobile", username).commit();
                            _mPref.edit().putString("email", email).commit();
                            _mPref.edit().putString("userID", response.body().getUserId()).commit();
                            _mPref.edit().putInt("social", networkID).commit();
                            _mPref.edit().putString("profile", profileURL).commit();
                            GetTokenusingUserID(response.body().getUserId(),response.body().getToken());
                        }else{
                            Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                @Override
                public void onFailure(Call<RestServiceModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.erserverrequest),Toast.LENGTH_LONG).show();
                    Log.e(TAG, t.toString());
                }
            });

        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Second step of every login. It builds a separate Retrofit instance whose HTTP client comes
     * from ApiClient.get_HTTPClient with a map holding the login token under "token", and calls
     * getToken.
     */
    private void GetTokenusingUserID(final String userID,final String loginToken){
        if (UtilDeclarartions.isOnline(getApplicationContext())) {
            progressDialog.show();
            Log.v(TAG,"Token login");
            Map<String,String> headermap = new HashMap<>();
            headermap.put("token",loginToken);
            Retrofit retrofit = new Retrofit.Builder().baseUrl(UtilDeclarartions.GetRootPath(getApplicationContext()))
                                    .client(ApiClient.get_HTTPClient(headermap))
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build();
            restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
            Call<UserDetailsModel> call = restfulServiceV2.getToken(UtilDeclarartions.GetEcoID(this));
            call.enqueue(new Callback<UserDetailsModel>() {
                @Override
                public void onResponse(Call<UserDetailsModel> call, Response<UserDetailsModel> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        Log.v(TAG, "Token received");
                        Log.v(TAG, "errorcode" + response.body().getErrorCode());
                        // The token from this response overwrites the stored "token".
                        // sendtokentoFCM reads "token" from preferences, so this commit must
                        // happen before that call.
                        _mPref.edit().putString("token", response.body().getToken()).commit();
                        // mobile, email and userID are refreshed from the user object only when
                        // the response contains one; otherwise the earlier stored values remain.
                        if (response.body().getUserObj() != null) {
                            UserDetailsModel userObj = response.body();
                            _mPref.edit().putString("mobile",userObj.getUserObj().getMobile()).commit();
                            _mPref.edit().putString("email",userObj.getUserObj().getEmail()).commit();
                            _mPref.edit().putString("userID", userObj.getUserObj().getUserId()).commit();
                         }
                        // Passes the user ID received from the first login call, not the one just
                        // stored from the user object, together with the device token and ID.
                        sendtokentoFCM(mDevice_token,userID,android_id,"Android");
                    } else {
                        // Failures here show the server's msg when the error body parses; parse or
                        // read errors are only logged.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.erserverrequest),Toast.LENGTH_LONG).show();
                    Log.e(TAG, t.toString());
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onBackPressed() {
        // Back closes this screen with finish().
        finish();

    }

    // Sends the FCM device token to the server once the login token is known.
    private void sendtokentoFCM(String token,String userid,String deviceid,String device_type){
        if (UtilDeclarartions.isOnline(getApplicationContext())) {
            Map<String, String> headermap = new HashMap<>();
            headermap.put("token",_mPref.getString("token",""));
            HashMap<String,Object> data =new HashMap<>();
            data.put("deviceId", deviceid);
            data.put("userId", userid);
            data.put("deviceToken", token);
            data.put("deviceType", device_type);
            progressDialog.show();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(UtilDeclarartions.GetRootPath(this))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(ApiClient.get_HTTPClient(headermap))
                    .build();
            restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
            Call<JsonObject> call=restfulServiceV2.sendFCMToken(UtilDeclarartions.GetEcoID(this),data);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    Log.v(TAG,"code"+response.code());
                    // Only a 200 response completes the login: it marks loginStatus true, opens
                    // HomeScreen and finishes this activity so back does not return here.
                    if(response.code()==200){
                        _mPref.edit().putBoolean("loginStatus", true).commit();
                        // The stored "FCMToken" is replaced with the marker "home", which is also
                        // passed to HomeScreen as an extra; the next onResume here would overwrite
                        // it with a real token.
                        _mPref.edit().putString("FCMToken", "home").commit();
                        Intent i = new Intent(LoginScreen.this, HomeScreen.class);
                        i.putExtra("FCMToken", "home");
                        startActivity(i);
                        finish();

                    }else{
                        // Non-200 responses show the server's msg when the error body parses;
                        // otherwise the error is only logged and the user stays on this screen.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(LoginScreen.this, jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.erserverrequest),Toast.LENGTH_LONG).show();
                    Log.e(TAG, t.toString());
                }
            });
        }else{
            // Offline at this last step: the login response is already saved, but loginStatus
            // stays unset and HomeScreen is not opened.
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.toast_no_internet),Toast.LENGTH_LONG).show();
        }
    }
}
