/*
 * Splash activity that picks the first real screen. onCreate registers for connectivity changes,
 * asks for fine location and records an app-open event; onStart reads deep-link data from the
 * Branch session into fields, and onResume asks the server whether this build is current. When the
 * build is current, or the version call fails, navigateToHomeScreen waits one second and then
 * routes by login state, onboarding flag and any deep-link data. It uses the player, details,
 * home, login or onboarding screen. An outdated build instead shows an update button and stays
 * put, and losing connectivity shows a banner until the network returns.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.ott.adwize.AdwizeAwareActivity;
import com.ixrorel.ott.adwize.adwizeActivities.AppActivities;
import com.ixrorel.ott.adwize.adwizeActivities.DeviceActivities;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.model.VersionModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashScreen extends Activity implements InternetStatus {

    /**
     * Delay in milliseconds before the posted navigation runnable fires, so 1000 gives a
     * one-second splash.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;
    private SharedPreferences _mPref;
    /**
     * Written by the Branch callback in onStart and read only later, when the delayed navigation
     * runnable runs, so values set before then decide the route.
     */
    private String mediaUrl, assetid, contentType, activity_name;
    private static String TAG = "SplashScreen";
    private RestfulServiceV2 restfulServiceV2;
    private final Handler splashHandler = new Handler();
    /**
     * Keeps the default 0 if the package lookup in onCreate fails, and that 0 is then sent in the
     * version request.
     */
    int versionCode;
    private TextView tvVersioncode;
    private Button btnupdate;
    TextView title, sub_title;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 100;
    private static final String[] PERMISSIONS_REQUIRED = {android.Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Returns false at the first permission not yet granted and true only when every entry is
     * granted; an empty array yields true.
     */
    private boolean checkPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns at once when fine location is already held. Otherwise it starts the system request,
     * whose answer arrives in onRequestPermissionsResult.
     */
    private void checkPermissions() {
        boolean requiredPermissions = checkPermission(PERMISSIONS_REQUIRED);
        if (!requiredPermissions) {
            boolean showRequestAlso = false;
            for (String requiredPermission : PERMISSIONS_REQUIRED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(SplashScreen.this, requiredPermission)) {
                    showRequestAlso = true;
                } else {
                    showRequestAlso = false;
                    break;
                }
            }

            if (showRequestAlso) {
                ActivityCompat.requestPermissions(SplashScreen.this, PERMISSIONS_REQUIRED, REQUEST_PERMISSIONS);
            } else {
                ActivityCompat.requestPermissions(SplashScreen.this, PERMISSIONS_REQUIRED, REQUEST_PERMISSIONS);
            }
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The activity closes if any result is not granted, and also for any other request code;
        // it stays open only when every result for code 100 is granted.
        if (requestCode == REQUEST_PERMISSIONS) {

            boolean allPermissionsGranted = true;

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (!allPermissionsGranted) {
                finish();
            }
        } else {
            finish();
        }
    }


    RelativeLayout rlInternet;

    AppActivities appActivities;
    DeviceActivities deviceActivities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Registers this activity as the connectivity listener; the receiver is unregistered again
        // in onDestroy.
        RabbitHole.getInstance().registerConnectivityReceiver();
        RabbitHole.getInstance().setConnectivityListener(this);
        _mPref = getSharedPreferences(getString(R.string.share_data_name), MODE_PRIVATE);
        // The device's secure ANDROID_ID is passed along with the activity, and appOpen is called
        // at the end of onCreate.
        appActivities = new AppActivities(this, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        title = (TextView) findViewById(R.id.title);
        sub_title = (TextView) findViewById(R.id.property);
        tvVersioncode = (TextView) findViewById(R.id.tv_version_submit);
        btnupdate = (Button) findViewById(R.id.btn_update);
        rlInternet = (RelativeLayout) findViewById(R.id.rlInternet);
        UtilDeclarartions.setFont(sub_title, 2, SplashScreen.this);
        UtilDeclarartions.setFont(tvVersioncode, 2, SplashScreen.this);
        UtilDeclarartions.setFont(title, 3, SplashScreen.this);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        /*Accepting Permissions*/
        checkPermissions();
        appActivities.appOpen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the version check and the navigation it may schedule repeat
        // whenever the activity comes back to the front.
        gettingVesionDetails();
    }

    private void navigateToHomeScreen() {
        // Without fine location nothing is scheduled and the splash stays on screen.
        boolean requiredPermissions = checkPermission(PERMISSIONS_REQUIRED);
        if (requiredPermissions) {
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Logged-in users go straight to content: a media URL wins over an asset ID,
                    // and with neither they reach the home screen.
                    if (_mPref.getBoolean("loginStatus", false)) {
                        if (mediaUrl != null) {
                            startExoPlayerActivity();
                        } else if (assetid != null) {
                            startDetailsActivity();
                        } else {
                            Intent mainIntent = new Intent(SplashScreen.this, HomeScreen.class);
                            mainIntent.putExtra("email/mobile", _mPref.getString("email/mobile", ""));
                            mainIntent.putExtra("FCMToken", "home");
                            // commit writes synchronously, so the stored token value is on disk
                            // before the home screen starts.
                            _mPref.edit().putString("FCMToken", "home").commit();
                            // Offline users get a toast and the app closes rather than opening
                            // home.
                            if (UtilDeclarartions.isOnline(SplashScreen.this)) {
                                startActivity(mainIntent);
                                finish();
                                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                            } else {
                                Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }
                    } else {
                        // Logged-out users see the login screen once onboarding is done, with the
                        // deep-link data forwarded; otherwise they see onboarding, which gets no
                        // deep-link extras.
                        if (_mPref.getBoolean("onboard", false)) {
                            Intent mainIntent = new Intent(SplashScreen.this, LoginScreen.class);
                            if (mediaUrl != null) {
                                mainIntent.putExtra("mediaUrl", mediaUrl);
                            } else if (assetid != null) {
                                mainIntent.putExtra("assetID", assetid);
                                // The deep link's contentType is forwarded under the seriesID key.
                                mainIntent.putExtra("seriesID", contentType);
                            }
                            startActivity(mainIntent);
                        } else {
                            Intent mainIntent = new Intent(SplashScreen.this, OnboardingActivity.class);
                            startActivity(mainIntent);
                        }
                        finish();
                        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    }
                }
            }, SPLASH_DISPLAY_LENGTH);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears all pending messages, so the delayed navigation cannot start another screen after
        // this one finishes.
        splashHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((RabbitHole) getApplication()).branch = Branch.getInstance();
        ((RabbitHole) getApplication()).branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.d("REFER PARAMS::", "::" + referringParams);
                    try {
                        // A link with media sets both the media URL and the asset ID. If contentID
                        // is missing, getString throws, the exception is printed, contentType is
                        // skipped and mediaUrl stays set.
                        if (referringParams.has("media")) {
                            mediaUrl = referringParams.getString("media");
                            Log.d("media::", "::" + mediaUrl);
                            assetid = referringParams.getString("contentID");
                            if (referringParams.has("contentType")){
                                contentType = referringParams.getString("contentType");
                            }
                            ((RabbitHole) getApplication()).branch.userCompletedAction(TAG + "from media");
                        } else if (referringParams.has("contentID")) {
                            ((RabbitHole) getApplication()).branch.userCompletedAction(TAG + "Deeplink-FromAsset");
                            // Asset-only links may also name a target screen through
                            // activity_name, which startDetailsActivity switches on.
                            assetid = referringParams.getString("contentID");
                            if (referringParams.has("contentType")){
                                contentType = referringParams.getString("contentType");
                            }
                            if (referringParams.has("activity_name")){
                                activity_name = referringParams.getString("activity_name");
                            }
                            Log.d("assetid::", "::" + assetid);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("MyApp", error.getMessage());
                }
            }
        });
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

    @Override
    public void onDestroy() {
        getApplicationContext().stopService(new Intent(getApplicationContext(), AdwizeAwareActivity.class));
        RabbitHole.getInstance().unregisterConnectivityReceiver();
        super.onDestroy();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.v(TAG, "conncted:-" + isConnected);
        // Going offline only shows the banner. On reconnect the permission and version checks
        // rerun only if the banner was showing, which means after an offline spell, and then the
        // banner is hidden.
        if (!isConnected) {
            rlInternet.setVisibility(View.VISIBLE);
        } else {
            if (rlInternet.getVisibility() == View.VISIBLE) {
                checkPermissions();
                gettingVesionDetails();
            }
            rlInternet.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a new Retrofit client on each call and sends the eco ID, the device-type string and
     * versionCode. With no connection it only shows the offline banner and waits for
     * onNetworkConnectionChanged.
     */
    public void gettingVesionDetails() {
        if (UtilDeclarartions.isOnline(SplashScreen.this)) {
            Retrofit retrofit01 = new Retrofit.Builder()
                    .baseUrl(UtilDeclarartions.GetVersionPath(SplashScreen.this))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            restfulServiceV2 = retrofit01.create(RestfulServiceV2.class);
            Call<VersionModel> call = restfulServiceV2.getVersionDetails(UtilDeclarartions.GetEcoID(this), getString(R.string.dev_type), versionCode);
            call.enqueue(new Callback<VersionModel>() {
                @Override
                public void onResponse(Call<VersionModel> call, Response<VersionModel> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                VersionModel versionModel = response.body();
                                // The requested app ID is stored before the latest-version check,
                                // so it is saved even when the update prompt blocks navigation.
                                _mPref.edit().putString("castappID",versionModel.getRequestedAppId()).apply();
                                // An outdated build shows the update button and never navigates,
                                // so the user stays on the splash until they update.
                                if (!versionModel.getIsLatest()) {
                                    tvVersioncode.setVisibility(View.VISIBLE);
                                    btnupdate.setVisibility(View.VISIBLE);
                                    btnupdate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            final String appPackageName = getPackageName();
                                            try {
                                                // Opens the store app's listing for this package. If
                                                // no activity handles that scheme, it opens the same
                                                // listing in a browser.
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                            }
                                        }
                                    });
                                } else {
                                    navigateToHomeScreen();
                                }
                            } else {
                                // A missing body or a failed HTTP status still lets the user in,
                                // just as a network failure does in onFailure.
                                navigateToHomeScreen();
                            }
                        } else {
                            navigateToHomeScreen();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<VersionModel> call, Throwable t) {
                    navigateToHomeScreen();
                }
            });
        } else {
            rlInternet.setVisibility(View.VISIBLE);
        }
    }

    private void startExoPlayerActivity() {
        // Plays the deep-linked URL as non-live content, passing the deep link's contentType and
        // asset ID along, and closes the splash so back does not return to it.
        Intent fullscreen = new Intent(getApplicationContext(), ExoPlayerHLS.class);
        fullscreen.putExtra("title", "");
        fullscreen.putExtra("video_url", mediaUrl);
        fullscreen.putExtra("Live_VOD", false);
        fullscreen.putExtra("media", "");
        fullscreen.putExtra("contentType", contentType);
        fullscreen.putExtra("selected_assetID", assetid);
        startActivity(fullscreen);
        finish();
    }

    private void startDetailsActivity() {
        Intent contentdetails ;
        Log.d(TAG,"startDetailsActivity");
        // deep links without an activity_name fall through to the default details screen
        switch (activity_name != null ? activity_name : ""){
            case "SeasonsInfo":
                contentdetails = new Intent(this, SeasonsInfoActivity.class);
                // For seasons the deep link's contentType travels as the series ID, while
                // ChannelInfo gets the asset ID as its channel ID.
                contentdetails.putExtra("series_id", contentType);
                contentdetails.putExtra("selected_assetID", assetid);
                break;
            case "ChannelInfo":
                contentdetails = new Intent(this, ChannelInfoActivity.class);
                contentdetails.putExtra("screen_type", 0);
                contentdetails.putExtra("selected_channelID", assetid);
                break;
            case "DetailsInfo":
                contentdetails = new Intent(this, DetailsInfoActivity.class);
                contentdetails.putExtra("screen_type", 0);
                contentdetails.putExtra("series_id", contentType);
                contentdetails.putExtra("selected_assetID", assetid);
                break;
            default:
                contentdetails = new Intent(this, DetailsInfoActivity.class);
                contentdetails.putExtra("screen_type", 0);
                // The default route sends the fixed series ID "asset" instead of contentType.
                contentdetails.putExtra("series_id", "asset");
                contentdetails.putExtra("selected_assetID", assetid);
                break;
        }
        // Starting in a new task and clearing the old one leaves the details screen as the only
        // entry on the back stack.
        contentdetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(contentdetails);
        finish();
    }
}
