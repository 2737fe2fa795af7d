/*
 * Runs the app's main screen: a toolbar, a navigation drawer whose entries come from the server, a
 * HomeFragment content area, a no-internet panel and, when the Cast API is available, Cast
 * controls. onCreate reads screen size and stored user details, fills the drawer header, wires the
 * buttons and starts an asynchronous request for the drawer menu. Each server menu entry becomes a
 * drawer item whose item ID is its index in leftMenuList, and navigateToItem uses that index to
 * choose a fragment, an activity or a logout. Cast objects are built once in setUpCasting,
 * registered in onResume and unregistered in onPause, and the session callbacks keep mCastSession
 * and the connecting dialog up to date. onStart builds a Google sign-in client and stores it on
 * the application object, and onPause disconnects it.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.ott.adwize.AdwiseAwareSync;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.appconstants.ApplicationConstants;
import com.ixrorel.rabbithole.controller.IMediaRouter;
import com.ixrorel.rabbithole.controller.ISessionListener;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.controller.MyMediaRouterCallback;
import com.ixrorel.rabbithole.controller.MySessionManagerListener;
import com.ixrorel.rabbithole.model.LeftMenuResponse;
import com.ixrorel.rabbithole.queue.ui.QueueListViewActivity;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.fragments.HomeFragment;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own listener for connectivity changes, Google API connection failures, Cast session
 * events and media route selection; setUpCasting hands this activity to MySessionManagerListener
 * and MyMediaRouterCallback.
 */
@SuppressWarnings("ALL")
public class HomeScreen extends AppCompatActivity implements InternetStatus, GoogleApiClient.OnConnectionFailedListener,ISessionListener,IMediaRouter {
    /**
     * Static, so every HomeScreen instance shares it and each onCreate reassigns it; setUpCasting
     * looks up the route button inside it and navigateToItem changes its title.
     */
    static Toolbar toolbar;
    public static String TAG = "Homescreen";
    SharedPreferences _mPref;
    /**
     * Time in milliseconds of the previous back press, 0 until the first one; onBackPressed
     * compares the current time against it.
     */
    long back_pressed;
    CircleImageView profile_image;
    TextView username;
    Context context;
    FrameLayout internet_container;
    FrameLayout fragment_container;
    Button tryagain;
    TextView ooops, tv_no_internet;
    /**
     * Set by onRouteSelected and kept afterwards; when present, onSessionStarting shows it instead
     * of the session's own device name.
     */
    private String castDeviceName;
    /**
     * Created only in setUpCasting, so it stays null when the Cast API is unavailable;
     * dismissCastDialog checks for that.
     */
    private ProgressDialog castDialog;
    private MediaRouter mediaRouter;
    private MediaRouteSelector mMediaRouteSelector;
    private MediaRouter.Callback mediaRouterCallBack;

    private MediaRouteButton mediaRouteButton;


    private NavigationView navigationView;
    /**
     * Null until a successful menu response arrives; the position of each entry equals the menu
     * item ID given to it in getLeftMenuDetails.
     */
    private ArrayList<LeftMenuResponse> leftMenuList;
    private CastContext mCastContext;
    private CastSession mCastSession;
    private CastStateListener mCastStateListener;
    private SessionManagerListener<CastSession> mSessionManagerListener;

    private int selected_menu;
    private DrawerLayout mDrawerLayout;

    /**
     * Last navigation target: after a menu load it is the leftMenuList index of the entry named
     * home, or its earlier value (0 at first) when no entry has that name. loadMenuNavigation
     * stores resource IDs in it instead of indexes.
     */
    int flagID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // An inflation exception is printed and not rethrown, so the lookups below still run.
            setContentView(R.layout.activity_home_screen);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with unregisterConnectivityReceiver in onDestroy; events reach
        // onNetworkConnectionChanged only after onResume sets this activity as the listener.
        RabbitHole.getInstance().registerConnectivityReceiver();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixel dimensions are stored in static fields on ApplicationConstants so that other
        // screens can read them.
        ApplicationConstants.height = displayMetrics.heightPixels;
        ApplicationConstants.width = displayMetrics.widthPixels;
        Log.d(HomeScreen.TAG, "width:" + ApplicationConstants.width);
        Log.d(HomeScreen.TAG, "height:" + ApplicationConstants.height);
        internet_container = (FrameLayout) findViewById(R.id.internet_container);
        fragment_container = (FrameLayout) findViewById(R.id.fragment_container);
        tryagain = (Button) findViewById(R.id.tryagain_internet);
        ooops = (TextView) findViewById(R.id.ooops);
        tv_no_internet = (TextView) findViewById(R.id.tv_no_internet);

