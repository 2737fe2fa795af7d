/*
 * Runs the app's main screen: a navigation drawer whose header lists menu entries from the
 * home-data API, a profile image that opens a settings/logout popup, and one frame container whose
 * content loadFragment swaps. onCreate builds the views, then either opens a channel fragment
 * named by the "activity" extra (filling the menu through getMenuItem) or calls internetCheck,
 * which leads to getAllHomeData, a version check, the menu and HomeFragment. On each resume,
 * onResume refreshes the user record in SessionManager, redraws the profile picture, asks for
 * permissions on the first resume only and stores a country code from the last known location. The
 * network callbacks share menuList, menuAdapter, pbHome and the window's touch flag, which
 * disableTouchMode sets before a request and enableTouchMode clears when it completes.
 */
package com.ixrorel.rabbithole.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.bumptech.glide.Glide;
import com.ixrorel.rabbithole.Adapter.MenuListAdapter;
import com.ixrorel.rabbithole.Fragment.CustomYoutubeFragment;
import com.ixrorel.rabbithole.Fragment.DetailsFragment;
import com.ixrorel.rabbithole.Fragment.HomeFragment;
import com.ixrorel.rabbithole.Fragment.LiveChannelAppleFragment;
import com.ixrorel.rabbithole.Fragment.LiveChannelFragment;
import com.ixrorel.rabbithole.Fragment.OnFullScreenChangeListener;
import com.ixrorel.rabbithole.Fragment.SeeAllFragment;
import com.ixrorel.rabbithole.Fragment.SettingFragment;
import com.ixrorel.rabbithole.Model.MenuModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.Constants;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;
import com.ixrorel.rabbithole.interfaces.OnMenuItemClickListener;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>HomeActivity</h1>
 *
 * @description HomeActivity: This class is used to navigate home activity. It
 * contains Navigation drawer menu and fragment.
 */
