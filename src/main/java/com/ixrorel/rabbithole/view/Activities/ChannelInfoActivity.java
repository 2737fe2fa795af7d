/*
 * Shows one channel's details: it fetches the channel from a REST service, fills in the title,
 * description and poster, and keeps the stream URL, cover art and profile list for playback. The
 * play button reads the shared mCastSession field. When a cast session is connected it sends the
 * channel to a queue popup, and otherwise it opens the fullscreen HLS player. Connectivity
 * callbacks from the application swap the content layout for a retry layout and start the fetch
 * once the device is online. Cast session and route callbacks update mCastSession and drive a
 * "Connecting to" progress dialog.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity;
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.controller.IMediaRouter;
import com.ixrorel.rabbithole.controller.ISessionListener;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.controller.MyMediaRouterCallback;
import com.ixrorel.rabbithole.controller.MySessionManagerListener;
import com.ixrorel.rabbithole.model.PlanModel;
import com.ixrorel.rabbithole.model.ProfileModel;
import com.ixrorel.rabbithole.queue.ui.QueueListViewActivity;
import com.ixrorel.rabbithole.utils.MediaItem;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.ApiClient;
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
import com.nostra13.universalimageloader.core.ImageLoader;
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

public class ChannelInfoActivity extends FragmentActivity implements InternetStatus, ISessionListener, IMediaRouter {
    /**
     * Log tag used by the connectivity, session-starting and route-selected log calls.
     */
    String TAG = "ChannelInfo";
    ImageView thumb_image;
    TextView description, title;
    FrameLayout toolbar_frame;
    Button btn_back, btn_share, btn_play;
    /**
     * Read from the "screen_type" intent extra together with channelID, and used by onBackPressed
     * to choose where the system back key leads.
     */
    int screen_type;
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Starts empty, so a play tap before the channel response arrives, or for a channel with a
     * null channelUrl, shows the "Source input not available" toast instead of opening the player.
     */
    String channel_url = "";
    /**
     * Poster URL from the response, added to the media item's image list on each play tap. It
     * stays null until a poster has been received.
     */
    private String coverArtUrl;
    private SharedPreferences _mPref;
    /**
     * Stays null until the intent extras are read, which happens only when online.
     * checkForConnecton uses this null to decide whether the channel still has to be requested.
     */
    String channelID;
    /**
     * Filled from the response's profile array and passed unchanged to the player as the
     * "profileinfo" extra. It stays null when the response has no profiles.
     */
    private ArrayList<ProfileModel> profileModels;
    private Button tryagain_internet;
    private PlanModel planModel;
    private Button paymentBtn;
    private CastContext mCastContext;
    private CastSession mCastSession;
    private MediaRouteSelector mMediaRouteSelector;
    private MediaRouter.Callback mediaRouterCallBack;
    private MediaRouter mediaRouter;
    private MediaRouteButton mediaRouteButton;
    private MySessionManagerListener mSessionManagerListener;
    /**
     * Route name saved by onRouteSelected. When set, onSessionStarting uses it in place of the
     * session's device name.
     */
    private String castDeviceName;
    /**
     * Non-cancelable dialog shown while a cast session is starting. Every later session callback
     * except onSessionResuming dismisses it through dismissCastDialog.
     */
    private ProgressDialog castDialog;
    LinearLayout content_layout;
    FrameLayout internet_layout;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework requires window features to be requested before setContentView, so these
        // two calls must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        _mPref = getSharedPreferences(getResources().getString(R.string.share_data_name), 0);
        setContentView(R.layout.channelinfo);
        // Runs right after the layout is set because it inflates the mini controller stub and
        // looks up the media route button, and both live in that layout.
        checkForCastAPI();
        getBtranchObj();
        // The payment button stays in its layout state until getPaymentPlan changes its
        // visibility.
        paymentBtn = (Button) findViewById(R.id.paymentBtn);

        castDialog = new ProgressDialog(this);
        castDialog.setCancelable(false);
        thumb_image = (ImageView) findViewById(R.id.imgdisplay);
        tryagain_internet = (Button) findViewById(R.id.tryagain_internet);
        btn_play = (Button) findViewById(R.id.play_fullscreen);
        btn_back = (Button) findViewById(R.id.btnback);
        btn_share = (Button) findViewById(R.id.btnshare);

        title = (TextView) findViewById(R.id.title);
        content_layout = (LinearLayout) findViewById(R.id.content_layout);
        toolbar_frame = (FrameLayout) findViewById(R.id.toolbar_sample);
        internet_layout = (FrameLayout) findViewById(R.id.internet_container);
        description = (TextView) findViewById(R.id.description);

        UtilDeclarartions.setFont(title, 4, this);
        UtilDeclarartions.setFont(description, 4, this);
        // Created here but not shown or dismissed anywhere in this activity.
        progressDialog = UtilDeclarartions.createProgressDialog(this);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This calls the framework's back handling directly, skipping the override below,
                // so the toolbar back button only closes this screen and does not open the home screen
                // or the search screen.
                ChannelInfoActivity.super.onBackPressed();
            }
        });

        tryagain_internet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This switches between the content and retry layouts to match the current
                // connection, and requests the channel once online if it was not loaded yet.
                if (!UtilDeclarartions.isOnline(ChannelInfoActivity.this)) {
                    checkForConnecton(false);
                } else {
                    checkForConnecton(true);
                }
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentTitle = getResources().getString(R.string.share_msg);
                // The link carries the channel ID and this activity's name as control parameters.
                // If the share happens while channelID is still null, the link has no usable
                // content ID.
                LinkProperties linkProperties = new LinkProperties().setChannel("facebook").setFeature("sharing")
                        .addControlParameter("$__is_onboarding_link", "true").addControlParameter("contentID", channelID).addControlParameter("activity_name", "ChannelInfo");

                RabbitHole application = (RabbitHole) getApplication();

                // generateShortUrl reports back asynchronously, so the chooser opens from the
                // callback and not from this click handler.
                application.branchUniversalObject
                        .generateShortUrl(ChannelInfoActivity.this, linkProperties,
                                new Branch.BranchLinkCreateListener() {

                                    @Override
                                    public void onLinkCreate(String url, BranchError error) {
                                        // The chooser opens only when link creation succeeds. An
                                        // error shows its message instead.
                                        if (error == null) {
                                            Log.i("MyApp", "got my Branch link to share: " + url);
                                            String contentTitle = getResources().getString(R.string.share_msg);
                                            Intent share = new Intent(Intent.ACTION_SEND);
                                            share.setType("text/plain");
                                            share.putExtra(Intent.EXTRA_TEXT, url);
                                            startActivity(Intent.createChooser(share, "RabbitHole Android App"));
                                        } else {
                                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                });

            }
        });
        // Sets the default play handler before the channel loads. getPaymentPlan may later replace
        // it or clear it.
        onClickOfPlay();

        // The intent extras are read, and the channel requested, only when online. Offline, the
        // retry layout is shown instead and channelID stays null until the connection returns.
        try {
            if (UtilDeclarartions.isOnline(this)) {
                channelID = getIntent().getStringExtra("selected_channelID");
                screen_type = getIntent().getIntExtra("screen_type", 0);
                // The request is asynchronous, so the views stay empty until onResponse runs on
                // the callback.
                getChannelInfo(channelID);
            } else {
                checkForConnecton(UtilDeclarartions.isOnline(this));
            }
        } catch (NullPointerException ex) {
            // A missing intent or extra makes the screen close instead of staying blank.
            ex.printStackTrace();
            finish();
        }
        // The mini controller fragment looked up here sits in the stub that checkForCastAPI
        // inflates (only when casting is available), so that call must run first.
        if (UtilDeclarartions.getCastAPIAvailability(this)) {
            setQueueLAyout();
        }
    }

    private void checkForCastAPI() {
        // Casting setup happens only when this helper reports the Cast API as usable. The same
        // check guards onPause, onResume and setQueueLAyout, because mCastContext and mediaRouter
        // are set only in that case.
        boolean status = UtilDeclarartions.getCastAPIAvailability(this);
        if (status) {
            ViewStub miniControllerStub = (ViewStub) findViewById(R.id.cast_minicontroller);
            // The stub must be inflated before setUpCasting looks up the media route button and
            // before setQueueLAyout finds the mini controller fragment.
            miniControllerStub.inflate();
            setUpCasting();
        }
    }

    private void getChannelInfo(String channelID) {

        // The connection is checked again here because checkForConnecton calls this method
        // directly, without its own check.
        if (UtilDeclarartions.isOnline(this)) {
            Map<String, String> headermap = new HashMap<String, String>();
            // The saved session token goes on every request as a "token" header. If no token is
            // stored, an empty string is sent.
            headermap.put("token", _mPref.getString("token", ""));

            // A new Retrofit client is built on each call, with the root path from the app
            // settings and a Gson converter, so the response arrives as a raw JsonObject.
            Retrofit ApiCall = new Retrofit.Builder().baseUrl(UtilDeclarartions.GetRootPath(this)).client(ApiClient.get_HTTPClient(headermap)).addConverterFactory(GsonConverterFactory.create()).build();

            RestfulServiceV2 service = ApiCall.create(RestfulServiceV2.class);
            // The service is called with the eco ID from the settings and the channel ID, which
            // can be null if the extra was absent.
            Call<JsonObject> apiCall = service.getChannelInfo(UtilDeclarartions.GetEcoID(this), channelID);

            apiCall.enqueue(new retrofit2.Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (response != null && response.isSuccessful() && response.body() != null) {

                        JsonObject mainjson = response.body();

                        // All view updates are gated on "channelName" being present. A successful
                        // body without it leaves the screen unchanged.
                        if (mainjson.has("channelName")) {
                            if (!mainjson.get("channelName").isJsonNull()) {
                                title.setText(mainjson.get("channelName").getAsString());
                            } else {
                                title.setText("");
                            }

                            if (!mainjson.get("description").isJsonNull()) {
                                description.setText(mainjson.get("description").getAsString());
                            } else {
                                description.setText("");
                            }

                            if (!mainjson.get("channelUrl").isJsonNull()) {
                                channel_url = mainjson.get("channelUrl").getAsString();
                            }

                            // The plan model gets its first constructor argument from
                            // "freeContent", and the play button and payment button then follow
                            // getPaymentPlan's isLocked branch.
                            if (mainjson.has("locked")) {
                                PlanModel planModel = new PlanModel(mainjson.get("freeContent").getAsBoolean(),"","","","0");
                                getPaymentPlan(planModel);
                            }


                            // The profile array's key comes from a string resource. Gson turns it
                            // into a ProfileModel list through a TypeToken, so the generic element
                            // type survives.
                            if (mainjson.has(getString(R.string.profiles)) && !mainjson.get(getString(R.string.profiles)).isJsonNull()) {
                                JsonArray profileArray = mainjson.getAsJsonArray(getString(R.string.profiles));
                                Gson gson = new GsonBuilder().create();
                                Type collectionType = new TypeToken<List<ProfileModel>>() {
                                }.getType();
                                profileModels = gson.fromJson(profileArray.toString(), collectionType);
                            }

                            if (mainjson.has("posterImage1") && !mainjson.get("posterImage1").isJsonNull()) {
                            coverArtUrl = mainjson.get("posterImage1").getAsString();

                            // The poster loads asynchronously. When the bitmap is ready it becomes
                            // the background of the thumbnail view rather than its image source.
                            imageLoader.loadImage(mainjson.get("posterImage1").getAsString(), new SimpleImageLoadingListener() {

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    super.onLoadingComplete(imageUri, view, loadedImage);
                                    thumb_image.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                                }

                            });
                            }
                        }

                    } else {
                        // Non-success responses with no error body get the generic server-error
                        // toast and return early, so the 401 logout check below is not reached.
                        if (response.errorBody() == null) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }
                        try {
                            // An error body is expected to be a JSON object with a "msg" field. A
                            // parse or read failure falls back to the generic server-error toast.
                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG)
                                    .show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG)
                                    .show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG)
                                    .show();
                        }
                        // After the message is shown, a 401 status logs the user out through the
                        // shared helper, which receives the preferences holding the token.
                        if(response.code() == 401){
                                UtilDeclarartions.logoutFromApp(ChannelInfoActivity.this,_mPref);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network or conversion failures give only the generic toast, and no retry is
                    // made.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG)
                            .show();
                }
            });
        } else {
            // Offline, only a toast is shown. The retry layout is handled by checkForConnecton,
            // not here.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG)
                    .show();
        }
    }


    @Override
    public void onBackPressed() {
        Intent home = null;
        // screen_type defaults to 0 when the extra is missing, so the default route is the home screen (MainActivity).
        // Any other value goes to the search screen.
        if (screen_type == 0) {
            home = new Intent(getApplicationContext(), MainActivity.class);
        } else {
            home = new Intent(getApplicationContext(), SearchActivity.class);
        }

        // The activity finishes after starting the target, so this screen is removed from the back
        // stack and not kept under it.
        startActivity(home);
        finish();
    }

    @Override
    public void onPause() {
        if (UtilDeclarartions.getCastAPIAvailability(this)) {
            // The session listener and route callback are removed here and added again in
            // onResume, so cast events are not delivered while the screen is paused.
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            mediaRouter.removeCallback(mediaRouterCallBack);
        }
        // The connectivity receiver registered in onResume is removed here, so connection-change
        // callbacks stop while paused.
        RabbitHole.getInstance()
                .unregisterConnectivityReceiver();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // The helper is wrapped so that any exception it throws is logged and cannot crash the
            // activity during onStop.
            UtilDeclarartions.isApplicationSentToBackground(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.v(TAG, "conncted:-" + isConnected);
        // Called by the application's connectivity listener, which onResume points at this
        // activity.
        checkForConnecton(isConnected);
    }

    private void checkForConnecton(boolean isnetwork) {
        // Online, the toolbar and content are shown and the retry layout hidden. Offline, the
        // reverse happens.
        if (isnetwork) {
            toolbar_frame.setVisibility(View.VISIBLE);
            content_layout.setVisibility(View.VISIBLE);
            internet_layout.setVisibility(View.GONE);
            // The null check makes the fetch run at most once per successful read of the extras.
            // If the intent has no "selected_channelID", channelID stays null and each reconnect
            // requests again.
            if (channelID == null) {
                channelID = getIntent().getStringExtra("selected_channelID");
                screen_type = getIntent().getIntExtra("screen_type", 0);
                getChannelInfo(channelID);
            }

        } else {
            toolbar_frame.setVisibility(View.GONE);
            content_layout.setVisibility(View.GONE);
            internet_layout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onResume() {

        if (UtilDeclarartions.getCastAPIAvailability(this)) {
            // The session listener is added on every resume to pair with its removal in onPause.
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
            // The current session is fetched and discovery is requested only when no session is
            // held yet. With a session already stored, the route callback is not added back on
            // this resume.
            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
                mediaRouter.addCallback(mMediaRouteSelector, mediaRouterCallBack, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
            }
        }

        RabbitHole.getInstance().registerConnectivityReceiver();
        // Sets this activity as the target of onNetworkConnectionChanged while it is in the
        // foreground.
        RabbitHole.getInstance().setConnectivityListener(this);

        super.onResume();
    }

    @Override

    public void onDestroy() {

        super.onDestroy();
    }

    private void getBtranchObj() {
        RabbitHole application = (RabbitHole) getApplication();
        // The application's shared branch object is listed for search indexing once, as the screen
        // is created.
        application.branchUniversalObject.listOnGoogleSearch(this);
    }

    private void setQueueLAyout() {

        // The fragment exists only after checkForCastAPI has inflated the mini controller stub,
        // which is why onCreate calls this method under the same availability check.
        MiniControllerFragment mMiniController = (MiniControllerFragment) this.getSupportFragmentManager().findFragmentById(R.id.cast_mini_controller);
        // The first custom button slot of the mini controller is turned into a playlist button
        // that opens the queue screen with a slide-up animation.
        ImageView queueView = mMiniController.getButtonImageViewAt(0);
        queueView.setImageResource(R.drawable.ic_playlist_white_24dp);
        queueView.setVisibility(View.VISIBLE);
        queueView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChannelInfoActivity.this, QueueListViewActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.share_dialog_slide_up, R.anim.share_dialog_slide_down);
            }
        });

    }

    private void setUpCasting() {
        mCastContext = CastContext.getSharedInstance(this);
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        mediaRouter = MediaRouter.getInstance(getApplicationContext());
        // The selector matches only Cast receivers running the app ID from the settings, so
        // discovery in onResume finds only those devices.
        mMediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast(UtilDeclarartions.getCastAppID(this))).build();
        mediaRouterCallBack = new MyMediaRouterCallback(this);
        mediaRouteButton = (MediaRouteButton) findViewById(R.id.media_route_button);
        // This listener forwards session events to the onSession callbacks below, which keep
        // mCastSession in step with the active session.
        mSessionManagerListener = new MySessionManagerListener(this, this);
        UtilDeclarartions.changeMediaRouterStyle(this, mediaRouteButton, getResources().getColor(R.color.colorAccent));
        CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);

    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        Toast.makeText(this, getString(R.string.session_end), Toast.LENGTH_LONG).show();
        // The field is cleared only when the ended session is the one held, so play falls back to
        // the local player. An unrelated session ending leaves it as is.
        if (session == mCastSession) {
            mCastSession = null;
        }
        invalidateOptionsMenu();
        dismissCastDialog();
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        // A resumed session becomes the current one, so the next play tap sends the channel to the
        // cast queue.
        mCastSession = session;
        invalidateOptionsMenu();
        dismissCastDialog();

    }

    private void dismissCastDialog() {
        if (castDialog != null && castDialog.isShowing()) {
            castDialog.dismiss();
        }
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        mCastSession = session;
        invalidateOptionsMenu();
        dismissCastDialog();
    }

    @Override
    public void onSessionStarting(CastSession session) {
        Log.d(TAG, ":::" + session);
        if (session != null && session.getCastDevice() != null) {
            // The message starts with the session's device name or a generic label. A route name
            // saved by onRouteSelected overrides it just below, before the dialog is shown.
            castDialog.setMessage("Connecting to " + session.getCastDevice().getFriendlyName());
        } else {
            castDialog.setMessage("Connecting to Casting Device");
        }

        if (castDeviceName != null) {
            castDialog.setMessage("Connecting to " + castDeviceName);
        }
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
        // doNothing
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

    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
        Log.d(TAG, ":::" + info.getName());
        // The name is stored before the dialog is shown, so an onSessionStarting that follows this
        // callback displays the route's name.
        castDeviceName = info.getName();
        if (info != null && info.getName() != null) {
            castDialog.setMessage("Connecting to " + castDeviceName);
        }
    }

    private void getPaymentPlan(PlanModel planModel) {
        this.planModel = planModel;
        // A true isLocked() restores the play icon and handler and hides payment. A false one
        // shows a lock icon, removes the play handler and shows the payment button.
        if (planModel != null) {
            if (!planModel.isLocked()) {
                btn_play.setBackgroundResource(R.mipmap.icon_lock);
                // Clearing the listener makes taps on the locked button do nothing, rather than
                // opening the player.
                btn_play.setOnClickListener(null);
                paymentBtn.setVisibility(View.VISIBLE);
            } else {
                btn_play.setBackgroundResource(R.mipmap.play);
                onClickOfPlay();
                paymentBtn.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Installs the play handler. A new MediaItem is built on each tap from the current title,
     * channel_url and coverArtUrl, so it reflects whatever the latest response filled in.
     */
    private void onClickOfPlay() {
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The HLS playlist MIME type, since channels are played as live HLS streams.
                String contentType = "application/x-mpegurl";

                ArrayList<String> imagesList = new ArrayList<>();
                imagesList.add(coverArtUrl);
                MediaItem mediaItem = new MediaItem(title.getText().toString(), "", "", channel_url, contentType, 0,
                        imagesList);
                mediaItem.setTitle(title.getText().toString());
                mediaItem.setUrl(channel_url);
                mediaItem.addImage(coverArtUrl);

                // A connected cast session takes priority. The channel goes to the queue popup
                // with a stream-token URL built for the "channel" type and this channel's ID, plus
                // the saved session token.
                if (mCastSession != null && mCastSession.isConnected()) {

                    String url = UtilDeclarartions.getStremTokenUrl(ChannelInfoActivity.this, "channel", channelID);

                    UtilDeclarartions.showQueuePopup(ChannelInfoActivity.this, v,
                            UtilDeclarartions.getMediaInfoItem(mediaItem, _mPref.getString("token", ""), url));
                } else {
                    // With no connected session, the player gets the title, profiles, stream URL,
                    // media item and channel ID. "Live_VOD" is set to true and the content type to
                    // "channel".
                    Intent fullscreen = new Intent(getApplicationContext(), ExoPlayerHLS.class);
                    fullscreen.putExtra("title", title.getText().toString());

                    fullscreen.putExtra("profileinfo", profileModels);
                    fullscreen.putExtra("video_url", channel_url);
                    fullscreen.putExtra("media", mediaItem);
                    fullscreen.putExtra("Live_VOD", true);
                    fullscreen.putExtra("contentType", "channel");
                    fullscreen.putExtra("selected_assetID", channelID);

                    try {
                        // Example: a tap before the response arrives finds channel_url still equal
                        // to "", so the toast appears and the player does not start.
                        if (channel_url.equals("")) {
                            Toast.makeText(getApplicationContext(), "Source input not available,Please try back shortly",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            startActivity(fullscreen);
                        }
                    } catch (NullPointerException e) {
                        Toast.makeText(getApplicationContext(), "Source input not available,Please try back shortly",
                                Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
