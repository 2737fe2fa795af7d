/*
 * Shows the detail screen for one piece of content, either a single asset or a series. It loads
 * the content's metadata from the REST backend and lets the user play it on the device, cast it,
 * share it, or browse related items. The launch extras, or a tap in the related list through
 * onMethodCallback, set assetID and seriesID. GetDetailsScreen then clears the per-item lists and
 * calls getAssetInfo, whose response fills the header views, the cast list and the genre line.
 * After that it either requests "more like this" items (assets) or fills the season spinner
 * (series). getMoreLikeThis and getSeasonsInfo both refill the one morelike_list and swap which
 * adapter the lower RecyclerView uses. Cast listeners are added in onResume and removed in
 * onPause, and the current session decides whether the play button sends the item to a receiver or
 * opens ExoPlayerHLS.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.controller.IMediaRouter;
import com.ixrorel.rabbithole.controller.ISessionListener;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.controller.MyMediaRouterCallback;
import com.ixrorel.rabbithole.controller.MySessionManagerListener;
import com.ixrorel.rabbithole.model.CastModel;
import com.ixrorel.rabbithole.model.MorelikethisModel;
import com.ixrorel.rabbithole.model.PlanModel;
import com.ixrorel.rabbithole.model.ProfileModel;
import com.ixrorel.rabbithole.queue.ui.QueueListViewActivity;
import com.ixrorel.rabbithole.utils.MediaItem;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.adapters.CreatersAdapter;
import com.ixrorel.rabbithole.view.adapters.MoreLikeAdapter;
import com.ixrorel.rabbithole.view.adapters.SeasonsAdapter;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulService;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Receives related-item taps from MoreLikeAdapter, connectivity changes from the application
 * object, Cast session events through MySessionManagerListener and route choices through
 * MyMediaRouterCallback; each of these lands in a method below that updates the same shared fields
 * and views.
 */
public class DetailsInfoActivity extends FragmentActivity implements MoreLikeAdapter.AdapterCallback, InternetStatus,ISessionListener,IMediaRouter {
    /**
     * Used both as the log tag and as the screen name sent with Firebase events.
     */
    public static String TAG = "DetailsInfo";
    CreatersAdapter castadapter;
    MoreLikeAdapter moreLikeAdapter;
    LinearLayout castlayout, seasons_layout, morelike_layout;
    Spinner seasons_spinner;
    RecyclerView castlistView, morelikeRecycleview;
    ArrayAdapter<String> dataAdapter;
    /**
     * Process-wide Universal Image Loader instance used for both poster downloads.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Rounded-corner display options with memory and disk caching, built in onCreate and applied
     * only when the small poster is shown.
     */
    private DisplayImageOptions options;
    /**
     * Filled from the details response and sent as the "genere" and "actors" arrays of the
     * related-items request; each stays null until a response contains the matching field.
     */
    String[] genery_array, castcrew_array;
    FrameLayout videoSurfaceContainer;
    FrameLayout internet_frame;
    SeasonsAdapter seasonsAdapter;
    private RestfulService restfulService;
    private RestfulServiceV2 restfulServiceV2;
    private ProgressDialog progressDialog;

    private TextView tvTitle, typeof_movie, tv_morelikethis, tv_creaters, tv_seasons, tvDescription, tvSeasons;
    private ImageView imageView, poster_icon;
    private Button btnback, play_fullscreen, paymentBtn, share_button;
    private ScrollView mScrollView;
    private View viewMore, viewSeason, viewCast;
    /**
     * Read from the "screen_type" extra (default 0) and forced to 0 by onMethodCallback; the value
     * 0 makes onBackPressed open HomeScreen before finishing.
     */
    int screen_type;
    /**
     * Holds the content's model type, not an id: getAssetInfo compares it with "asset" to pick the
     * asset or series endpoint, and it is also sent as the share link's contentType and the
     * player's contentType extra.
     */
    String seriesID;
    String assetID;
    /**
     * Playable URL, empty until a response sets assetUrl (asset) or previewUrl (series); the play
     * button refuses to open the player while it is empty.
     */
    String asset_URL = "";
    /**
     * Tab entries parsed from assetTabs, cleared before each details load.
     */
    ArrayList<CastModel> assetTabModelList = new ArrayList<>();
    /**
     * Backing list for CreatersAdapter, cleared before each details load so repeated loads do not
     * stack cast entries.
     */
    ArrayList<CastModel> castModelsList = new ArrayList<>();
    /**
     * One list shared by moreLikeAdapter and seasonsAdapter; each loader clears it, refills it and
     * then attaches its own adapter, so only one kind of item is shown at a time.
     */
    ArrayList<MorelikethisModel> morelike_list = new ArrayList<>();
    /**
     * Parallel lists filled in the same loop: index i of seasons_list is the title shown in the
     * spinner and index i of seasonsid_list is the id requested for that title.
     */
    List<String> seasons_list = new ArrayList<>();
    List<String> seasonsid_list = new ArrayList<>();

    private SharedPreferences _mPref;
    private String coverArtUrl;
    /**
     * Parsed with Gson from the response's profiles array and passed to the player as
     * "profileinfo"; stays null when the response has none.
     */
    private ArrayList<ProfileModel> profileModels;
    /**
     * Optional break information from the response, forwarded unchanged to ExoPlayerHLS.
     */
    private String breakInfo;
    /**
     * Last plan passed to getPaymentPlan; the payment button's click reads its price.
     */
    private PlanModel planModel;

    private CastContext mCastContext;
    /**
     * Current Cast session or null; the play button routes to the receiver only while this is
     * non-null and connected.
     */
    private CastSession mCastSession;
    private MediaRouteSelector mMediaRouteSelector;
    private MediaRouter.Callback mediaRouterCallBack;
    private MediaRouteButton mediaRouteButton;
    private MediaRouter mediaRouter;
    private MySessionManagerListener mSessionManagerListener;
    private ProgressDialog castDialog;
    /**
     * Name of the route picked in the chooser; when set it takes precedence in the connecting
     * message built by onSessionStarting.
     */
    private String castDeviceName;

    /**
     * Called by MoreLikeAdapter when a related item is picked. modleType becomes seriesID and
     * assetId becomes assetID, so the same screen reloads in place for the new item. screen_type
     * is set to 0, so back then leads to HomeScreen rather than to the screen that launched this
     * one.
     */
    @Override
    public void onMethodCallback(String modleType, String assetId) {
        assetID = assetId;
        seriesID = modleType;
        screen_type = 0;
        Log.v(TAG, "assetID" + assetID);
        Log.v(TAG, "screen_type" + screen_type);
        Log.v(TAG, "seriesID" + seriesID);
        UtilDeclarartions.createFirebaseEvent(DetailsInfoActivity.this, TAG, assetID, "");
        // Reloads only when online; otherwise the offline frame replaces the video area.
        if (UtilDeclarartions.isOnline(DetailsInfoActivity.this)) {
            GetDetailsScreen getDetailsScreen = new GetDetailsScreen();
            getDetailsScreen.execute();
        } else {
            checkforConnection(UtilDeclarartions.isOnline(this));
        }
        // Scrolls back to the top so the refreshed header is visible; the load above is
        // asynchronous, so this runs before the new data arrives.
        mScrollView.smoothScrollTo(0, mScrollView.getTop());

    }