@SuppressLint("LongLogTag")
public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {

    //For debug
    private static final String TAG = "HomeActivity";


    Fragment fragment;
    /**
     * Filled lazily by the first loadFragment call. popBackUp reads it and is only called from
     * inside loadFragment, after it has been set.
     */
    private FragmentManager fragmentManager; //Fragment Manager instance for add fragment
    /**
     * Each branch of loadFragment begins a fresh transaction here and commits it at once, so the
     * field only ever holds the most recent one.
     */
    private FragmentTransaction fragmentTransaction;  //Fragment Transaction instance for to manage fragment interaction
    private FirebaseAnalytics mFirebaseAnalytics;

    ImageView imageView;
    //Menu Section
    MenuListAdapter menuAdapter;
    /**
     * This list object is given to MenuListAdapter in onCreate. Both getMenuItem and
     * getAllHomeData clear it and refill it in place with the "active" menu entries, then call
     * notifyDataSetChanged.
     */
    List<MenuModel> menuList = new ArrayList<>();
    RecyclerView navRecylerView;
    String response;
    ImageButton searchButton;

    public static Location loc; //Stores current location
    private Context context;
    private OnMenuItemClickListener clickListener;
    //Gps
    boolean GpsStatus;  //Manages GPS status if needed to turn on or not
    /**
     * Starts false for every new instance of the activity, so a recreated activity asks for
     * permissions again on its first resume.
     */
    private boolean permissionsChecked;
    LocationManager locationManager;
    /**
     * Spinner shown while getAllHomeData and getDetailsData are waiting. Their callbacks hide it
     * again, together with enableTouchMode.
     */
    private ProgressBar pbHome;
    /**
     * A new client is created on every onResume. Only getLastLocation is read from it.
     */
    private FusedLocationProviderClient locationProviderClient;

    String country_code; //country code initialization of current user
    DrawerLayout drawer; //initialation of navigation drawer
    ImageView imageView_nav_header; //image view for navigation drawer
    SliderView sliderView; //Slider view for slider
    /**
     * onBackPressed calls this whenever Constants.mExoPlayerFullscreen is true. Whatever sets that
     * flag must assign this listener first, or the back press throws a NullPointerException.
     */
    public OnFullScreenChangeListener onFullScreenChangeListener;
    int REQUEST_GET_SINGLE_FILE = 1;
    File file;
    String profileHost = "";

    /**
     * Home activity manages main navigation inside app. It have two type of menu
     * 1. Main menu placed in navigation drawer
     * 2. Setting menu which holds
     * -- Setting ( for user profile)
     * -- Logout ( for user logout)
     **/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every view that the network callbacks touch (menuAdapter, pbHome, imageView_nav_header)
        // is found here, before any request is started from onCreate or onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // context is used later by getAllHomeData for the package manager and the update dialog.
        // clickListener is passed to the adapter, so taps on drawer entries reach
        // onMenuItemClick(MenuModel).
        context = this;
        clickListener = this;
        //Navigation
        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // Set Version Number
        TextView versionIdTextView = navigationView.findViewById(R.id.version_id);
        // A fixed label. The update check in getAllHomeData compares the installed versionCode
        // instead.
        versionIdTextView.setText("Version: 2.1.2");

        // The toggle links the drawer to the toolbar's navigation button. syncState matches the
        // icon to the drawer's current state, and setNavigationIcon then replaces that icon with
        // the app's own drawable.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.drawer_icon);
        navigationView.setNavigationItemSelectedListener(this);
        ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_account);


        //Initialization for search button and search functionality
        searchButton = findViewById(R.id.seach_icon);

        //Firebase Initialization
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The event carries the user id and email as SessionManager holds them at creation time.
        // getUserInfo only refreshes those values later, in onResume.
        mFirebaseAnalytics.setCurrentScreen(this, "Home Screen ", null);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, SessionManager.getInstance().getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, SessionManager.getInstance().getEmail());
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        pbHome = findViewById(R.id.pbHome);

        //Recyclerview initialization for menu item
        navRecylerView = navigationView.getHeaderView(0).findViewById(R.id.nav_header_recyclerView);
        menuAdapter = new MenuListAdapter(this, menuList, clickListener);
        RecyclerView.LayoutManager gridLayoutManager = new LinearLayoutManager(this);
        navRecylerView.setLayoutManager(gridLayoutManager);
        navRecylerView.setItemAnimator(new DefaultItemAnimator());
        navRecylerView.setAdapter(menuAdapter);

        //Footer link
        TextView link = navigationView.findViewById(R.id.webLink);
        // Html.fromHtml turns the anchor into a clickable span. Without LinkMovementMethod the
        // text would show but a tap would not open the link.
        Spanned linkedText = Html.fromHtml("Powered By <a  href='https://vendor.example'>Vendor</a>");
        link.setMovementMethod(LinkMovementMethod.getInstance());
        link.setText(linkedText);

        // Profile image initialization

        imageView_nav_header = findViewById(R.id.profile_image_static);
        // A tap on the profile image inflates R.menu.popup_menu and sends item clicks to
        // onMenuItemClick(MenuItem), which handles the action_settings and logout ids.
        imageView_nav_header.setOnClickListener(v -> {

            System.out.println("pop up menu click");
            //creating a popup menu
            PopupMenu popup = new PopupMenu(HomeActivity.this, v);
            //inflating menu from xml resource
            popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
            //adding click listener
            popup.setOnMenuItemClickListener(this::onMenuItemClick);
            //displaying the popup
            popup.show();
        });

        //Without extras, checks the internet connection and fetches home page data from server

        Bundle bundle = getIntent().getExtras(); //receiving from other activity starts using intent to go to particular channel

        // Any caller that passes extras must include an "activity" string, because its value is
        // compared directly. This path fills the drawer menu through getMenuItem and skips the
        // version check and HomeFragment.
        if (bundle != null) {
            getMenuItem();
            // "youtube_channel" maps to CustomYoutubeFragment, "apple_channel" to
            // LiveChannelAppleFragment and "live_channel" to LiveChannelFragment. Any other value
            // opens DetailsFragment. None of them gets arguments from this method.
            if (bundle.getString("activity").contentEquals("youtube_channel")) {
                System.out.println("youtube fragment");
                Fragment currentFragment = new CustomYoutubeFragment();
                loadFragment(currentFragment, CustomYoutubeFragment.class.getName());
            } else if (bundle.getString("activity").contentEquals("apple_channel")) {
                System.out.println("apple fragment");
                Fragment currentFragment = new LiveChannelAppleFragment();
                loadFragment(currentFragment, LiveChannelAppleFragment.class.getName());
            } else if (bundle.getString("activity").contentEquals("live_channel")) {
                System.out.println("live fragment");
                Fragment currentFragment = new LiveChannelFragment();
                loadFragment(currentFragment, LiveChannelFragment.class.getName());

            }else {
                System.out.println("details fragment call from home activity");
                Fragment currentFragment = new DetailsFragment();
                loadFragment(currentFragment, DetailsFragment.class.getName());
            }

        }
        else{
            // Without extras, the chain is internetCheck, then getAllHomeData, then
            // initialFragment, which shows HomeFragment.
            internetCheck();
        }

        // Request runtime permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This request is made at creation. onResume makes another one on the first resume,
            // guarded by permissionsChecked.
            checkPermission();
        }

        //Checking internet connectivity
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if(isConnected == true){
            System.out.println("internet found");
        }

        Log.d(TAG, "Activity LifeCyele onCreate");
    }

    /**
     * Getting image from server and resource with getImageFromWeb method
     **/
    public static Drawable getImageFromWeb(String url) {
        // Opens the URL's content stream and decodes it into a Drawable on the caller's thread.
        // Any exception (a malformed URL, an I/O failure or a stream that cannot be decoded)
        // returns null.
        try {
            return Drawable.createFromStream((InputStream) new URL(url).getContent(), "src name");
        } catch (Exception e) {
            return null;
        }
    }

    // Prints whether the request code of the location settings resolution is used
    @SuppressLint("LongLogTag")
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Starts the activity as usual, then prints which branch applies: 10000 is the request
        // code that onResume passes when resolving location settings.
        super.startActivityForResult(intent, requestCode);
        if (requestCode == 10000) {
            System.out.println("ok");

        } else {
            System.out.println("no thanks");
        }
    }



    /**
     * onStop() occurs when the activity is not visible anymore
     **/

    @Override
    protected void onStop() {
        Log.d(TAG, "Activity LifeCyele onStop");
        EventBus.getDefault().unregister(this); //unregistering the eventbus
        super.onStop();
    }

    /**
     * Getting user info, storing it in the session and showing the user's profile image
     **/

    public void getUserInfo() {

        // Only whether a token is present is logged, never the token itself.
        Log.d(TAG, "getUserInfo: token set: "+ (SessionManager.getInstance().getToken() != null));
        Log.d(TAG, "getUserInfo: email: "+ SessionManager.getInstance().getEmail());
        Log.d(TAG, "getUserInfo: userId: "+ SessionManager.getInstance().getUserId());

        // GET with the session token as the x-access-token header and email, country and userId as
        // query parameters. Every request in this activity uses the same "test" tag.
        AndroidNetworking.get(Urls.getUserInfo)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("email", SessionManager.getInstance().getEmail())
                .addQueryParameter("country", SessionManager.getInstance().getCountryId())
                .addQueryParameter("userId", SessionManager.getInstance().getUserId())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            System.out.println("user info home activity" + response);

                            // Every user field is read before any setter runs, so a response
                            // without "user" or without one of these keys leaves the session
                            // unchanged. A missing "favorites" array throws after the user fields
                            // are stored, which skips the favourites update and the image redraw.
                            JSONObject jsonObject = new JSONObject(response);


                            //Getting user information from API calls when login
                            String userId = jsonObject.getJSONObject("user").getString("id");
                            String userEmail = jsonObject.getJSONObject("user").getString("email");
                            String userProPic = jsonObject.getJSONObject("user").getString("pro_pic");
                            System.out.println("home activity profile url " +userProPic);
                            String userPhone = jsonObject.getJSONObject("user").getString("phone");
                            String userGender = jsonObject.getJSONObject("user").getString("gender");
                            String userName = jsonObject.getJSONObject("user").getString("first_name");
                            String userOauthProvider = jsonObject.getJSONObject("user").getString("oauth_provider");
                            String oauthUid = jsonObject.getJSONObject("user").getString("oauth_uid");
                            String vifiedStatus = jsonObject.getJSONObject("user").getString("verified_status");
                            System.out.println("number_verification_status " + vifiedStatus);
                            System.out.println("verification status " + vifiedStatus);

                            SessionManager.getInstance().setUserId(userId);
                            SessionManager.getInstance().setEmail(userEmail);
                            SessionManager.getInstance().setPhone(userPhone);
                            SessionManager.getInstance().setProfileUrl(userProPic);
                            SessionManager.getInstance().setName(userName);
                            SessionManager.getInstance().setGender(userGender);
                            SessionManager.getInstance().setOauthProvider(userOauthProvider);
                            SessionManager.getInstance().setOauthId(oauthUid);
                            // The same verified_status value is stored through both setters.
                            SessionManager.getInstance().setNumberVerificationStatus(vifiedStatus);
                            SessionManager.getInstance().setNumberVerification(vifiedStatus);


                            //Getting user favorite for users Fav section
                            String userVideo = String.valueOf(jsonObject.getJSONArray("favorites"));
                            System.out.println("user favourite " + userVideo);
                            SessionManager.getInstance().setFavourite(userVideo);

                            // Reached only after the whole response parsed, so the picture is
                            // drawn from freshly stored values.
                            setProfileImage();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // On a failed request the session fields and the profile image stay as they
                    // were.
                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }


    /**
     * Setting user profile image with picasso and glide,
     * error image when it fails to load
     **/
    public void setProfileImage() {
        System.out.println("info user id "
                + SessionManager.getInstance().getUserId() +
                SessionManager.getInstance().getEmail());
        // profileUrl and oauthProvider must be non-null, because the URL is split and the provider
        // is compared with contentEquals.
        String oauthProvider = SessionManager.getInstance().getOauthProvider();
        String profileUrl = SessionManager.getInstance().getProfileUrl();
        String[] parts = profileUrl.split("[/]");
        String part1 = parts[0];
        if(parts.length>2){
            profileHost=parts[2]; // host name;
        }

        // A first part of three or more characters means either a relative upload path or an
        // absolute URL with a scheme. Shorter ones are treated as protocol-relative.
        if(part1.length()>2){
            System.out.println("user pic " + part1);
            if(part1.contentEquals("uploads")){
                System.out.println("one 1");
                // Both provider branches prepend the same asset base, so for uploads the provider
                // only changes what is printed.
                if(oauthProvider.contentEquals("rabbithole")){
                    System.out.println("auth " + SessionManager.getInstance().getProfileUrl());
                    Glide.with(HomeActivity.this)
                            .load("https://cdn.example/site/assets/" + SessionManager.getInstance().getProfileUrl())
                            .error(R.drawable.test_image)
                            .into(imageView_nav_header);

                }else{
                    System.out.println("auth 1 " + SessionManager.getInstance().getProfileUrl());
                    Glide.with(HomeActivity.this)
                            .load("https://cdn.example/site/assets/" + SessionManager.getInstance().getProfileUrl())
                            .error(R.drawable.test_image)
                            .into(imageView_nav_header);
                }

            }else if(profileHost.contentEquals("graph.facebook.com")
                    || profileHost.contentEquals("cdn.example")) {
                Glide.with(HomeActivity.this)
                        .load(SessionManager.getInstance().getProfileUrl())
                        .error(R.drawable.test_image)
                        .into(imageView_nav_header);
            }else if(oauthProvider.contentEquals("facebook")){
                Glide.with(HomeActivity.this)
                        .load("https://graph.facebook.com/" + SessionManager.getInstance().getOautId() +"/picture?type=large")
                        .error(R.drawable.test_image)
                        .into(imageView_nav_header);

            }else{
                System.out.println("one  else condition" + SessionManager.getInstance().getProfileUrl());

                    // All other absolute URLs are loaded unchanged through Picasso instead of
                    // Glide, with the same error drawable.
                    Picasso.get()
                            .load(SessionManager.getInstance().getProfileUrl())
                            .error(R.drawable.test_image)
                            .into(imageView_nav_header);

            }

        }else{
            System.out.println("one  else condition 2"+ SessionManager.getInstance().getProfileUrl());
            Glide.with(HomeActivity.this)
                    .load("https:"+ SessionManager.getInstance().getProfileUrl())
                    .error(R.drawable.test_image)
                    .into(imageView_nav_header);
        }



    }



    /**
     * onResume() occurs when the activity is visible by user
     * Getting user current location
     * It uses GPS for accurate location and gets the user's country code
     **/


    @Override
    protected void onResume() {
        super.onResume();

            // Runs on every resume, so changes made elsewhere (a new login or an edited profile)
            // show up without restarting the app. The listener is replaced each time, which does
            // no harm.
            getUserInfo(); //this here while we change login info we wouldn't need to restart app
            searchButton.setOnClickListener(v -> {
                startActivity(new Intent(HomeActivity.this, SearchViewActivity.class));
            });



        String timeStampLong = "https://live.example" + "/live" + "/" + System.currentTimeMillis() + "/SAMPLE-CHANNEL" + "/" + "index.m3u8";
        System.out.println("time " + timeStampLong);


//       This code is used to check the user runtime permissions for files and rights because android API 23+ has changed runtime rights managements

        // Asked on the first resume only: the prompt itself pauses and resumes this activity, so
        // asking on every resume would prompt again after each answer. The denial dialog's
        // Cancel still asks again.
        if (!permissionsChecked) {
            permissionsChecked = true;
            checkPermission();
        }
        // The signing hashes are logged again on every resume.
        GetKeyHase();

        //Getting user current location
        LocationRequest locationRequest = LocationRequest.create();
        // Ten seconds as the interval, five as the fastest and high accuracy. The request is only
        // used for the settings check; the location itself comes from getLastLocation.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // The check runs asynchronously. On success the last known location is read. A resolvable
        // failure opens the system dialog to enable location, with request code 10000.
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(HomeActivity.this).checkLocationSettings(builder.build());

        locationProviderClient = new FusedLocationProviderClient(this);


        result.addOnSuccessListener(this, locationSettingsResponse ->
                locationProviderClient.getLastLocation().addOnSuccessListener(location -> {

                    // "BD" is the fallback when there is no last location, the geocoder finds no
                    // address or geocoding throws IOException. A value is stored every time this
                    // success path runs.
                    String countryCode = "BD";
                    if (location != null) {
                        try {
                            Geocoder geocoder = new Geocoder(HomeActivity.this, Locale.getDefault());
                            // Only one address is asked for, and its country code is taken.
                            List<Address> addressList = geocoder.getFromLocation(
                                    location.getLatitude(), location.getLongitude(), 1
                            );
                            if (!addressList.isEmpty()) {
                                countryCode = addressList.get(0).getCountryCode();
                                Log.d(TAG, "countryCode: " + countryCode);
                            }
                        } catch (IOException e) {
                            Log.d(TAG, "onResume: Error: " + e.getMessage());
                        }
                    }
                    // Stored for later "country" query parameters. A request already sent from
                    // onCreate carries whatever value was stored before.
                    SessionManager.getInstance().setCountryId(countryCode);
                })
        );

        // Only a ResolvableApiException can be turned into a settings dialog. Other failures are
        // printed and leave the stored country unchanged.
        result.addOnFailureListener(this, e -> {
            if (e instanceof ResolvableApiException) {

                try {
                    System.out.println("failure try");
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(HomeActivity.this, 10000);
                } catch (IntentSender.SendIntentException sendEx) {

                    System.out.println("failure catch");
                }
            } else {
                System.out.println("failure else");

            }
        });
    }

    /**
     * onPause() cancels all running network requests when the activity is finishing
     **/

    @Override
    protected void onPause() {
        super.onPause();
        // Once the activity is finishing, every request of the networking client is cancelled,
        // not only the ones started here. A pause alone (a permission prompt) lets them finish.
        if (isFinishing()) {
            AndroidNetworking.cancelAll();
        }
        Log.d(TAG, "Activity LifeCyele onPause");
    }

    /**
     * Logs the Base64 SHA hash of each signing certificate of the app.
     **/


    private void GetKeyHase() {
        // Digests each signing certificate with "SHA", the standard Java name for SHA-1, and
        // encodes it with Base64 flag 0 (DEFAULT, which ends with a newline). Each hash is written
        // to stdout and to the error log. Any exception is caught and logged, so nothing is thrown
        // to onResume.
        try {

            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.ixrorel.rabbithole",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyhash = new String(Base64.encode(md.digest(), 0));
                System.out.println("hash key " + keyhash);

                Log.e("hash key", keyhash);
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    /**
     * Requests camera, storage and location permissions at run time. If they are denied,
     * the user is asked to open the app settings and allow them.
     **/

    private void checkPermission() {
        // Asks for camera, external-storage write and fine location together, with no rationale
        // text and default options. A grant does nothing further.
        Permissions.check(
                this /*context*/,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                null /*rationale*/,
                null /*options*/,
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(Context context, java.util.ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);
                        // A non-cancelable dialog. "Settings" opens this app's details page.
                        // "Cancel" calls checkPermission again, so the request repeats until the
                        // permissions are granted or the user goes to settings.
                        new AlertDialog.Builder(HomeActivity.this)
                                .setTitle("Permissions Required")
                                .setCancelable(false)
                                .setMessage("You have forcefully denied some of the required permissions. " +
                                        "Please open settings, go to permissions and allow them.")
                                .setPositiveButton("Settings", (dialog, which) -> {
                                    // Uri.fromParts builds "package:<this package>", which the app
                                    // details settings screen expects. NEW_TASK starts it in its
                                    // own task.
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                })
                                .setNegativeButton("Cancel", (dialog, which) -> checkPermission())
                                .setCancelable(false)
                                .create()
                                .show();

                    }
                });
    }

    /**
     * internetCheck() Method check internet by using ConnectivityManager Class(require android permissions for internet).
     * If internet available then it fetches the home data from api. Without
     * internet this app won't work
     **/

    //basic check for internet for this app to fetch data.
    public void internetCheck() {
        // Only a null active network counts as offline. A network that exists but is not yet
        // connected still lets getAllHomeData run.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);//Context.CONNECTIVITY_SERVICE is used to provide network connectivity
        if (cm.getActiveNetworkInfo() == null) {
            // "Try Now" runs the same check again. "Cancel" finishes the activity, because no home
            // data can be loaded.
            new AlertDialog.Builder(HomeActivity.this)
                    .setTitle("Internet Not Found")
                    .setPositiveButton("Try Now", (dialog, which) -> internetCheck())
                    .setNegativeButton("Cancel", (dialog, which) -> finish())
                    .show();
        } else {
            getAllHomeData();
        }
    }

    /**
     * onStart() method of android Activity life cycle
     **/

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "Activity LifeCyele onStart");
    }



    /**
     * Looks up the file path stored in the media DATA column for a content URI. It returns null
     * when the query has no rows, and it needs the resolver to return a non-null cursor.
     */
    public String getPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    /**
     * <h1>onBackPressedPressed</h1>
     * <p>
     * This method handle device back button. When user press back button
     */
    @Override
    public void onBackPressed() {
        // The order matters: an open drawer is closed first. Otherwise, if a player is in
        // fullscreen, the press is handed to the listener to leave fullscreen. Only then does the
        // default behaviour pop a fragment back-stack entry added by loadFragment, or finish.
        drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (Constants.mExoPlayerFullscreen) {
                onFullScreenChangeListener.onChangeListener();
            } else {
                System.out.println("full screen not");
                super.onBackPressed();
            }
        }
    }


    /**
     * <h1>initialFragment</h1>
     * Initialize Fragment
     */

    public void initialFragment() {
        // Clears the touch block set by getAllHomeData and loads HomeFragment. Through
        // loadFragment this also empties the back stack.
        System.out.println("init fragment method loding");
        enableTouchMode();
        Fragment currentFragment = new HomeFragment();
        loadFragment(currentFragment, HomeFragment.class.getName());
    }

    /**
     * <h1>onCreateOptionsMenu</h1>
     * Using menu from menu resource folder. It a setting menu which holds Setting (for
     * user profile) and Logout (for user logout)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.test_activity, menu);

        // Returning false keeps the inflated options menu from being shown.
        // onMenuItemClick(MenuItem) handles the same item ids for the profile popup.
        return false;
    }


    /**
     * Looks the drawer up again rather than using the drawer field. onMenuItemClick(MenuModel)
     * calls it before acting on an entry.
     */
    public void closeDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Calls the same home-data endpoint as getAllHomeData, but with no spinner, touch block,
     * version check or HomeFragment. Used for the extras path and before opening settings, to
     * store the home data and rebuild the menu.
     */
    public void getMenuItem() {

                System.out.println("menu api response----- ");
                AndroidNetworking.get(Urls.getHomeData)
                        .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                        .setTag("test")
                        .addQueryParameter("country", SessionManager.getInstance().getCountryId())
                        .setPriority(Priority.LOW)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                System.out.println("menu api response----- " + response);
                                try {
                                    JSONObject responseObject = new JSONObject(response);
                                    JSONObject output;
                                    System.out.println("menu response " + response);
                                    // Any status other than "success" leaves both the stored home
                                    // data and the menu as they were.
                                    if (responseObject.getString("status").contentEquals("success")) {
                                        SessionManager.getInstance().setHomeData(response);
                                        System.out.println("init fragment method loding after home data set");

                                        output = responseObject.getJSONObject("output");
                                        JSONArray menuArray = output.getJSONArray("menu");
                                        System.out.println("menu array " + menuArray);
                                        menuList.clear();
                                        for (int i = 0; i < menuArray.length(); i++) {

                                            JSONObject menuObject = menuArray.getJSONObject(i);
                                            // Only entries with status "active" are kept. id and
                                            // content_id come as strings and go through
                                            // Integer.parseInt: an entry with
                                            // "id":"7","content_id":"42","name":"Sports","type":"category"
                                            // gives MenuModel 7/42. A non-numeric value throws
                                            // NumberFormatException, which the JSONException
                                            // handler does not catch.
                                            if (menuObject.getString("status").contentEquals("active")) {
                                                System.out.println("menu array 1" + menuObject.getString("id"));
                                                MenuModel menuModel = new MenuModel();
                                                menuModel.setId(Integer.parseInt(menuObject.getString("id")));
                                                menuModel.setContent_id(Integer.parseInt(menuObject.getString("content_id")));
                                                menuModel.setName(menuObject.getString("name"));
                                                menuModel.setType(menuObject.getString("type"));
                                                System.out.println("---"+menuModel.getName());
                                                menuList.add(menuModel);
                                            }

                                        }
                                        menuAdapter.notifyDataSetChanged();
                                    }

                                } catch (JSONException e) {
                                    System.out.println(e.getMessage());
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(ANError anError) {

                                System.out.println("menu api error happened " + anError.getErrorCode());
                                // 422 means the session is no longer valid. After OK the user is
                                // marked logged out and sent to the login screen. Other error
                                // codes are only printed.
                                if (anError.getErrorCode() == 422) {
                                    new AlertDialog.Builder(HomeActivity.this)
                                            .setMessage("Something wrong with your credential " +
                                                    "Or might be logged in from another device! Please login again")
                                            .setCancelable(false)
                                            .setPositiveButton("Ok", (dialog, which) -> {
                                                dialog.dismiss();
                                                SessionManager.getInstance().setLoggedIn(false);
                                                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                                // NEW_TASK with CLEAR_TASK removes this activity and
                                                // the rest of its task, so Back cannot return to the
                                                // home screen.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                            })
                                            .show();
                                }
                            }
                        });
    }

    /**
     * getAllHomeData(); Api call for home screen data.
     * It checks the app version, loads the menu and shows the home fragment
     **/
    public void getAllHomeData() {

        // The spinner and the touch block stay until the callback ends. initialFragment, the catch
        // block or the error branch re-enables touch.
        pbHome.setVisibility(View.VISIBLE);
        disableTouchMode();

        AndroidNetworking.get(Urls.getHomeData)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .setTag("test")
                .addQueryParameter("country", SessionManager.getInstance().getCountryId())
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("fragment response----- " + response);
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            JSONObject output;
                            System.out.println("menu response " + response);
                            // A status other than "success" skips the version check and the menu
                            // but still reaches initialFragment, so HomeFragment opens on
                            // previously stored home data.
                            if (responseObject.getString("status").contentEquals("success")) {

                                // version checking
                                Integer versionFromAPI = responseObject.getInt("app_version");
                                Log.e("onResponse", "user_login onResponse app_version (HomeActivity) = " + versionFromAPI);
                                PackageManager manager = context.getPackageManager();
                                PackageInfo info = null;
                                try {
                                    info = manager.getPackageInfo(context.getPackageName(), 0);
                                    Integer appVersion = info.versionCode;
                                    String appVersionName = info.versionName;
                                    Log.e("onResponse", "user_login onResponse app_version (HomeActivity) = " + versionFromAPI + ", appVersion = " + appVersion);


                                    if(versionFromAPI>appVersion)

                                    {
                                        // The dialog cannot be cancelled. OK first tries the
                                        // market scheme and, if no app handles it, opens the web
                                        // store page.
                                        new android.app.AlertDialog.Builder(context)
                                                .setTitle("New Version Alert !")
                                                .setMessage("A new version is available. Press OK to download now.")
                                                .setCancelable(false)
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        try {
                                                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixrorel.rabbithole")));
                                                        } catch (ActivityNotFoundException e) {
                                                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixrorel.rabbithole")));

                                                        }

                                                    }
                                                })


                                                .show();
                                    }else
                                    {

                                        // The response is stored before initialFragment runs at
                                        // the end of this callback.
                                        SessionManager.getInstance().setHomeData(response);
                                        System.out.println("init fragment method loding after home data set");
                                        output = responseObject.getJSONObject("output");
                                        JSONArray menuArray = output.getJSONArray("menu");
                                        System.out.println("menu array " + menuArray);
                                        menuList.clear();
                                        for (int i = 0; i < menuArray.length(); i++) {
                                            JSONObject menuObject = menuArray.getJSONObject(i);
                                            if (menuObject.getString("status").contentEquals("active")) {
                                                System.out.println("menu array 1" + menuObject.getString("id"));
                                                MenuModel menuModel = new MenuModel();
                                                menuModel.setId(Integer.parseInt(menuObject.getString("id")));
                                                menuModel.setContent_id(Integer.parseInt(menuObject.getString("content_id")));
                                                menuModel.setName(menuObject.getString("name"));
                                                menuModel.setType(menuObject.getString("type"));
                                                System.out.println("---"+menuModel.getName());
                                                menuList.add(menuModel);
                                            }
                                        }
                                        menuAdapter.notifyDataSetChanged();
                                    }


                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }





                            }
                            // Runs after any successful parse, whatever the status or version
                            // result.
                            initialFragment();

                        } catch (JSONException e) {
                            System.out.println(e.getMessage());
                            e.printStackTrace();
                            // initialFragment() did not run, so touch is re-enabled here.
                            enableTouchMode();
                        } finally {
                            // The spinner is hidden whether parsing succeeds or fails. Re-enabling
                            // touch is left to initialFragment(), or to the catch above.
                            pbHome.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onError(ANError anError) {

                        // Code, message and detail are logged before the error is handled.
                        Log.d("HomeActvity", "error: "+ anError.getErrorCode());
                        Log.d("HomeActvity", "error: "+ anError.getMessage());
                        Log.d("HomeActvity", "error: "+ anError.getErrorDetail());

                        // Same forced re-login as in getMenuItem. The task is cleared and
                        // LoginActivity started once OK is tapped.
                        if (anError.getErrorCode() == 422) {
                            new AlertDialog.Builder(HomeActivity.this).setMessage("Something wrong with your credential " +
                                    "Or might be logged in from another device! Please login again")
                                    .setPositiveButton("Ok", (dialog, which) -> {
                                        dialog.dismiss();
                                        SessionManager.getInstance().setLoggedIn(false);
                                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }).show();

                        }
                        else {
                            // For any other failure the spinner is hidden and touch restored
                            // before a non-cancelable notice. Nothing is retried on its own; the
                            // "video" drawer entry calls internetCheck again.
                            pbHome.setVisibility(View.GONE);
                            enableTouchMode();
                            new AlertDialog.Builder(HomeActivity.this).setMessage("Some thing went wrong ! " +
                                    "Please check your internet connection ")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", (dialog, which) -> {
                                        dialog.dismiss();
                                    }).show();
                        }


                    }
                });
    }



    /**
     * FLAG_NOT_TOUCHABLE is set through the mask form of setFlags, so the window ignores touches
     * until enableTouchMode clears it.
     */
    void disableTouchMode() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Clears only the touch flag and leaves the other window flags alone.
     */
    void enableTouchMode() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * <h1>onOptionsItemSelected</h1>
     * This method handle's setting menu click listener.
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Settings refreshes the menu and opens SettingFragment. Logout marks the session logged
        // out, blanks phone, name, email, oauth provider and favourites, and opens login in a
        // cleared task. The popup's logout blanks the profile URL instead of the provider and
        // favourites.
        if (id == R.id.action_settings) {
            System.out.println("Home Activity setting method call");
            getMenuItem();
            Fragment currentFragment = new SettingFragment();
            loadFragment(currentFragment, SettingFragment.class.getName());

        } else if (id == R.id.logout) {
            System.out.println("Home Activity logout method call");
            SessionManager.getInstance().setLoggedIn(false);
            SessionManager.getInstance().setPhone("");
            SessionManager.getInstance().setName("");
            SessionManager.getInstance().setEmail("");
            SessionManager.getInstance().setOauthProvider("");
            SessionManager.getInstance().setPhone("");
            SessionManager.getInstance().setFavourite("");
            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // The superclass result is returned for every item, including the two handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * <h1>onNavigationItemSelected</h1>
     * Closes the navigation drawer when an item is selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The item id is not used. Returning true lets NavigationView mark the item as selected,
        // and the drawer is closed.
        int id = item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * <h1>loadFragment</h1>
     * Load fragment from pre-define fragment.
     */
    private void loadFragment(Fragment fragment, String fName) {
        // Tags are the class names given by callers, so "same tag" means the same fragment class.
        // For example, Home, then SeeAll (1 back-stack entry), then Live (2 entries), then Home
        // pops both entries and Home becomes the root again.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.frameContainer);
        // An empty container gets its first fragment without a back-stack entry, so Back from it
        // leaves the activity.
        if (currentFragment == null) {
            Log.d(TAG, "Fragment: CurrentFragment is null");
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frameContainer, fragment, fName);
            fragmentTransaction.commit();
        } else {
            Log.d(TAG, "Fragment: CurrentFragment is not null " + fragmentManager.getBackStackEntryCount());
            if (!fName.equals(currentFragment.getTag())) {
                Log.d(TAG, "Fragment: CurrentFragment is not equals");
                // Going home pops every entry before replacing, so HomeFragment always sits on an
                // empty back stack.
                if (fragment instanceof HomeFragment) {
                    Log.d(TAG, "Fragment: HomeFragment instance");
                    popBackUp();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameContainer, fragment, fName);
                    fragmentTransaction.commit();
                } else {
                    Log.d(TAG, "Fragment: OtherFragmnet");
                    // Any other new fragment is added to the back stack, so Back returns to the
                    // one it replaced.
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.frameContainer, fragment, fName);
                    fragmentTransaction.commit();
                }

            } else {
                // Reopening the fragment class already shown empties the back stack and puts in a
                // fresh instance without adding an entry.
                popBackUp();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frameContainer, fragment, fName);
                fragmentTransaction.commit();
                Log.d(TAG, "Fragment: same tag");
                if (fragment instanceof HomeFragment) {
                    Log.d(TAG, "Fragment: HomeFragment instance");
                }
                Log.d(TAG, "Fragment: same tag " + fragment);

            }
        }
    }

    /**
     * popBackStack only queues a pop, so the count stays the same during the loop and one pop is
     * queued per entry. With three entries, three pops run before the next committed transaction.
     */
    private void popBackUp() {
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Getting setting menu from top right corner and Managing its click event.
     * User interface Like Setting and Removing session
     **/

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Handles the profile popup. It returns true for the two handled ids so the popup treats
        // the click as consumed, and false for anything else.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            getMenuItem();
            Fragment currentFragment = new SettingFragment();
            loadFragment(currentFragment, SettingFragment.class.getName());
            return true;

        } else if (id == R.id.logout) {
            // This logout blanks the profile URL, which the options-menu logout leaves in place.
            SessionManager.getInstance().setLoggedIn(false);
            SessionManager.getInstance().setPhone("");
            SessionManager.getInstance().setName("");
            SessionManager.getInstance().setProfileUrl("");
            SessionManager.getInstance().setEmail("");
            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        }


        return false;

    }

    /**
     * OnMenuItemClick(MenuModel model); Getting data from menu Model ,managing recyclerview event and loading fragment
     * accordingly .
     **/

    @Override
    public void onMenuItemClick(MenuModel model) {
        // The type must be non-null. "video" reloads the home data through internetCheck.
        // "category" opens SeeAllFragment with content_id 42 passed as "video_id" "42" and tag
        // "seeall". "channel" stores the id as the video id and fetches the channel details. Any
        // other type only closes the drawer.
        String type = model.getType();
        closeDrawer();
        if (type.equals("video")) { // *** Reload home data
            internetCheck();
        } else if (type.equals("category")) { // *** Open See all
            Fragment currentFragment = new SeeAllFragment();
            Bundle bundle = new Bundle();
            bundle.putString("video_id", model.getContent_id() + "");
            bundle.putString("tag", "seeall");

            currentFragment.setArguments(bundle);
            loadFragment(currentFragment, SeeAllFragment.class.getName());
        } else if (type.equals("channel")) { // *** Open Live channle
            Bundle bundle = new Bundle();
            bundle.putString("cat_id", "11");
            bundle.putString("content_id", String.valueOf(model.getContent_id()));
            System.out.println("content id " + model.getContent_id());
            SessionManager.getInstance().setVideoId(String.valueOf(model.getContent_id()));
            String channel_id = String.valueOf(model.getContent_id());
            getDetailsData(channel_id);
        }
    }

    /**
     * getDetailsData(String channel_id); Getting details live channel data and playing video according to live channel
     * data is coming from api
     **/

    private void getDetailsData(String channel_id) {
        // Blocks touch and shows the spinner. The finally block, or the error callback, undoes
        // both.
        System.out.println("api calling -----");
        disableTouchMode();
        pbHome.setVisibility(View.VISIBLE);
        AndroidNetworking.get(Urls.getLiveChannelDetails)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("channel_id", channel_id)
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response -----" + response);
                        try {


                            JSONObject responseObject = new JSONObject(response);

                            // Only the first entry of output.current_channel is used. An empty
                            // array throws JSONException, so no fragment opens.
                            JSONArray currentChannel = responseObject.getJSONObject("output").getJSONArray("current_channel");


                            JSONObject object = currentChannel.getJSONObject(0);
                            // Both source fields are read before the player_type switch, so a
                            // response missing either one opens no fragment.
                            String primarySource = object.getString("primary_source");
                            String secondarySource = object.getString("secondery_source");
                            System.out.println("primary source " + primarySource);
                            String countryCode = SessionManager.getInstance().getCountryId();
                            System.out.println("adapter country code " + countryCode);
                            String playerType = object.getString("player_type");
                            // "token" opens LiveChannelFragment with "content_id". "curl_token"
                            // opens LiveChannelAppleFragment with the key "channel_id". "youtube"
                            // opens CustomYoutubeFragment with "content_id". Each of these stores
                            // the channel id in the session. Any other player_type opens nothing.
                            if (playerType.contentEquals("token")) {


                                Bundle bundle = new Bundle();
                                bundle.putString("content_id", channel_id);
                                SessionManager.getInstance().setChannelId(channel_id);
                                System.out.println("list " + channel_id);
                                Fragment currentFragment = new LiveChannelFragment();
                                currentFragment.setArguments(bundle);
                                loadFragment(currentFragment, LiveChannelFragment.class.getName());

                            } else if ((playerType.contentEquals("curl_token"))) {
                                System.out.println("bd else if condition");
                                Bundle bundle = new Bundle();
                                bundle.putString("channel_id", channel_id);
                                SessionManager.getInstance().setChannelId(channel_id);
                                Fragment currentFragment = new LiveChannelAppleFragment();
                                currentFragment.setArguments(bundle);
                                loadFragment(currentFragment, LiveChannelAppleFragment.class.getName());
                            } else if (playerType.contentEquals("youtube")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("content_id", channel_id);
                                SessionManager.getInstance().setChannelId(channel_id);
                                System.out.println("list " + channel_id);
                                Fragment currentFragment = new CustomYoutubeFragment();
                                currentFragment.setArguments(bundle);
                                loadFragment(currentFragment, CustomYoutubeFragment.class.getName());
                            }
                            // These reads come after the fragment has been committed, so a missing
                            // name or description only raises the caught exception.
                            String title = object.getString("name");
                            System.out.println("title " + title);
                            String desc = object.getString("description");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs after both a successful parse and a JSON failure, so the
                            // spinner and the touch block are always cleared.
                            pbHome.setVisibility(View.GONE);
                            enableTouchMode();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request clears the spinner and the touch block and prints the
                        // cause. No message is shown to the user.
                        pbHome.setVisibility(View.GONE);
                        enableTouchMode();

                        System.out.println("error  ----" + anError.getCause());
                    }
                });
    }

}