        // Holds the user details read below under keys such as name, email/mobile, profile, token,
        // userID, email and social.
        _mPref = getSharedPreferences(getString(R.string.share_data_name), MODE_PRIVATE);
        context = this;


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Discover");
        UtilDeclarartions.setFont(toolbar, 4, this);
        toolbar.setTitleTextColor(getResources().getColor(R.color.default_circle_indicator_fill_color));
        setSupportActionBar(toolbar);
        // The request is asynchronous. Its callback uses navigationView, which is assigned further
        // down; Retrofit's enqueue runs the callback later on the main thread, after onCreate has
        // returned.
        getLeftMenuDetails();

        // Must follow the toolbar setup, because setUpCasting looks up the media route button
        // inside the toolbar.
        checkForCastAPI();


        //inform the system that there is an action bar defined and the callbacks
        ActionBar actionBar = getSupportActionBar();
        // The up indicator becomes the menu icon; onOptionsItemSelected opens the drawer when
        // android.R.id.home is selected.
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        View headerview = navigationView.getHeaderView(0);
        username = (TextView) headerview.findViewById(R.id.username);
        profile_image = (CircleImageView) headerview.findViewById(R.id.profile_image);
        /*******************Set the username from the stored preferences************************/
        if (_mPref.getString("name", "").length() > 0)
            username.setText(_mPref.getString("name", ""));
        else
            username.setText(_mPref.getString("email/mobile", ""));
        UtilDeclarartions.setFont(username, 4, this);
        UtilDeclarartions.setFont(tv_no_internet, 4, this);
        UtilDeclarartions.setFont(ooops, 5, this);
        UtilDeclarartions.setFont(tryagain, 5, this);

        Log.d("imageUrls", _mPref.getString("profile", ""));