    /**
     * Builds the fullscreen layout, wires every listener, then reads the launch extras and starts
     * the first details load. Order matters here: casting setup and the mini controller need the
     * content view, the adapters and listeners must exist before the asynchronous load fills them,
     * and onClickOfPlay attaches the play handler last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why these come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preferences holding the session token that every request in this class sends as the
        // "token" header.
        _mPref = getSharedPreferences(getResources().getString(R.string.share_data_name), Context.MODE_PRIVATE);
        setContentView(R.layout.activity_contentdetails);
        // Paired with the unregister call in onDestroy.
        RabbitHole.getInstance().registerConnectivityReceiver();
        // Not cancelable, so the connecting message stays until a session callback calls
        // dismissCastDialog.
        castDialog = new ProgressDialog(this);
        castDialog.setCancelable(false);
        setUpCasting();
        mScrollView = (ScrollView) findViewById(R.id.detaisls_scrollView);
        tv_seasons = (TextView) findViewById(R.id.tv_seasons);
        tv_morelikethis = (TextView) findViewById(R.id.tv_morelikethis);
        tv_creaters = (TextView) findViewById(R.id.tv_creaters);
        btnback = (Button) findViewById(R.id.btnback);
        play_fullscreen = (Button) findViewById(R.id.play_fullscreen);
        paymentBtn = (Button) findViewById(R.id.paymentBtn);
        share_button = (Button) findViewById(R.id.btnshare);
        tvTitle = (TextView) findViewById(R.id.poster_title);
        typeof_movie = (TextView) findViewById(R.id.typeof_movie);
        seasons_spinner = (Spinner) findViewById(R.id.seasons_spinner);
        tvSeasons = (TextView) findViewById(R.id.seasons_details);
        tvDescription = (TextView) findViewById(R.id.description);
        imageView = (ImageView) findViewById(R.id.imgdisplay);

        // The mini controller fragment is declared in the layout, so it can be looked up right
        // after setContentView.
        setQueueLAyout();
        poster_icon = (ImageView) findViewById(R.id.poster_icon);
        seasons_layout = (LinearLayout) findViewById(R.id.seasons_layout);
        castlayout = (LinearLayout) findViewById(R.id.castlayout);
        morelike_layout = (LinearLayout) findViewById(R.id.morelike_layout);
        videoSurfaceContainer = (FrameLayout) findViewById(R.id.videoSurfaceContainer);
        internet_frame = (FrameLayout) findViewById(R.id.internet_container);

        // Both lower sections start hidden; getAssetInfo shows the ones that apply to the loaded
        // content type.
        morelike_layout.setVisibility(View.GONE);
        seasons_layout.setVisibility(View.GONE);
        viewMore = (View) findViewById(R.id.view_more);
        viewSeason = (View) findViewById(R.id.view_seasons);
        viewCast = (View) findViewById(R.id.view_cast);
        // Registering this activity as the listener routes related-item taps to onMethodCallback.
        moreLikeAdapter = new MoreLikeAdapter(getApplicationContext(), morelike_list);
        moreLikeAdapter.setOnShareClickedListener(this);
        // Uses the same backing list as moreLikeAdapter, so whichever adapter is attached shows
        // the last loaded items.
        seasonsAdapter = new SeasonsAdapter(getApplicationContext(), morelike_list, assetID);

        // One dialog shared by GetDetailsScreen and both list loaders.
        progressDialog = UtilDeclarartions.createProgressDialog(this);
        UtilDeclarartions.setFont(tvTitle, 4, DetailsInfoActivity.this);
        UtilDeclarartions.setFont(typeof_movie, 4, DetailsInfoActivity.this);
        UtilDeclarartions.setFont(tvSeasons, 4, DetailsInfoActivity.this);
        UtilDeclarartions.setFont(tvDescription, 4, DetailsInfoActivity.this);
        UtilDeclarartions.setFont(tv_creaters, 4, DetailsInfoActivity.this);
        UtilDeclarartions.setFont(tv_seasons, 4, DetailsInfoActivity.this);
        UtilDeclarartions.setFont(tv_morelikethis, 4, DetailsInfoActivity.this);

        castlistView = (RecyclerView) findViewById(R.id.castRecycleview);
        morelikeRecycleview = (RecyclerView) findViewById(R.id.morelikeRecycleview);
        castlistView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // layoutManager is a field initialised before onCreate runs; its smooth scroll speed is
        // defined at its declaration.
        morelikeRecycleview.setLayoutManager(layoutManager);
        // Lets the list move with the outer ScrollView instead of scrolling on its own.
        morelikeRecycleview.setNestedScrollingEnabled(false);
        // Submits the application's shared Branch object for Google search listing.
        getBtranchObj();
        options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(18))
                .cacheInMemory(true).cacheOnDisc(true).build();

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "4");
                // Calls the framework's back handling directly, which skips this class's
                // onBackPressed override, so this button never opens HomeScreen.
                DetailsInfoActivity.super.onBackPressed();
            }
        });
        findViewById(R.id.tryagain_internet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only switches between the offline frame and the video area; it does not start a
                // new details load.
                if (!UtilDeclarartions.isOnline(DetailsInfoActivity.this)) {
                    checkforConnection(false);
                } else {
                    checkforConnection(true);

                }
            }
        });
        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads planModel, which is only set after a response containing "locked" has gone
                // through getPaymentPlan.
                Log.v(TAG, "paymentBtn" + planModel.getPrice());
            }
        });
        share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The control parameters carry the current assetID and seriesID, read at tap time
                // so they follow the latest load, which lets the link point back to this screen
                // for the same content.
                LinkProperties linkProperties = new LinkProperties()
                        .setChannel("facebook")
                        .setFeature("sharing")
                        .addControlParameter("$__is_onboarding_link", "true")
                        .addControlParameter("contentID", assetID)
                        .addControlParameter("contentType", seriesID)
                        .addControlParameter("activity_name", "DetailsInfo");

                ((RabbitHole) getApplication()).branchUniversalObject.generateShortUrl(DetailsInfoActivity.this, linkProperties, new Branch.BranchLinkCreateListener() {
                    @Override
                    public void onLinkCreate(String url, BranchError error) {
                        // When Branch reports an error nothing is shown; on success the short URL
                        // alone is sent through the system share chooser.
                        if (error == null) {
                            Log.i("MyApp", "got my Branch link to share: " + url);
                            getResources().getString(R.string.share_msg);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_TEXT, url);
                            startActivity(Intent.createChooser(share, "RabbitHole Android App"));
                        }
                    }
                });

            }
        });

        // Switches the lower section to seasons and loads the first season; with no seasons the
        // list is hidden instead.
        tv_seasons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewMore.setVisibility(View.GONE);
                viewSeason.setVisibility(View.VISIBLE);
                viewSeason.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                seasons_spinner.setVisibility(View.VISIBLE);
                if (UtilDeclarartions.isOnline(DetailsInfoActivity.this)) {
                    if (seasonsid_list.size() > 0) {
                        getSeasonsInfo(seasonsid_list.get(0));
                    } else {
                        morelikeRecycleview.setVisibility(View.GONE);
                    }
                } else {
                    checkforConnection(false);
                }
            }
        });
        // Switches back to related items and requests them again using the genre and cast arrays
        // from the last details response.
        tv_morelikethis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewMore.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                viewSeason.setVisibility(View.GONE);
                viewMore.setVisibility(View.VISIBLE);
                seasons_spinner.setVisibility(View.GONE);
                morelikeRecycleview.setVisibility(View.VISIBLE);
                if (UtilDeclarartions.isOnline(DetailsInfoActivity.this)) {
                    getMoreLikeThis();
                } else {
                    checkforConnection(false);
                }
            }
        });
        tv_creaters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewCast.setBackgroundColor(getResources().getColor(R.color.colorAccent));

            }
        });
        // The adapter wraps seasons_list itself, so titles added later in getAssetInfo appear once
        // it is set on the spinner.
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, seasons_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        seasons_spinner.setVisibility(View.GONE);
        // position indexes seasonsid_list directly because both lists are filled in the same
        // order.
        seasons_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.v(TAG, "position" + position);
                if (UtilDeclarartions.isOnline(DetailsInfoActivity.this)) {
                    getSeasonsInfo(seasonsid_list.get(position));
                    UtilDeclarartions.createFirebaseEvent(DetailsInfoActivity.this, "Seasons", seasonsid_list.get(position), "");
                } else {
                    checkforConnection(false);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Absent string extras give null and an absent screen_type gives 0; getAssetInfo compares
        // seriesID with "asset", so it needs a non-null value.
        try {
            assetID = getIntent().getStringExtra("selected_assetID");
            seriesID = getIntent().getStringExtra("series_id");
            screen_type = getIntent().getIntExtra("screen_type", 0);
            UtilDeclarartions.createFirebaseEvent(DetailsInfoActivity.this, TAG, assetID, "");
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            Log.v(TAG, "3");
            // Any NullPointerException while reading the launch data closes the screen.
            finish();

        }

        // First load; when offline, the retry frame is shown instead.
        if (UtilDeclarartions.isOnline(DetailsInfoActivity.this)) {
            GetDetailsScreen getDetailsScreen = new GetDetailsScreen();
            getDetailsScreen.execute();
        } else {
            checkforConnection(UtilDeclarartions.isOnline(this));
        }
        // Attaches the play handler; getPaymentPlan may later remove or reattach it.
        onClickOfPlay();
    }

    /**
     * Gets the shared CastContext and any session already running, builds a route selector for the
     * app's receiver id, and styles and binds the route button. The router callback itself is only
     * added in onResume.
     */
    private void setUpCasting() {
        mCastContext = CastContext.getSharedInstance(this);
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        mediaRouter = MediaRouter.getInstance(getApplicationContext());
        // Only routes that support this receiver application appear in the chooser.
        mMediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast(UtilDeclarartions.getCastAppID(this))).build();
        mediaRouterCallBack = new MyMediaRouterCallback(this);
        mediaRouteButton = (MediaRouteButton) findViewById(R.id.media_route_button);
        // The activity is passed twice, as context and as ISessionListener, so session events
        // reach the onSession methods below.
        mSessionManagerListener = new MySessionManagerListener(this, this);
        UtilDeclarartions.changeMediaRouterStyle(this, mediaRouteButton, getResources().getColor(R.color.colorAccent));
        CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);
    }

    /**
     * Reuses the first custom button slot of the Cast mini controller as a queue button that opens
     * QueueListViewActivity with a slide-up transition.
     */
    private void setQueueLAyout() {
        MiniControllerFragment miniControllerFragment = ((MiniControllerFragment) getSupportFragmentManager().findFragmentById(R.id.cast_mini_controller));
        ImageView queueView = miniControllerFragment.getButtonImageViewAt(0);
        queueView.setImageResource(R.drawable.ic_playlist_white_24dp);
        queueView.setVisibility(View.VISIBLE);
        queueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailsInfoActivity.this,
                        QueueListViewActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.share_dialog_slide_up,R.anim.share_dialog_slide_down);
            }
        });
    }

    private void getBtranchObj() {
        ((RabbitHole) getApplication()).branchUniversalObject.listOnGoogleSearch(DetailsInfoActivity.this);
    }


    /**
     * Remembers the chosen device name so the connecting dialog can show it once the session
     * starts.
     */
    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
        Log.d(TAG, ":::" + info.getName());
        castDeviceName = info.getName();
        if (info != null && info.getName() != null) {
            castDialog.setMessage("Connecting to " + castDeviceName);
        }
    }

    /**
     * Requests the details for one item and fills the screen from the response. SeriesID "asset"
     * selects the asset endpoint and the asset layout with the related list; any other value
     * selects the series endpoint and the seasons layout. The call is enqueued, so this returns at
     * once and the work happens in the callback. Field parsing sits inside a NullPointerException
     * catch, so a missing key stops the rest of the parsing but keeps whatever was already set.
     */
    private void getAssetInfo(String assetID, final String SeriesID) {
        try {
            if (UtilDeclarartions.isOnline(DetailsInfoActivity.this)) {
                Map<String, String> headermap = new HashMap<String, String>();
                // An empty token is sent when none is stored.
                headermap.put("token", _mPref.getString("token", ""));
                // A new Retrofit client is built for each request with the token header and the
                // configured root path.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(UtilDeclarartions.GetRootPath(getApplicationContext()))
                        .client(ApiClient.get_HTTPClient(headermap))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
                retrofit2.Call<JsonObject> call;
                if (SeriesID.equals("asset")) {
                    call = restfulServiceV2.getAssetInfo(UtilDeclarartions.GetEcoID(getApplicationContext()), assetID);
                } else {
                    call = restfulServiceV2.getSeriesInfo(UtilDeclarartions.GetEcoID(getApplicationContext()), assetID);
                }
                call.enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                        // Retrofit delivers this callback on the main thread on Android, so views
                        // are updated directly here.
                        if (response.isSuccessful() && response.body() != null) {
                            final JsonObject assetinfo_obj = response.body();
                            try {
                                if (SeriesID.equals("asset")) {
                                    if (!assetinfo_obj.get("assetTitle").isJsonNull())
                                        tvTitle.setText(assetinfo_obj.get("assetTitle").getAsString());
                                    if (!assetinfo_obj.get("description").isJsonNull())
                                        tvDescription.setText(assetinfo_obj.get("description").getAsString());
                                    // posterImage2 becomes the full-width background; its listener
                                    // also sets coverArtUrl, overwriting the posterImage1 value
                                    // below whenever this download finishes.
                                    if (!assetinfo_obj.get("posterImage2").isJsonNull()) {
                                        imageLoader.loadImage(assetinfo_obj.get("posterImage2").getAsString(), new SimpleImageLoadingListener() {
                                            @Override
                                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                                super.onLoadingComplete(imageUri, view, loadedImage);
                                                coverArtUrl = assetinfo_obj.get("posterImage2").getAsString();
                                                imageView.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                                            }
                                        });

                                    }
                                    // posterImage1 is downloaded first and, once complete,
                                    // displayed with the rounded options as the small poster.
                                    if (!assetinfo_obj.get("posterImage1").isJsonNull()) {
                                        coverArtUrl = assetinfo_obj.get("posterImage1").getAsString();
                                        imageLoader.loadImage(assetinfo_obj.get("posterImage1").getAsString(), new SimpleImageLoadingListener() {
                                            @Override
                                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                                super.onLoadingComplete(imageUri, view, loadedImage);
                                                imageLoader.displayImage(imageUri, poster_icon, options);
                                            }
                                        });
                                    }
                                    // Year and duration are joined by two spaces, e.g. year X and
                                    // duration Y give "X  Y"; with no year the text starts with
                                    // the two spaces.
                                    String durationText = "";
                                    if (!assetinfo_obj.get("yearOfRelease").isJsonNull())
                                        durationText = assetinfo_obj.get("yearOfRelease").getAsString();
                                    if (!assetinfo_obj.get("assetDuration").isJsonNull()) {
                                        durationText = durationText + "  " + assetinfo_obj.get("assetDuration").getAsString();
                                    }
                                    tvSeasons.setText(durationText);
                                    if (!assetinfo_obj.get("assetUrl").isJsonNull())
                                        asset_URL = assetinfo_obj.get("assetUrl").getAsString();

                                    // Each tab needs both label and screenName keys (a JSON null
                                    // is allowed); a missing key makes get return null and ends
                                    // the parsing in the catch below.
                                    int i;
                                    JsonArray tab_array = assetinfo_obj.getAsJsonArray("assetTabs");
                                    for (i = 0; i < tab_array.size(); i++) {
                                        CastModel castModel = new CastModel();
                                        JsonObject castObj = tab_array.get(i).getAsJsonObject();
                                        if (!castObj.get("label").isJsonNull())
                                            castModel.setCastName(castObj.get("label").getAsString());

                                        if (!castObj.get("screenName").isJsonNull())
                                            castModel.setCastType(castObj.get("screenName").getAsString());
                                        assetTabModelList.add(castModel);
                                    }


                                    //For cast and crew list
                                    JsonArray cast_array = null;
                                    // castandcrew is read first and players replaces it when
                                    // present; castcrew_array is sized to whichever array is used
                                    // and is later sent as the actors filter.
                                    if (assetinfo_obj.has("castandcrew")) {
                                        if (!assetinfo_obj.get("castandcrew").isJsonNull()) {
                                            cast_array = assetinfo_obj.getAsJsonArray("castandcrew");
                                            tv_creaters.setText("Cast and Crew");
                                            castcrew_array = new String[cast_array.size()];
                                        }
                                    }

                                    // The profiles key comes from a string resource; the array is
                                    // turned into ProfileModel objects through a TypeToken for
                                    // List<ProfileModel>.
                                    if(assetinfo_obj.has(getString(R.string.profiles))) {
                                        if(!assetinfo_obj.get(getString(R.string.profiles)).isJsonNull()) {
                                            JsonArray profileArray = assetinfo_obj.getAsJsonArray(getString(R.string.profiles));
                                            Gson gson = new GsonBuilder().create();
                                            Type collectionType = new TypeToken<List<ProfileModel>>() {
                                            }.getType();
                                            profileModels = gson.fromJson(profileArray.toString(), collectionType);
                                        }

                                    }
                                    // Shown by default and hidden just below only when neither
                                    // castandcrew nor players was found.
                                    castlayout.setVisibility(View.VISIBLE);
                                    //For player list
                                    if (assetinfo_obj.has("players")) {
                                        if (!assetinfo_obj.get("players").isJsonNull()) {
                                            cast_array = assetinfo_obj.getAsJsonArray("players");
                                            castcrew_array = new String[cast_array.size()];
                                            tv_creaters.setText("Players");
                                        }
                                    } else if (cast_array == null)
                                        castlayout.setVisibility(View.GONE);

                                    // The cast_array != null test in the loop condition skips the
                                    // loop when no list was found. The adapter is recreated on
                                    // every pass, so after the last item it holds the full list.
                                    for (i = 0; cast_array != null && i < cast_array.size(); i++) {
                                        CastModel castModel = new CastModel();
                                        JsonObject castObj = cast_array.get(i).getAsJsonObject();
                                        if (!castObj.get("castName").isJsonNull())
                                            castModel.setCastName(castObj.get("castName").getAsString());
                                        if (!castObj.get("castType").isJsonNull())
                                            castModel.setCastType(castObj.get("castType").getAsString());
                                        // Names fill castcrew_array by index; an entry with a null
                                        // name leaves its slot null.
                                        if (!castObj.get("castName").isJsonNull())
                                            castcrew_array[i] = castObj.get("castName").getAsString();
                                        castModelsList.add(castModel);
                                        castadapter = new CreatersAdapter(getApplicationContext(), castModelsList);
                                        castlistView.setAdapter(castadapter);
                                    }
                                    // Genres are joined with " / ", e.g. ["Drama","Comedy"] gives
                                    // "Drama / Comedy"; the separator is left out after the last
                                    // item.
                                    if (!assetinfo_obj.get("genre").isJsonNull()) {
                                        JsonArray arrJson = assetinfo_obj.get("genre").getAsJsonArray();
                                        genery_array = new String[arrJson.size()];
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (i = 0; i < arrJson.size(); i++) {
                                            genery_array[i] = arrJson.get(i).getAsString();
                                            stringBuilder.append(arrJson.get(i).getAsString());
                                            if (i != arrJson.size() - 1) {
                                                stringBuilder.append(" / ");
                                            }
                                        }
                                        typeof_movie.setText(stringBuilder.toString());
                                    }
                                    // Only the presence of "locked" is checked; the PlanModel is
                                    // built from freeContent, which must then be present, with
                                    // price "0".
                                    if (assetinfo_obj.has("locked")) {
                                        PlanModel planModel = new PlanModel(assetinfo_obj.get("freeContent").getAsBoolean(), "", "", "", "0");
                                        getPaymentPlan(planModel);
                                    }
                                    // breakInfo is kept only when present and non-null.
                                    if (assetinfo_obj.has("breakInfo")) {
                                        if (!assetinfo_obj.get("breakInfo").isJsonNull())
                                            breakInfo = assetinfo_obj.get("breakInfo").getAsString();
                                    }

                                    // Asset screens show only the related-items section;
                                    // getMoreLikeThis is called last because it sends genery_array
                                    // and castcrew_array, which are filled above.
                                    morelike_layout.setVisibility(View.VISIBLE);
                                    seasons_layout.setVisibility(View.GONE);
                                    viewMore.setBackgroundResource(R.color.colorAccent);
                                    getMoreLikeThis();
                                } else {
                                    //type of asset is series
                                    if (!assetinfo_obj.get("seriesName").isJsonNull())
                                        tvTitle.setText(assetinfo_obj.get("seriesName").getAsString());
                                    // Certain series names, matched by substring, use bundled
                                    // background images instead of downloading posterImage2; only
                                    // the download path sets coverArtUrl here, and a non-null
                                    // posterImage1 below replaces it.
                                    if (!assetinfo_obj.get("posterImage2").isJsonNull()) {

                                        if (assetinfo_obj.get("seriesName").getAsString().contains("Super Girls"))
                                            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.sghard));
                                        else if (assetinfo_obj.get("seriesName").getAsString().contains("Holiday Planner"))
                                            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.hp_hard));
                                        else if (assetinfo_obj.get("seriesName").getAsString().contains("Kungfu Panda"))
                                            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.kp_hard));
                                        else if (assetinfo_obj.get("seriesName").getAsString().contains("Teenage Mutant Ninja"))
                                            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.tm));
                                        else {
                                            coverArtUrl = assetinfo_obj.get("posterImage2").getAsString();
                                            imageLoader.loadImage(assetinfo_obj.get("posterImage2").getAsString(), new SimpleImageLoadingListener() {
                                                @Override
                                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                                    super.onLoadingComplete(imageUri, view, loadedImage);
                                                    imageView.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                                                }
                                            });

                                        }
                                    }
                                    // Same plan handling as in the asset branch.
                                    if (assetinfo_obj.has("locked")) {
                                        PlanModel planModel = new PlanModel(assetinfo_obj.get("freeContent").getAsBoolean(), "", "", "", "0");
                                        getPaymentPlan(planModel);
                                    }
                                    if (assetinfo_obj.has("breakInfo") && !assetinfo_obj.get("breakInfo").isJsonNull())
                                        breakInfo = assetinfo_obj.get("breakInfo").getAsString();

                                    if (!assetinfo_obj.get("description").isJsonNull())
                                        tvDescription.setText(assetinfo_obj.get("description").getAsString());
                                    if (!assetinfo_obj.get("posterImage1").isJsonNull()) {
                                        coverArtUrl = assetinfo_obj.get("posterImage1").getAsString();
                                        imageLoader.loadImage(assetinfo_obj.get("posterImage1").getAsString(), new SimpleImageLoadingListener() {
                                            @Override
                                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                                super.onLoadingComplete(imageUri, view, loadedImage);
                                                imageLoader.displayImage(imageUri, poster_icon, options);
                                            }
                                        });
                                    }
                                    // Series play their previewUrl.
                                    if (!assetinfo_obj.get("previewUrl").isJsonNull())
                                        asset_URL = assetinfo_obj.get("previewUrl").getAsString();
                                    // e.g. seasonsCount 3 shows "Seasons: 3".
                                    if (!assetinfo_obj.get("seasonsCount").isJsonNull())
                                        tvSeasons.setText("Seasons: " + assetinfo_obj.get("seasonsCount").getAsString());
                                    // add more like this and seasons tab
                                    int i;
                                    JsonArray tab_array = assetinfo_obj.getAsJsonArray("assetTabs");
                                    // Any tab entry makes both lower sections visible.
                                    for (i = 0; i < tab_array.size(); i++) {
                                        CastModel castModel = new CastModel();
                                        JsonObject castObj = tab_array.get(i).getAsJsonObject();
                                        if (!castObj.get("label").isJsonNull())
                                            castModel.setCastName(castObj.get("label").getAsString());
                                        morelike_layout.setVisibility(View.VISIBLE);
                                        seasons_layout.setVisibility(View.VISIBLE);
                                        if (!castObj.get("screenName").isJsonNull())
                                            castModel.setCastType(castObj.get("screenName").getAsString());
                                        assetTabModelList.add(castModel);
                                    }

                                    //For cast and crew list
                                    JsonArray cast_array = null;
                                    // Same cast and players selection as in the asset branch.
                                    if (assetinfo_obj.has("castandcrew")) {
                                        if (!assetinfo_obj.get("castandcrew").isJsonNull()) {
                                            cast_array = assetinfo_obj.getAsJsonArray("castandcrew");
                                            tv_creaters.setText("Cast and Crew");
                                            castcrew_array = new String[cast_array.size()];
                                        }
                                    }

                                    if(assetinfo_obj.has(getString(R.string.profiles))){
                                        if(!assetinfo_obj.get(getString(R.string.profiles)).isJsonNull()){
                                            JsonArray profileArray = assetinfo_obj.getAsJsonArray(getString(R.string.profiles));
                                            Gson gson = new GsonBuilder().create();
                                            Type collectionType = new TypeToken<List<ProfileModel>>(){}.getType();
                                            profileModels = gson.fromJson(profileArray.toString(), collectionType);
                                        }

                                    }

                                    //For player list
                                    if (assetinfo_obj.has("players")) {
                                        if (!assetinfo_obj.get("players").isJsonNull()) {
                                            cast_array = assetinfo_obj.getAsJsonArray("players");
                                            castcrew_array = new String[cast_array.size()];
                                            tv_creaters.setText("Players");
                                        }
                                    } else
                                        castlayout.setVisibility(View.GONE);

                                    // Unlike the asset branch, castlayout is hidden whenever
                                    // players is absent, even when castandcrew filled cast_array;
                                    // the loop still fills the list in that case.
                                    for (i = 0; cast_array != null && i < cast_array.size(); i++) {
                                        CastModel castModel = new CastModel();
                                        JsonObject castObj = cast_array.get(i).getAsJsonObject();
                                        if (!castObj.get("castName").isJsonNull())
                                            castModel.setCastName(castObj.get("castName").getAsString());
                                        if (!castObj.get("castType").isJsonNull())
                                            castModel.setCastType(castObj.get("castType").getAsString());
                                        if (!castObj.get("castName").isJsonNull())
                                            castcrew_array[i] = castObj.get("castName").getAsString();
                                        castModelsList.add(castModel);
                                    }
                                    // Attached once after the loop, even when the list is empty.
                                    castadapter = new CreatersAdapter(getApplicationContext(), castModelsList);
                                    castlistView.setAdapter(castadapter);
                                    if (!assetinfo_obj.get("genre").isJsonNull()) {
                                        JsonArray arrJson = assetinfo_obj.get("genre").getAsJsonArray();
                                        genery_array = new String[arrJson.size()];
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (i = 0; i < arrJson.size(); i++) {
                                            genery_array[i] = arrJson.get(i).getAsString();
                                            stringBuilder.append(arrJson.get(i).getAsString());
                                            if (i != arrJson.size() - 1) {
                                                stringBuilder.append(" / ");
                                            }
                                        }
                                        typeof_movie.setText(stringBuilder.toString());
                                    }

                                    // Each season object needs title and seasonId; both are added
                                    // in the same order, setting dataAdapter shows the titles in
                                    // the spinner, and the seasons tab is marked as the selected
                                    // one.
                                    if (!assetinfo_obj.get("seasons").isJsonNull()) {
                                        JsonArray seasons_array = assetinfo_obj.get("seasons").getAsJsonArray();
                                        for (i = 0; i < seasons_array.size(); i++) {
                                            JsonObject seasons_obj = seasons_array.get(i).getAsJsonObject();
                                            seasons_list.add(seasons_obj.get("title").getAsString());
                                            seasonsid_list.add(seasons_obj.get("seasonId").getAsString());
                                        }
                                        seasons_spinner.setAdapter(dataAdapter);
                                        seasons_spinner.setVisibility(View.VISIBLE);
                                        viewSeason.setBackgroundResource(R.color.colorAccent);
                                        viewMore.setVisibility(View.GONE);
                                        viewSeason.setVisibility(View.VISIBLE);
                                    } else {
                                        // Without a seasons array only the related-items section
                                        // remains.
                                        seasons_layout.setVisibility(View.GONE);
                                    }
                                }
                            } catch (NullPointerException ex) {
                                ex.printStackTrace();

                            }

                        } else {
                            // error case
                            try {
                                // Error bodies are read as JSON with a msg field shown as a toast;
                                // a 401 also logs the user out through UtilDeclarartions.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                                if (response.code() == 401) {
                                    UtilDeclarartions.logoutFromApp(DetailsInfoActivity.this, _mPref);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                        // Network or conversion failures only show a generic toast.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                        Log.e(TAG, t.toString());
                    }
                });
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches content related to the current item and shows it with moreLikeAdapter. The request
     * body carries the genre and cast arrays from the last details response and excludes the
     * current assetID. The shared list is cleared before the request, so the previous items are
     * gone once the adapter is next refreshed.
     */
    private void getMoreLikeThis() {
        morelike_list.clear();
        if (UtilDeclarartions.isOnline(DetailsInfoActivity.this)) {
            // Skipped when the dialog is already visible or the activity is finishing.
            if (!progressDialog.isShowing() && !isFinishing())
                progressDialog.show();

            Map<String, Object> map = new HashMap<String, Object>();
            // Either array may still be null if the details response lacked the matching field.
            map.put("genere", genery_array);
            map.put("actors", castcrew_array);
            map.put("excludeContentId", assetID);
            Map<String, String> headermap = new HashMap<String, String>();
            headermap.put("token", _mPref.getString("token", ""));
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(UtilDeclarartions.GetRootPath(getApplicationContext()))
                    .client(ApiClient.get_HTTPClient(headermap))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
            retrofit2.Call<JsonArray> call = restfulServiceV2.getMorelikethis(UtilDeclarartions.GetEcoID(getApplicationContext()), map);
            call.enqueue(new retrofit2.Callback<JsonArray>() {
                @Override
                public void onResponse(retrofit2.Call<JsonArray> call, retrofit2.Response<JsonArray> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            JsonArray assetlist = response.body();
                            for (int a = 0; a < assetlist.size(); a++) {
                                JsonObject jsonObject = assetlist.get(a).getAsJsonObject();
                                String at = "", ass_id = "", posterimage = "", duration = "", yearof = "", des = "";

                                if (!jsonObject.get("assetTitle").isJsonNull()) {
                                    at = jsonObject.get("assetTitle").getAsString();
                                }
                                // modelType decides which fields are read: "asset" items use
                                // assetId and assetDuration, others use seriesId and "Seasons"
                                // followed by seasonsCount with no space, e.g. 3 gives "Seasons3".
                                String modleType = jsonObject.get("modelType").getAsString();
                                if (modleType.equals("asset")) {
                                    if (!jsonObject.get("assetId").isJsonNull()) {
                                        ass_id = jsonObject.get("assetId").getAsString();
                                    }
                                    if (!jsonObject.get("assetDuration").isJsonNull()) {
                                        duration = jsonObject.get("assetDuration").getAsString();
                                    }
                                } else {
                                    if (!jsonObject.get("seriesId").isJsonNull()) {
                                        ass_id = jsonObject.get("seriesId").getAsString();
                                    }
                                    if (!jsonObject.get("seasonsCount").isJsonNull()) {
                                        duration = "Seasons" + jsonObject.get("seasonsCount").getAsString();
                                    }
                                }
                                if (!jsonObject.get("yearOfRelease").isJsonNull()) {
                                    yearof = jsonObject.get("yearOfRelease").getAsString();
                                }
                                if (!jsonObject.get("posterImage1").isJsonNull()) {
                                    posterimage = jsonObject.get("posterImage1").getAsString();
                                    Log.v(TAG, "moreimages" + jsonObject.get("posterImage1").getAsString());
                                }

                                if (!jsonObject.get("description").isJsonNull()) {
                                    des = jsonObject.get("description").getAsString();
                                }

                                // Absent freeContent defaults to false.
                                boolean freeContent = false;
                                if (jsonObject.has("freeContent")) {
                                    freeContent = jsonObject.get("freeContent").getAsBoolean();
                                }
                                StringBuilder stringBuilder = new StringBuilder();
                                if (jsonObject.get("genre").isJsonNull() == false) {
                                    JsonArray jsonGenery = jsonObject.getAsJsonArray("genre");

                                    for (int p = 0; p < jsonGenery.size(); p++) {
                                        String genere = jsonGenery.get(p).getAsString();
                                        stringBuilder.append(genere);
                                        if (p != jsonGenery.size() - 1) {
                                            stringBuilder.append(" / ");
                                        }

                                    }
                                }

                                // Constructor order is title, id, poster, duration, description,
                                // year, type and free flag; the genre text is set separately.
                                MorelikethisModel morelikethisModel = new MorelikethisModel(at, ass_id, posterimage, duration, des, yearof, modleType, freeContent);
                                morelikethisModel.setGener(stringBuilder.toString());
                                morelike_list.add(morelikethisModel);

                            }
                            // Attaching moreLikeAdapter replaces seasonsAdapter if a season list
                            // was shown before.
                            moreLikeAdapter.notifyDataSetChanged();
                            morelikeRecycleview.setAdapter(moreLikeAdapter);

                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                                if (response.code() == 401) {
                                    UtilDeclarartions.logoutFromApp(DetailsInfoActivity.this, _mPref);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<JsonArray> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    Log.e(TAG, t.toString());
                }
            });

        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Loads the episodes of one season of the current series, sending the series id (assetID) and
     * the season id, and shows them with seasonsAdapter in the same RecyclerView and backing list
     * as the related items.
     */
    private void getSeasonsInfo(String assetIDs) {
        morelike_list.clear();
        if (UtilDeclarartions.isOnline(DetailsInfoActivity.this)) {
            if (!progressDialog.isShowing())
                progressDialog.show();

            Map<String, String> headermap = new HashMap<String, String>();
            headermap.put("token", _mPref.getString("token", ""));
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(UtilDeclarartions.GetRootPath(getApplicationContext()))
                    .client(ApiClient.get_HTTPClient(headermap))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
            retrofit2.Call<JsonArray> call = restfulServiceV2.getseasonInfo(UtilDeclarartions.GetEcoID(getApplicationContext()), assetID, assetIDs);
            call.enqueue(new retrofit2.Callback<JsonArray>() {
                @Override
                public void onResponse(retrofit2.Call<JsonArray> call, retrofit2.Response<JsonArray> response) {
                    // The dialog is closed before parsing, unlike getMoreLikeThis, which closes it
                    // in finally.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        JsonArray assetlist = response.body();
                        String s_des, s_image, s_id, s_duration, s_year, at;
                        try {
                            // The strings are set to empty once before the loop, so each item
                            // overwrites only the fields it has with non-null values.
                            s_des = s_image = s_id = s_duration = s_year = at = "";
                            for (int a = 0; a < assetlist.size(); a++) {
                                JsonObject jsonObject = assetlist.get(a).getAsJsonObject();
                                // Each episode needs modelType, assetId and the other keys read
                                // below; a missing key ends the loop in the NullPointerException
                                // catch.
                                String modelType = jsonObject.get("modelType").getAsString();
                                if (!jsonObject.get("assetTitle").isJsonNull()) {
                                    at = jsonObject.get("assetTitle").getAsString();
                                }
                                if (!jsonObject.get("assetId").isJsonNull()) {
                                    s_id = jsonObject.get("assetId").getAsString();
                                }
                                if (!jsonObject.get("posterImage1").isJsonNull()) {
                                    s_image = jsonObject.get("posterImage1").getAsString();
                                }
                                if (modelType.equals("asset")) {
                                    if (!jsonObject.get("assetDuration").isJsonNull()) {
                                        s_duration = jsonObject.get("assetDuration").getAsString();
                                    }
                                } else {
                                    if (!jsonObject.get("seasonsCount").isJsonNull()) {
                                        // Non-asset entries show "Seasons" followed by the count
                                        // with no space, e.g. 2 gives "Seasons2".
                                        s_duration = "Seasons" + jsonObject.get("seasonsCount").getAsString();
                                    }
                                }

                                if (!jsonObject.get("description").isJsonNull()) {
                                    s_des = jsonObject.get("description").getAsString();
                                }
                                if (!jsonObject.get("yearOfRelease").isJsonNull()) {
                                    s_year = jsonObject.get("yearOfRelease").getAsString();
                                }

                                boolean freeContent = false;
                                if (jsonObject.has("freeContent")) {
                                    freeContent = jsonObject.get("freeContent").getAsBoolean();
                                }
                                StringBuilder stringBuilder = new StringBuilder();
                                if (jsonObject.get("genre").isJsonNull() == false) {
                                    JsonArray jsonGenery = jsonObject.getAsJsonArray("genre");

                                    for (int p = 0; p < jsonGenery.size(); p++) {
                                        String genere = jsonGenery.get(p).getAsString();
                                        stringBuilder.append(genere);
                                        if (p != jsonGenery.size() - 1) {
                                            stringBuilder.append(" / ");
                                        }

                                    }
                                }
                                MorelikethisModel morelikethisModel = new MorelikethisModel(at, s_id, s_image, s_duration, s_des, s_year, modelType, freeContent);
                                morelikethisModel.setGener(stringBuilder.toString());
                                morelike_list.add(morelikethisModel);
                            }
                            // Exceptions from refreshing or attaching the adapter are logged and
                            // otherwise ignored, so the callback still completes.
                            try{
                                seasonsAdapter.notifyDataSetChanged();
                                morelikeRecycleview.setAdapter(seasonsAdapter);
                            }catch (IllegalArgumentException ex){
                                ex.printStackTrace();
                            }catch (IllegalStateException ex){
                                ex.printStackTrace();
                            }
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                            if (response.code() == 401) {
                                UtilDeclarartions.logoutFromApp(DetailsInfoActivity.this, _mPref);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(retrofit2.Call<JsonArray> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    Log.e(TAG, t.toString());
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Reached through the connectivity listener set in onResume; only the offline frame changes
     * and no data is reloaded.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.v(TAG, "conncted:-" + isConnected);
        checkforConnection(isConnected);
    }

    /**
     * The video area and the offline frame are never visible together: connected shows the video
     * area, otherwise the retry frame.
     */
    private void checkforConnection(boolean isconnected) {
        if (isconnected) {
            videoSurfaceContainer.setVisibility(View.VISIBLE);
            internet_frame.setVisibility(View.GONE);

        } else {
            videoSurfaceContainer.setVisibility(View.GONE);
            internet_frame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * screen_type 0, the default or the value after a related-item tap, opens HomeScreen; any
     * other value just closes. finish is called either way, and the framework back handling still
     * runs afterwards.
     */
    @Override
    public void onBackPressed() {
        if (screen_type == 0) {
            Intent home = new Intent(getApplicationContext(), HomeScreen.class);
            startActivity(home);
            finish();
        } else {
            finish();
        }
        super.onBackPressed();

    }

    /**
     * The session listener is re-added on every resume; the router callback with active discovery
     * is added only when no session is known, and the current session is refreshed at the same
     * time. onPause removes both.
     */
    @Override
    public void onResume() {
        mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
        if (mCastSession == null) {
            mCastSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            mediaRouter.addCallback(mMediaRouteSelector, mediaRouterCallBack,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        }
        super.onResume();
        Log.i(TAG, "screen name: " + TAG);
        // Makes this activity the receiver of connectivity callbacks while it is in the
        // foreground.
        RabbitHole.getInstance().setConnectivityListener(DetailsInfoActivity.this);
        Log.v(TAG, "resume");
        // Only the offline case is applied here; an online resume leaves the views as they were.
        if (!UtilDeclarartions.isOnline(this)) {
            checkforConnection(false);
        }
    }

    @Override
    public void onPause() {
        // Undoes the registrations made in onResume.
        mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        mediaRouter.removeCallback(mediaRouterCallBack);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        UtilDeclarartions.isApplicationSentToBackground(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Request code 100 is only logged; every code then goes to the superclass.
        switch (requestCode) {
            case 100:
                Log.d(TAG, "returned from OOMainActivity with resultCode : " + resultCode);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        RabbitHole.getInstance().unregisterConnectivityReceiver();
        super.onDestroy();
    }


    /**
     * Vertical layout manager for the related list whose smooth scroll runs at a fixed time per
     * inch of travel.
     */
    LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(DetailsInfoActivity.this) {
                private static final float SPEED = 1000f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel: 1000 / densityDpi means one inch takes about one
                    // second on any screen, e.g. at 480 dpi each pixel takes about 2.08 ms.
                    return SPEED / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    };

    /**
     * Installs the play handler. Values are read at click time, so they reflect the latest details
     * response. With a connected Cast session it passes a media item and a separately built URL to
     * the queue popup; otherwise it opens ExoPlayerHLS with the URL and metadata as extras.
     */
    private void onClickOfPlay() {
        play_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentType;
                // HLS playlists get the HLS MIME type; any other URL uses seriesID as the content
                // type, e.g. "asset".
                if (asset_URL.endsWith(".m3u8")) {
                    contentType = "application/x-mpegurl";
                } else {
                    contentType = seriesID;
                }

                ArrayList<String> imagesList = new ArrayList<String>();
                // The single cover image is the latest poster URL reported by the details
                // response.
                imagesList.add(coverArtUrl);
                MediaItem mediaItem = new MediaItem(tvTitle.getText().toString(), "", "", asset_URL, contentType, 0, imagesList);

                if (mCastSession != null && mCastSession.isConnected()) {
                    // Casting uses a URL built from seriesID and assetID with the stored token,
                    // not asset_URL directly.
                    String url=UtilDeclarartions.getStremTokenUrl(DetailsInfoActivity.this,seriesID,assetID);
                    UtilDeclarartions.showQueuePopup(DetailsInfoActivity.this, v,
                            UtilDeclarartions.getMediaInfoItem(
                                    mediaItem,_mPref.getString("token", ""),url));
                } else {
                    Intent fullscreen = new Intent(getApplicationContext(), ExoPlayerHLS.class);
                    fullscreen.putExtra("title", tvTitle.getText().toString());
                    fullscreen.putExtra("video_url", asset_URL);
                    fullscreen.putExtra("Live_VOD", false);
                    fullscreen.putExtra("media", mediaItem);
                    fullscreen.putExtra("breakInfo", breakInfo);
                    fullscreen.putExtra("contentType", seriesID);
                    fullscreen.putExtra("selected_assetID", assetID);
                    fullscreen.putExtra("profileinfo", profileModels);
                    // Checked only after the intent is built; an empty URL shows a toast instead
                    // of starting the player.
                    if (asset_URL.equals("")) {
                        Toast.makeText(getApplicationContext(), "Source input not available,Please try back shortly", Toast.LENGTH_LONG).show();
                    } else {
                        startActivity(fullscreen);
                    }
                }
            }
        });
    }

    /**
     * Stores the plan and switches the play button. When isLocked() is false the button shows the
     * lock icon, loses its click handler, and the payment button appears. When it is true, the
     * play icon and handler return and the payment button is hidden. A null plan only clears the
     * stored field.
     */
    private void getPaymentPlan(PlanModel planModel) {
        this.planModel = planModel;
        if (planModel != null) {
            if (planModel.isLocked() == false) {
                play_fullscreen.setBackgroundResource(R.mipmap.icon_lock);
                play_fullscreen.setOnClickListener(null);
                paymentBtn.setVisibility(View.VISIBLE);
            } else {
                play_fullscreen.setBackgroundResource(R.mipmap.play);
                onClickOfPlay();
                paymentBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the stored session only if it is the one that ended, then refreshes the menu and
     * closes any connecting dialog.
     */
    @Override
    public void onSessionEnded(CastSession castSession, int error) {
        Toast.makeText(this, getString(R.string.session_end), Toast.LENGTH_LONG).show();
        if (castSession == mCastSession) {
            mCastSession = null;
        }
        invalidateOptionsMenu();
        dismissCastDialog();
    }

    @Override
    public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
        // A resumed session becomes current, so the next play tap casts.
        mCastSession = castSession;
        invalidateOptionsMenu();
        dismissCastDialog();
    }

    @Override
    public void onSessionStarted(CastSession castSession, String sessionId) {
        // A newly started session becomes current, the same as a resumed one.
        mCastSession = castSession;
        invalidateOptionsMenu();
        dismissCastDialog();
    }

    /**
     * Message precedence: the route name from onRouteSelected wins, then the device's friendly
     * name, then generic text.
     */
    @Override
    public void onSessionStarting(CastSession castSession) {
        Log.d(TAG, ":::" + castSession);
        if (castSession != null && castSession.getCastDevice() != null) {
            castDialog.setMessage("Connecting to " + castSession.getCastDevice().getFriendlyName());
        } else {
            castDialog.setMessage("Connecting to Casting Device");
        }
        if (castDeviceName != null)
            castDialog.setMessage("Connecting to " + castDeviceName);
        castDialog.show();

    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int error) {
        dismissCastDialog();
        Toast.makeText(this, getString(R.string.start_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSessionEnding(CastSession castSession) {
        dismissCastDialog();
    }

    @Override
    public void onSessionResuming(CastSession castSession, String sessionId) {

    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int error) {
        dismissCastDialog();
    }

    @Override
    public void onSessionSuspended(CastSession castSession, int reason) {
        dismissCastDialog();
        Toast.makeText(this, getString(R.string.session_suspend), Toast.LENGTH_LONG).show();
    }

    /**
     * Dismisses only when the dialog exists and is showing, so every session callback can call it
     * unconditionally.
     */
    private void dismissCastDialog() {
        if (castDialog != null && castDialog.isShowing())
            castDialog.dismiss();
    }

    /**
     * Clears the per-item lists and shows the progress dialog on the UI thread, then calls
     * getAssetInfo from a background thread. getAssetInfo only enqueues the request, so
     * doInBackground returns right away and onPostExecute closes the dialog before the response is
     * handled.
     */
    public class GetDetailsScreen extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing here stops a reload, such as after a related-item tap, from appending to
            // the previous item's cast and seasons.
            assetTabModelList.clear();
            castModelsList.clear();
            seasons_list.clear();
            seasonsid_list.clear();
            if (progressDialog != null)
                progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            getAssetInfo(assetID, seriesID);
            return null;
        }

        @Override
        protected void onPostExecute(Void response) {
            // The dialog is not touched when the activity is already finishing.
            if (!DetailsInfoActivity.this.isFinishing())
                progressDialog.dismiss();

            super.onPostExecute(response);
        }
    }

}