        /*Here use Image loader*/
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(_mPref.getString("profile", ""), profile_image);
        // Drawer item IDs are leftMenuList indexes assigned in getLeftMenuDetails, so the tapped
        // item's ID goes straight to navigateToItem.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                Log.v(TAG, "menu:-" + id);
                navigateToItem(id);
                return true;
            }
        });

        headerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
                Intent userProfil = new Intent(getApplicationContext(), UserDetails.class);
                startActivity(userProfil);
                HomeScreen.this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            }
        });

        updateVersion();
        try {
            AdwiseAwareSync adwiseAwareSync = new AdwiseAwareSync();
            // The social value is an int turned into a string, so a stored 2 is sent as "2". The
            // try block keeps a failure here from stopping the rest of onCreate.
            adwiseAwareSync.adwize(this, _mPref.getString("userID", ""), _mPref.getString("email", ""), "" + _mPref.getInt("social", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These two toolbar buttons repeat the search and notification branches of
        // onOptionsItemSelected; each one checks connectivity before logging the event and
        // starting the screen.
        findViewById(R.id.notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UtilDeclarartions.isOnline(HomeScreen.this)) {
                    Toast.makeText(HomeScreen.this, getResources().getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    UtilDeclarartions.createFirebaseEvent(HomeScreen.this, "Notifications", "", "");
                    Intent intent = new Intent(HomeScreen.this, NotificationScreen.class);
                    startActivity(intent);
                    HomeScreen.this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

                }
            }
        });

        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UtilDeclarartions.isOnline(HomeScreen.this)) {
                    Toast.makeText(HomeScreen.this, getResources().getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    UtilDeclarartions.createFirebaseEvent(HomeScreen.this, "search", "", "");
                    Intent searchintent = new Intent(HomeScreen.this, SearchableActivity.class);
                    startActivity(searchintent);
                    HomeScreen.this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                }
            }
        });
    }

    private void getLeftMenuDetails() {
        // Nothing is requested while offline, and this method does not retry.
        // onNetworkConnectionChanged reloads only the HomeFragment, not the menu.
        if (UtilDeclarartions.isOnline(HomeScreen.this)) {
            Map<String, String> headermap = new HashMap<>();
            // The session token goes into the request headers through the HTTP client that
            // ApiClient builds.
            headermap.put("token", _mPref.getString("token", ""));

            Retrofit retrofit = new Retrofit.Builder().baseUrl(UtilDeclarartions.GetRootPath(this)).client(ApiClient.get_HTTPClient(headermap)).addConverterFactory(GsonConverterFactory.create()).build();
            PackageInfo pInfo = null;
            try {
                pInfo = HomeScreen.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Falls back to "1" when the package lookup fails; otherwise it is the integer
            // versionCode as text, so 42 becomes "42".
            String version = "1";
            if (pInfo != null) {
                version = pInfo.versionCode + "";
            }

            RestfulServiceV2 restfulServiceV2 = retrofit.create(RestfulServiceV2.class);

            Call<ArrayList<LeftMenuResponse[]>> call = restfulServiceV2.getLeftMenuDetails(UtilDeclarartions.GetEcoID(this).trim(), "android", version);
            call.enqueue(new retrofit2.Callback<ArrayList<LeftMenuResponse[]>>() {
                @Override
                public void onResponse(Call<ArrayList<LeftMenuResponse[]>> call, Response<ArrayList<LeftMenuResponse[]>> response) {


                    // The body is a list of arrays. Each outer position i becomes the drawer group
                    // ID, and each array element becomes one item in that group.
                    if (response.isSuccessful() && response.body() != null) {
                        Log.v(TAG, "response" + response.body());
                        leftMenuList = new ArrayList<>();

                        Menu menu = navigationView.getMenu();
                        // Item IDs count up across all groups. For example, a body [[A,B],[C]]
                        // gives A group 0 ID 0, B group 0 ID 1 and C group 1 ID 2, so leftMenuList
                        // is [A,B,C]; if B is named home, flagID becomes 1.
                        for (int i = 0; i < response.body().size(); i++) {
                            for (int j = 0; j < response.body().get(i).length; j++) {
                                if (response.body().get(i)[j].getName().equals("home")) {
                                    flagID = leftMenuList.size();
                                }
                                menu.add(i, leftMenuList.size(), 0, response.body().get(i)[j].getLabel());
                                leftMenuList.add(response.body().get(i)[j]);
                            }
                        }
                        // Opens the home entry; with no entry named home on the first load, flagID
                        // is 0 and the first entry is opened instead.
                        navigateToItem(flagID);

                    } else {
                        JSONObject jObjError;
                        try {
                            // The 401 logout runs before the error body is parsed, so it does not
                            // depend on the body being JSON with a "msg".
                            if (response.code() == 401) {
                                UtilDeclarartions.logoutFromApp(HomeScreen.this, _mPref);
                            }
                            // An error body that is not JSON, or that lacks a msg key, ends in the
                            // JSONException catch, so no toast is shown.
                            jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(HomeScreen.this.getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ArrayList<LeftMenuResponse[]>> call, Throwable t) {

                    // Runs on network or conversion failure and reads the context field that
                    // onCreate set.
                    Toast.makeText(HomeScreen.this.getApplicationContext(), context.getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    Log.e(TAG, t.toString());
                }
            });
        }
    }


    /**
     * Called only from checkForCastAPI, after the mini controller stub is inflated. It creates the
     * objects that onResume registers and onPause removes, so those lifecycle methods rely on it
     * whenever the Cast API is reported available.
     */
    private void setUpCasting()
    {


        //*********** Cast screen toolbar setup */
        mCastStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int newState) {
                // Logs every state change except the one reporting that no devices are available.
                if (newState != CastState.NO_DEVICES_AVAILABLE) {
                    Log.d(HomeScreen.TAG, "CastState:::" + newState);
                }
            }
        };
        mCastContext = CastContext.getSharedInstance(this);
        castDialog = new ProgressDialog(this);
        castDialog.setCancelable(false);

        mediaRouter = MediaRouter.getInstance(getApplicationContext());
        // Limits route discovery to devices that support the receiver app ID returned by
        // getCastAppID.
        mMediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast(UtilDeclarartions.getCastAppID(this))).build();
        mediaRouterCallBack = new MyMediaRouterCallback(this);

        mediaRouteButton = (MediaRouteButton) toolbar.findViewById(R.id.media_route_button);
        UtilDeclarartions.changeMediaRouterStyle(this, mediaRouteButton,getResources().getColor(R.color.white));

        CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);
        // This activity is passed twice, once as each constructor argument.
        mSessionManagerListener = new MySessionManagerListener(this, this);
        // Needs the cast_mini_controller fragment, which exists only because checkForCastAPI
        // inflated its stub first.
        setQueueLAyout();

    }

    private void updateVersion() {
        try {
            PackageInfo pInfo = HomeScreen.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            // The label ends with " v" plus versionName, so a versionName of 2.1 shows as "...
            // v2.1".
            String version = pInfo.versionName;
            ((TextView) findViewById(R.id.tv_powered)).setText(getResources().getString(R.string.powered_melnolor) + " v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated here, so the action bar shows no overflow items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //This is to toggle the navigation drawer when the Home button on the action bar is clicked.
        switch (id) {
            // The home button opens the drawer; the search and notification cases check
            // connectivity the same way the toolbar buttons do.
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);

                break;

            case R.id.action_search:
                if (!UtilDeclarartions.isOnline(this)) {
                    Toast.makeText(this, getResources().getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    UtilDeclarartions.createFirebaseEvent(this, "search", "", "");
                    Intent searchintent = new Intent(this, SearchableActivity.class);
                    startActivity(searchintent);
                    this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                }
                break;
            case R.id.action_notification:
                if (!UtilDeclarartions.isOnline(this)) {
                    Toast.makeText(this, getResources().getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    UtilDeclarartions.createFirebaseEvent(this, "Notifications", "", "");
                    Intent intent = new Intent(this, NotificationScreen.class);
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                }
                break;

            default:
                return super.onOptionsItemSelected(item);
        }


        // Handled items return true; everything else goes to the superclass in the default branch.
        return true;

    }


    @Override
    public void onResume() {

        // Registration happens only when Cast is available, because the Cast fields are set only
        // in that case. An already-known session is kept, and the current session is fetched only
        // when none is held yet.
        if (UtilDeclarartions.getCastAPIAvailability(this)) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            }
            // CALLBACK_FLAG_REQUEST_DISCOVERY makes the router actively scan for matching devices
            // while this screen is resumed.
            mediaRouter.addCallback(mMediaRouteSelector, mediaRouterCallBack, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        }

        super.onResume();
        Log.i(TAG, "screen name: HomeScreen");
        // Set on every resume so that connectivity events reach onNetworkConnectionChanged.
        RabbitHole.getInstance().setConnectivityListener(this);
        Log.v(TAG, "resume");
    }

    private void showLogoutDialog() {
        final Dialog dialog_logout = new Dialog(this);
        dialog_logout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window lets the dialog_logout layout draw its own background;
        // FEATURE_NO_TITLE has to be requested before setContentView.
        dialog_logout.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_logout.setContentView(R.layout.dialog_logout);
        TextView logout_title = (TextView) dialog_logout.findViewById(R.id.logout_title);
        TextView logout_no = (TextView) dialog_logout.findViewById(R.id.tv_dialog_no);
        TextView logout_yes = (TextView) dialog_logout.findViewById(R.id.tv_dialog_yes);
        UtilDeclarartions.setFont(logout_no, 4, this);
        UtilDeclarartions.setFont(logout_yes, 4, this);
        UtilDeclarartions.setFont(logout_title, 4, this);
        logout_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_logout.dismiss();
            }
        });
        logout_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_logout.dismiss();
            }
        });

        dialog_logout.show();
    }

    @Override
    public void onBackPressed() {
        // Exits only when the previous press was less than 5000 ms ago. For example, a press at
        // 10000 ms with no earlier press shows the toast and stores 10000; a press at 13000 exits;
        // a press at 16000 instead would show the toast again.
        if (back_pressed + 5000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exit!", Toast.LENGTH_SHORT).show();
        }
        // Updated after either branch, so each press starts a new 5-second window.
        back_pressed = System.currentTimeMillis();

    }



    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.v(TAG, "conncted:-" + isConnected);
        if (isConnected) {
            // Every reconnect replaces the content with a fresh HomeFragment, whichever entry was
            // showing before.
            loadHomescreen();
            fragment_container.setVisibility(View.VISIBLE);
            internet_container.setVisibility(View.GONE);
        } else {
            fragment_container.setVisibility(View.GONE);
            internet_container.setVisibility(View.VISIBLE);
        }
    }

    private void navigateToItem(int  id) {
        // Rejects indexes past the end of the list. Callers pass either a drawer item ID or
        // flagID, and both are set only after leftMenuList has been filled.
        if (id < leftMenuList.size()) {
            LeftMenuResponse leftMenuResponse = leftMenuList.get(id);
            DrawerLayout leftNavLinearLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            leftNavLinearLayout.closeDrawer(GravityCompat.START);
            // The drawer closes even when offline, but flagID changes only when the navigation is
            // actually carried out.
            if (!UtilDeclarartions.isOnline(HomeScreen.this)) {
                Toast.makeText(HomeScreen.this, getResources().getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
            } else {
                flagID = id;
                if (leftMenuResponse != null) {
                    // Dispatches first on type and then on page; types or pages not listed here
                    // fall through and do nothing.
                    switch (leftMenuResponse.getType()) {
                        case "screen":
                            switch (leftMenuResponse.getPage()) {
                                case "home":
                                    // The FCMToken preference records the current section: home
                                    // here, and the category name in SubCategoiesScreen.
                                    _mPref.edit().putString("FCMToken", "home").apply();
                                    toolbar.setTitle("Rabbithole");
                                    UtilDeclarartions.createFirebaseEvent(this, "Menu", "Discover", "");
                                    Fragment fragment = new HomeFragment();
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
                                    break;

                                case "channels":
                                    Intent livescreen = new Intent(getApplicationContext(), LiveTV.class);
                                    startActivity(livescreen);
                                    break;
                                case "vod":
                                    // The entry's name is the category passed to
                                    // SubcategoriesActivity.
                                    SubCategoiesScreen(leftMenuResponse.getName());
                                    break;

                                case "bookmarks":
                                    UtilDeclarartions.createFirebaseEvent(this, "Menu", "MyList", "");
                                    Intent MyFragment = new Intent(getApplicationContext(), MyListActivity.class);
                                    MyFragment.putExtra("FCMToken", leftMenuResponse.getName());

                                    startActivity(MyFragment);
                                    // Unlike the other entries, bookmarks also finishes this
                                    // activity after starting MyListActivity.
                                    finish();
                                    break;

                                case "plans":
                                    UtilDeclarartions.createFirebaseEvent(this, "subscription", "MyList", "");
                                    Intent subIntent = new Intent(getApplicationContext(), SubscriptionActivity.class);
                                    // For plans entries, the name field is passed as the url_plans
                                    // extra.
                                    subIntent.putExtra("url_plans", leftMenuResponse.getName());
                                    startActivity(subIntent);


                                    break;
                            }
                            break;
                        case "url":
                            // A page of rate (case-insensitive) opens RatetheApp; any other url
                            // page opens WebviewActivity, with the entry's name as the URL and its
                            // label as the title.
                            if (leftMenuResponse.getPage().equalsIgnoreCase("rate")) {
                                UtilDeclarartions.createFirebaseEvent(this, "Menu", "Rate the app", "");

                                Intent mIntent_rate = new Intent(this, RatetheApp.class);
                                mIntent_rate.putExtra("url", leftMenuResponse.getName());
                                startActivity(mIntent_rate);
                            } else {
                                Intent mIntent_help = new Intent(this, WebviewActivity.class);
                                mIntent_help.putExtra("url", leftMenuResponse.getName());
                                mIntent_help.putExtra("title", leftMenuResponse.getLabel());
                                startActivity(mIntent_help);
                            }
                            break;
                        case "action":

                            // Any entry of type action logs out, whatever its page.
                            UtilDeclarartions.logoutFromApp(this, _mPref);

                            break;
                    }
                }
            }
        }
    }


    /**
     * Dispatches on fixed nav_item resource IDs with hard-coded categories and URLs, whereas
     * navigateToItem dispatches on entries from the server.
     */
    public void loadMenuNavigation(int id) {
        DrawerLayout leftNavLinearLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftNavLinearLayout.closeDrawer(GravityCompat.START);
        if (!UtilDeclarartions.isOnline(HomeScreen.this)) {
            Toast.makeText(HomeScreen.this, getResources().getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
        } else {
            Fragment fragment = null;
            // Stores a resource ID in the same field that navigateToItem treats as a leftMenuList
            // index.
            flagID = id;
            if (id == R.id.nav_item_liveTV) {
                UtilDeclarartions.createFirebaseEvent(this, "Menu", "LiveTV", "");
                Intent livescreen = new Intent(getApplicationContext(), LiveTV.class);
                startActivity(livescreen);
            } else if (id == R.id.nav_item_signout) {
                UtilDeclarartions.logoutFromApp(this, _mPref);


            } else if (id == R.id.nav_item_home) {
                _mPref.edit().putString("FCMToken", "home").apply();
                toolbar.setTitle("Rabbithole");
                UtilDeclarartions.createFirebaseEvent(this, "Menu", "Discover", "");
                fragment = new HomeFragment();
            } else if (id == R.id.nav_item_movies) {
                SubCategoiesScreen("Movies");

            } else if (id == R.id.nav_item_shows) {
                SubCategoiesScreen("TV Shows");

            } else if (id == R.id.nav_item_sports) {
                SubCategoiesScreen("Sports");

            } else if (id == R.id.nav_item_myList) {

                UtilDeclarartions.createFirebaseEvent(this, "Menu", "MyList", "");
                Intent MyFragment = new Intent(getApplicationContext(), MyListActivity.class);
                startActivity(MyFragment);

            } else if (id == R.id.nav_item_help) {
                selected_menu = 0;
                UtilDeclarartions.createFirebaseEvent(this, "Menu", "Help and Support", "");
                Intent mIntent_help = new Intent(this, WebviewActivity.class);
                mIntent_help.putExtra("url", "http://www.media-portal.example/App/HelpAndSupport.html");
                mIntent_help.putExtra("title", "Help and Support");
                startActivity(mIntent_help);

            } else if (id == R.id.nav_item_policy) {
                selected_menu = 0;
                UtilDeclarartions.createFirebaseEvent(this, "Menu", "Privacy Policy", "");
                Intent mIntent_policy = new Intent(this, WebviewActivity.class);
                mIntent_policy.putExtra("url", "http://www.media-portal.example/App/PrivacyPolicy.html");
                mIntent_policy.putExtra("title", "Privacy Policy");
                startActivity(mIntent_policy);
            } else if (id == R.id.nav_item_eula) {
                selected_menu = 0;
                UtilDeclarartions.createFirebaseEvent(this, "Menu", "Eula", "");
                Intent mIntent_eula = new Intent(this, WebviewActivity.class);
                mIntent_eula.putExtra("url", "http://www.media-portal.example/App/EULA.html");
                mIntent_eula.putExtra("title", "Eula");
                startActivity(mIntent_eula);
            } else if (id == R.id.nav_item_ratetheApp) {
                selected_menu = 0;
                UtilDeclarartions.createFirebaseEvent(this, "Menu", "Rate the app", "");

                Intent mIntent_rate = new Intent(this, RatetheApp.class);
                startActivity(mIntent_rate);
            } else if (id == R.id.nav_item_subscription) {
                UtilDeclarartions.createFirebaseEvent(this, "subscription", "MyList", "");
                Intent subIntent = new Intent(getApplicationContext(), SubscriptionActivity.class);
                startActivity(subIntent);
            }

            // Only the home branch sets fragment, so every other branch reaches the else and
            // writes the error log.
            if (fragment != null) {

                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
            } else {
                // error in creating fragment
                Log.e("ShapeFileViewer", "Error in creating fragment");
            }
        }


    }


    @Override
    public void onPause() {
        // Mirrors the registration in onResume under the same availability check.
        if (UtilDeclarartions.getCastAPIAvailability(this)) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            mediaRouter.removeCallback(mediaRouterCallBack);
        }
        super.onPause();
        ((RabbitHole) getApplication()).mGoogleApiClient.stopAutoManage(this);
        ((RabbitHole) getApplication()).mGoogleApiClient.disconnect();
    }

    @Override
    public void onStop() {
        super.onStop();
        UtilDeclarartions.isApplicationSentToBackground(this);
    }

    /**
     * Saves the category under FCMToken and also passes it as an extra; for example, "Movies" is
     * both stored and sent to SubcategoriesActivity.
     */
    private void SubCategoiesScreen(String category) {
        _mPref.edit().putString("FCMToken", category).apply();
        Intent sub_screen = new Intent(this, SubcategoriesActivity.class);
        sub_screen.putExtra("FCMToken", category);
        startActivity(sub_screen);
    }

    private void loadHomescreen() {
        Fragment fragment = new HomeFragment();
        if (fragment != null) {
            // create a FragmentManager
            FragmentManager fragmentManager = getSupportFragmentManager();
            // create a FragmentTransaction to begin the transaction and replace the Fragment
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();

        } else {
            // error in creating fragment
            Log.e("ShapeFileViewer", "Error in creating fragment");
        }
    }

    /**
     * Builds a new sign-in client on every start and stores it on the application object, where
     * onPause later stops and disconnects it.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        ((RabbitHole) getApplication()).mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

        ((RabbitHole) getApplication()).mGoogleApiClient.connect();
    }

    /**
     * Connection failures of the auto-managed client are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration in onCreate.
        RabbitHole.getInstance().unregisterConnectivityReceiver();
    }


    /**
     * Gives the Cast framework the first chance at volume keys, so it can change the Cast device's
     * volume on older platforms; otherwise normal dispatch runs.
     */
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // mCastContext stays null when the Cast API is unavailable
        return (mCastContext != null && mCastContext.onDispatchVolumeKeyEventBeforeJellyBean(event))
                || super.dispatchKeyEvent(event);
    }

    /**
     * Reuses the mini controller's first custom button slot as a queue button that opens
     * QueueListViewActivity. It requires the cast_mini_controller fragment to be present.
     */
    private void setQueueLAyout()
    {
        MiniControllerFragment miniControllerFragment =
                ((MiniControllerFragment)getSupportFragmentManager().findFragmentById(R.id.cast_mini_controller));
        ImageView queueView=  miniControllerFragment.getButtonImageViewAt(0);
        queueView.setImageResource(R.drawable.ic_playlist_white_24dp);
        queueView.setVisibility(View.VISIBLE);
        queueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeScreen.this, QueueListViewActivity.class);
                startActivity(intent);
                HomeScreen.this.overridePendingTransition(R.anim.share_dialog_slide_up, R.anim.share_dialog_slide_down);

            }
        });
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        Toast.makeText(this, getString(R.string.session_end), Toast.LENGTH_LONG).show();
        // The held session is cleared only if the ended one is the same session, so an event for
        // some other session leaves it in place.
        if (session == mCastSession) {
            mCastSession = null;
        }
        // Rebuilds the options menu and closes any connecting dialog; the started and resumed
        // callbacks below do the same after storing the new session.
        invalidateOptionsMenu();
        dismissCastDialog();
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        mCastSession = session;
        invalidateOptionsMenu();
        dismissCastDialog();
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        mCastSession = session;
        invalidateOptionsMenu();
        dismissCastDialog();

    }

    @Override
    public void onSessionStarting(CastSession session) {

        // The message is chosen in order: a generic text when the session or its device is
        // missing, then the device's friendly name, and finally castDeviceName, which overrides
        // both. For example, a selected route named Living Room shows "Connecting to Living Room".
        Log.d(TAG, ":::" + session);
        if (session == null || session.getCastDevice() == null) {
            castDialog.setMessage("Connecting to Casting Device");
        } else {
            castDialog.setMessage("Connecting to " + session.getCastDevice().getFriendlyName());
        }
        if (castDeviceName != null) {
            castDialog.setMessage("Connecting to " + castDeviceName);
        }
        // The dialog cannot be cancelled by the user; it closes on started, resumed, ended,
        // ending, suspended, start-failed or resume-failed callbacks, but not on
        // onSessionResuming.
        castDialog.show();
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        dismissCastDialog();
        Toast.makeText(this, getString(R.string.start_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSessionEnding(CastSession session) {
        dismissCastDialog();
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {

    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        dismissCastDialog();
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        dismissCastDialog();
        Toast.makeText(this, getString(R.string.session_suspend), Toast.LENGTH_LONG).show();
    }

    private void dismissCastDialog() {
        // castDialog is null when Cast was never set up, and dismiss is called only while the
        // dialog is showing.
        if (castDialog != null && castDialog.isShowing()) {
            castDialog.dismiss();
        }
    }

    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info)
    {
        Log.d(TAG, ":::" + info.getName());
        // Stores the route name for onSessionStarting and updates the dialog's message, which
        // becomes visible when onSessionStarting shows the dialog.
        castDeviceName = info.getName();
        if (info != null && info.getName() != null) {
            castDialog.setMessage("Connecting to " + castDeviceName);
        }

    }

    private void checkForCastAPI()
    {
        // When the Cast API is unavailable, the stub stays uninflated and no Cast fields are
        // created. Inflation must come before setUpCasting, because setQueueLAyout looks up the
        // mini controller fragment.
        if(UtilDeclarartions.getCastAPIAvailability(this))
        {
            ViewStub miniControllerStub = (ViewStub)findViewById(R.id.cast_minicontroller);
            miniControllerStub.inflate();
            setUpCasting();
        }

    }
}
