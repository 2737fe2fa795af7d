/*
 * Shows the details of one season asset and lets the user play or share it. The asset and series
 * ids come from the launching intent, and getChannelInfo fetches the asset's information whenever
 * the device is online. The response fills the title, description and poster, and stores the
 * stream URL, profiles and break info that the play button later uses. The contentRequested flag
 * is shared by onCreate, the retry button and the network callback, so the content is fetched
 * again only when no request has been made or the last one failed at transport level. Casting
 * objects exist only when the cast API is available, and onResume and onPause add and remove their
 * listeners under that same check.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.google.android.gms.cast.framework.SessionManagerListener;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements InternetStatus to receive connectivity changes through the application's listener. It
 * implements ISessionListener and IMediaRouter for the cast session and route callbacks, which
 * reach it through the listener objects that setUpCasting builds and hands this activity.
 */
public class SeasonsInfoActivity extends FragmentActivity implements InternetStatus,ISessionListener, IMediaRouter {
    /**
     * Log tag used by every Log call in this activity except the share-link log.
     */
    String TAG="SeasoansInfo";

    /**
     * Preferences file named by the share_data_name resource. Its "token" entry is sent as a
     * request header and passed to the cast media info, and the logout helper receives this object
     * on a 401.
     */
    private SharedPreferences _mPref;

    /**
     * Shown while the asset request is in flight. Both response branches, the failure callback and
     * the offline branch dismiss it.
     */
    private ProgressDialog progressDialog;
    Button btn_back,btn_share,btn_play;
    TextView title,description;
    ImageView thumb_image;
    FrameLayout toolbar_frame,internet_layout;
    LinearLayout content_layout;
    private Button paymentBtn;
    /**
     * Null until a response containing a "locked" key is handled; the payment button's click reads
     * it.
     */
    private PlanModel planModel;

    // urls where video is located
    String channel_url="";String seasonsID ;String seriesId;
    // True once the info request is sent; a transport failure clears it so a reconnect retries.
    private boolean contentRequested;
    /**
     * Set only on the network-poster path, so it stays null for titles that use a bundled
     * drawable; the play button puts it in the media item's image list.
     */
    private String coverArtUrl;
    /**
     * Shared image loader singleton; poster loads are asynchronous and land through a listener.
     */
    ImageLoader imageLoader=ImageLoader.getInstance();

    /*Casting section*/
    private MediaRouteButton mediaRouteButton;
    private CastContext mCastContext;
    /**
     * Current cast session. Session start and resume replace it, session end clears it only when
     * it is the same session, and the play button checks it to choose between casting and the
     * local player.
     */
    private CastSession mCastSession;
    private MediaRouteSelector mMediaRouteSelector;
    private MediaRouter.Callback mediaRouterCallBack;
    private MediaRouter mediaRouter;
    private ProgressDialog castDialog;
    private SessionManagerListener mSessionManagerListener;
    /**
     * Raw break info string from the response, passed unchanged to the fullscreen player; null if
     * the response has none.
     */
    private String breakInfo;
    /**
     * Profiles parsed from the response, passed to the fullscreen player; null until a response
     * with a non-null profiles array arrives.
     */
    private ArrayList<ProfileModel> profileModels;
    /**
     * Name of the last selected route. When set, it takes precedence over the session's device
     * name in the connecting dialog.
     */
    private String castDeviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Opened before any request is made, because getChannelInfo reads the token from it.
        _mPref = getSharedPreferences(getResources().getString(R.string.share_data_name), Context.MODE_PRIVATE);
        setContentView(R.layout.channelinfo);

        // Initilize Branch Universal Obejct
        getBtranchObj();

        // register network state change listener
        RabbitHole.getInstance().registerConnectivityReceiver();
        paymentBtn = (Button) findViewById(R.id.paymentBtn);
        content_layout=findViewById(R.id.content_layout);
        toolbar_frame=findViewById(R.id.toolbar_sample);
        internet_layout=findViewById(R.id.internet_container);
        // Dialog created by the shared helper and reused for every asset request.
        progressDialog= UtilDeclarartions.createProgressDialog(this);
        thumb_image=findViewById(R.id.imgdisplay);
        btn_play=findViewById(R.id.play_fullscreen);
        btn_back=findViewById(R.id.btnback);
        btn_share=findViewById(R.id.btnshare);
        title=findViewById(R.id.title);
        description=findViewById(R.id.description);
        UtilDeclarartions.setFont(title,4,this);
        UtilDeclarartions.setFont(description,4,this);

        // Not cancelable by the user, so it stays up until a session callback or dismissCastDialog
        // closes it.
        castDialog = new ProgressDialog(this);
        castDialog.setCancelable(false);


        // Runs after setContentView because it looks up the mini controller stub and the route
        // button in the inflated layout. It must also run before setQueueLAyout, which needs the
        // fragment that the stub creates.
        checkForCastAPI();

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The link carries the season id as contentID and the activity name as a marker
                // for the screen to open. Channel and feature are fixed labels.
                LinkProperties linkProperties = new LinkProperties()
                        .setChannel("facebook")
                        .setFeature("sharing")
                        .addControlParameter("$__is_onboarding_link", "true")
                        .addControlParameter("contentID",seasonsID)
                        .addControlParameter("contentType","asset")
                        .addControlParameter("activity_name","SeasonsInfo");

                ((RabbitHole) getApplication()).branchUniversalObject.generateShortUrl(SeasonsInfoActivity.this, linkProperties,
                        new Branch.BranchLinkCreateListener() {
                            @Override
                            public void onLinkCreate(String url, BranchError error) {
                                // On a link error no share sheet opens; the error message is shown
                                // instead.
                                if (error == null) {
                                    // Only the generated URL is put in the share text; the
                                    // share_msg resource is read but not attached.
                                    Log.i("MyApp", "got my Branch link to share: " + url);
                                    String shareMessage=getResources().getString(R.string.share_msg);
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("text/plain");
                                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,url);
                                    startActivity(Intent.createChooser(shareIntent, "RabbitHole Android App"));
                                } else {
                                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });

            }
        });
        // Shown only when getPaymentPlan makes it visible; a click only logs the plan price.
        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v(TAG,"paymentBtn"+planModel.getPrice());
            }
        });
        // Installs the play listener at start, so play works before any response arrives.
        // getPaymentPlan may later remove or reinstall it.
        onClickOfPlay();

        // Retry button inside the offline layout.
        findViewById(R.id.tryagain_internet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry switches which layout is visible and fetches the content if it was not
                // fetched earlier.
                if(!UtilDeclarartions.isOnline(SeasonsInfoActivity.this)){
                    checkForConnection(false);
                }else {
                    checkForConnection(true);
                    if(!contentRequested){
                        getChannelInfo(seasonsID);
                    }
                }
            }
        });

        // receive all data from previous activity
        try {
            // When offline at start, no fetch is made here; it runs once the connection returns.
            seasonsID=getIntent().getStringExtra("selected_assetID");
            // The series id is used as the content type for streams that are not HLS, and it is
            // forwarded to the player.
            seriesId=getIntent().getStringExtra("series_id");
            if(!UtilDeclarartions.isOnline(this)){
                checkForConnection(false);
            }else {
                getChannelInfo(seasonsID);
            }

        }catch (NullPointerException e){
            e.printStackTrace();
            // A NullPointerException while reading the extras or starting the fetch closes the
            // screen.
            finish();
        }

        // The mini controller sits in the stub that checkForCastAPI inflates only when casting is
        // available.
        if (UtilDeclarartions.getCastAPIAvailability(this)) {
            // Runs under the same availability check as checkForCastAPI, so the mini controller
            // fragment exists when it is looked up.
            setQueueLAyout();
        }

    }

    /**
     * This method perform API call for getting the channel information
     * @param channelID
     */
    private void getChannelInfo(String channelID){
        // Online is checked again here because callers reach this method from several paths. The
        // flag is set before the request is enqueued, so a second trigger during the request does
        // not start another fetch.
        if(UtilDeclarartions.isOnline(this)){
            contentRequested = true;
            Map<String, String> headermap = new HashMap<>();
            // A missing token is sent as an empty string rather than omitting the header.
            headermap.put("token", _mPref.getString("token",""));
            progressDialog.show();
            // A new Retrofit instance is built for every call, using the configured root path and
            // an HTTP client that carries the token header.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(UtilDeclarartions.GetRootPath(getApplicationContext()))
                    .client(ApiClient.get_HTTPClient(headermap))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RestfulServiceV2 restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
            // The asset is requested by the configured eco id plus the given asset id.
            Call<JsonObject> call = restfulServiceV2.getAssetInfo(UtilDeclarartions.GetEcoID(getApplicationContext()), channelID);
            // On Android, Retrofit delivers these callbacks on the main thread, so the views can
            // be updated directly.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only a 2xx response with a parsed body counts as success. Anything else goes
                    // to the error branch below.
                    if (response.isSuccessful() && response.body() != null) {
                        progressDialog.dismiss();
                        JsonObject channelInfo = response.body();

                        if(!channelInfo.get("assetTitle").isJsonNull()){
                            title.setText(channelInfo.get("assetTitle").getAsString());

                            // Four title substrings are checked in order, and the first match sets
                            // a bundled drawable. Only a title that matches none of them loads the
                            // network poster from posterImage2.
                            if(channelInfo.get("assetTitle").getAsString().contains("Super Girls"))
                                thumb_image.setBackgroundDrawable(getResources().getDrawable(R.drawable.sghard));
                            else  if(channelInfo.get("assetTitle").getAsString().contains("Holiday Planner"))
                                thumb_image.setBackgroundDrawable(getResources().getDrawable(R.drawable.hp_hard));
                            else  if(channelInfo.get("assetTitle").getAsString().contains("Kungfu Panda"))
                                thumb_image.setBackgroundDrawable(getResources().getDrawable(R.drawable.kp_hard));
                            else  if(channelInfo.get("assetTitle").getAsString().contains("Teenage Mutant Ninja"))
                                thumb_image.setBackgroundDrawable(getResources().getDrawable(R.drawable.tm));
                            else {

                                // Manage Network Image Loading
                                if(!channelInfo.get("posterImage2").isJsonNull()){
                                    // Stored before the image finishes loading, so the cast item
                                    // gets the URL even if the bitmap never arrives.
                                    coverArtUrl=channelInfo.get("posterImage2").getAsString();
                                    imageLoader.loadImage(channelInfo.get("posterImage2").getAsString(),new SimpleImageLoadingListener(){
                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                            super.onLoadingComplete(imageUri, view, loadedImage);
                                            // The loaded bitmap replaces the view's background,
                                            // not its image content.
                                            thumb_image.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                                        }
                                    });
                                }
                            }
                        }
                        if( !channelInfo.get("description").isJsonNull()){
                            description.setText(channelInfo.get("description").getAsString());
                        }
                        // When assetUrl is null, channel_url keeps its previous value, which
                        // starts as an empty string; the play button shows a toast instead of
                        // opening the player for an empty URL.
                        if(!channelInfo.get("assetUrl").isJsonNull()){
                            channel_url=channelInfo.get("assetUrl").getAsString();
                        }

                        // The presence of the "locked" key decides whether a plan is built, not
                        // its value. The plan's first argument comes from freeContent, with empty
                        // strings and "0" for the rest.
                        if(channelInfo.has("locked")){
                            planModel=new PlanModel(channelInfo.get("freeContent").getAsBoolean(),"","","","0");
                            getPaymentPlan(planModel);
                        }
                        // The key name comes from a string resource. The array is converted back
                        // to a JSON string and parsed by Gson into ProfileModel objects through a
                        // TypeToken.
                        if(channelInfo.has(getString(R.string.profiles))) {
                            if(!channelInfo.get(getString(R.string.profiles)).isJsonNull()) {
                                JsonArray jsonTagsArray = channelInfo.getAsJsonArray(getString(R.string.profiles));
                                Gson gson = new GsonBuilder().create();
                                Type collectionType = new TypeToken<List<ProfileModel>>() {
                                }.getType();
                                profileModels = gson.fromJson(jsonTagsArray.toString(), collectionType);
                            }
                        }


                        // Both absence and JSON null leave breakInfo unchanged.
                        if(channelInfo.has("breakInfo")){
                            if(!channelInfo.get("breakInfo").isJsonNull()) {
                                breakInfo = channelInfo.get("breakInfo").getAsString();
                            }
                        }
                    }else {
                        // Error path. Without an error body, a generic toast is shown and the
                        // method returns before the 401 check.
                        progressDialog.dismiss();
                        if (response.errorBody() == null) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            return;
                        }
                        try {
                            // The toast shows the "msg" field of the error body, or a generic
                            // server error when the body is not JSON or lacks "msg".
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // optString falls back to the generic server error text when "msg" is
                            // missing. For example, a body of {"msg":"Expired"} shows "Expired".
                            Toast.makeText(getApplicationContext(),jObjError.optString("msg", getResources().getString(R.string.erserverrequest)), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // After the message is shown, a 401 status logs the user out through the
                        // shared helper using the stored preferences.
                        if (response.code() == 401) {
                            UtilDeclarartions.logoutFromApp(SeasonsInfoActivity.this, _mPref);
                        }
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Clearing the flag lets the retry button or the next connectivity change
                    // fetch again. HTTP errors leave it set, so they are not retried
                    // automatically.
                    contentRequested = false;
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    Log.e(TAG, t.toString());
                }
            });
        }else {
            // Offline here means no request was made and contentRequested stays false, so a later
            // reconnect still triggers the fetch.
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * This method close current activity
     */
    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the default back handling.
        finish();

    }

    @Override
    public void onPause() {
        // Mirrors onResume, removing the session listener and route callback that onResume added.
        // Both objects exist only when the cast API is available.
        if (UtilDeclarartions.getCastAPIAvailability(this)) {
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            mediaRouter.removeCallback(mediaRouterCallBack);
        }
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Shared helper called on every stop with this activity as its context.
        UtilDeclarartions.isApplicationSentToBackground(this);
    }

    @Override
    public void onResume() {
        // The listener is registered before the session is read, so a session that starts in
        // between is still reported.
        // Casting objects exist only when casting is available (checkForCastAPI).
        if (UtilDeclarartions.getCastAPIAvailability(this)) {
            // Re-registered on every resume because onPause removes it.
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
            if (mCastSession == null) {
                // Fills the session only when none is held. This picks up a session that started
                // while the listener was detached.
                mCastSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            }
            // Requests active route discovery while the screen is in the foreground, using the
            // selector built for the cast app id.
            mediaRouter.addCallback(mMediaRouteSelector, mediaRouterCallBack,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        }
        super.onResume();
        Log.v(TAG,"Resume");

        // set the network change listener
        RabbitHole.getInstance().setConnectivityListener(this);
        // Only the offline layout is forced here. The online layout returns through the retry
        // button or a connectivity change.
        if(!UtilDeclarartions.isOnline(this)){
            checkForConnection(false);
        }
    }



    @Override
    public void onDestroy() {
        // Balances the registration made in onCreate.
        super.onDestroy();
        // unregister network state changes
        RabbitHole.getInstance().unregisterConnectivityReceiver();
        Log.v(TAG,"ondestroy");
    }

    // network state change event
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // A connectivity change toggles the layouts and fetches the content if it is still missing.
        checkForConnection(isConnected);
        // When the connection returns and no request is in flight or done, the asset is fetched.
        // For example, a start while offline leaves the flag false, so the first reconnect
        // fetches.
        if(isConnected && !contentRequested){
            getChannelInfo(seasonsID);
        }
    }

    /**
     * Switches between two states. Online shows the toolbar and content and hides the offline
     * container; offline does the reverse.
     */
    private void checkForConnection(boolean isConnected) {
        if (isConnected) {
            toolbar_frame.setVisibility(View.VISIBLE);
            content_layout.setVisibility(View.VISIBLE);
            internet_layout.setVisibility(View.GONE);

        } else {
            toolbar_frame.setVisibility(View.GONE);
            content_layout.setVisibility(View.GONE);
            internet_layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This method initiate Branch universal object
     */
    private void getBtranchObj() {
        ((RabbitHole) getApplication()).branchUniversalObject.listOnGoogleSearch( SeasonsInfoActivity.this );
    }

    /**
     * This Section perform Cast Configurations
     */
    private void setUpCasting(){
        // Takes any session already running when the screen opens. The objects built here are used
        // by onResume, onPause and the play button.
        mCastContext = CastContext.getSharedInstance(this);
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        mediaRouteButton = (MediaRouteButton) findViewById(R.id.media_route_button);
        mediaRouter = MediaRouter.getInstance(getApplicationContext());
        // Restricts discovery to receivers that support the cast app id from the shared helper.
        mMediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast(UtilDeclarartions.getCastAppID(this))).build();
        mediaRouterCallBack = new MyMediaRouterCallback(this);
        // Given this activity twice, presumably as context and as listener; its callbacks reach
        // the session methods below.
        mSessionManagerListener = new MySessionManagerListener(this,this);
        // The button is styled with the accent color before the cast framework wires it to the
        // route chooser.
        UtilDeclarartions.changeMediaRouterStyle(this,mediaRouteButton,getResources().getColor(R.color.colorAccent));
        CastButtonFactory.setUpMediaRouteButton(this,mediaRouteButton);
    }

    /**
     * Uses the first custom button slot of the mini controller as a queue button. It relies on the
     * fragment that the inflated stub provides.
     */
    private void setQueueLAyout() {
        MiniControllerFragment miniControllerFragment =
                (MiniControllerFragment)getSupportFragmentManager().findFragmentById(R.id.cast_mini_controller);

        ImageView queueView = miniControllerFragment.getButtonImageViewAt(0);
        queueView.setImageResource(R.drawable.ic_playlist_white_24dp);
        queueView.setVisibility(View.VISIBLE);
        queueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SeasonsInfoActivity.this, QueueListViewActivity.class);
                startActivity(intent);
                // Slide animations replace the default transition when the queue screen opens.
                overridePendingTransition(R.anim.share_dialog_slide_up, R.anim.share_dialog_slide_down);
            }
        });
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        // A toast appears on every session end, whatever the error code.
        Toast.makeText(this,getString(R.string.session_end),Toast.LENGTH_LONG).show();
        // Cleared only when the ending session is the one held, so a stale end event does not drop
        // a newer session.
        if (session == mCastSession) {
            mCastSession = null;
        }
        // Asks the system to rebuild the options menu after each session change.
        this.invalidateOptionsMenu();
        dismissCastDialog();
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        mCastSession = session;
        this.invalidateOptionsMenu();
        dismissCastDialog();
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        mCastSession = session;
        this.invalidateOptionsMenu();
        dismissCastDialog();
    }

    /**
     * Builds the connecting message in order of precedence: the session's device name, then a
     * generic label, and finally castDeviceName overrides both. For example, after the user
     * selects a route named "Den", the dialog reads "Connecting to Den" regardless of the
     * session's name.
     */
    @Override
    public void onSessionStarting(CastSession session) {
        Log.d(TAG, ":::" + session);
        if(session!=null && session.getCastDevice()!=null){
            castDialog.setMessage("Connecting to "+session.getCastDevice().getFriendlyName());
        }
        else {
            castDialog.setMessage("Connecting to "+"Casting Device");
        }

        if(castDeviceName!=null){
            castDialog.setMessage("Connecting to "+castDeviceName);
        }
        castDialog.show();
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        // Closes the connecting dialog and tells the user that the start failed.
        dismissCastDialog();
        Toast.makeText(this,getString(R.string.start_failed),Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSessionEnding(CastSession session) {
        // The dialog is closed as soon as ending begins; onSessionEnded handles clearing the
        // session.
        dismissCastDialog();
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {

    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        // A failed resume only closes the dialog and keeps the session that is held.
        dismissCastDialog();
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        // A suspension closes the dialog and shows a toast, but keeps mCastSession.
        dismissCastDialog();
        Toast.makeText(this,getString(R.string.session_suspend),Toast.LENGTH_LONG).show();

    }

    /**
     * Dismisses only a dialog that is showing, so callbacks can call it any number of times.
     */
    private void dismissCastDialog(){
        if(castDialog!=null && castDialog.isShowing())
        castDialog.dismiss();
    }

    /**
     * Records the chosen route's name and updates the message of a connecting dialog that may
     * already be showing.
     */
    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
        Log.d(TAG, ":::" + info.getName() );
        castDeviceName=info.getName();

        if(info!=null && info.getName()!=null){
            castDialog.setMessage("Connecting to "+castDeviceName);
        }
    }

    /**
     * When the cast API is available, inflates the mini controller stub and sets up casting. When
     * it is not, the stub stays uninflated and every cast field stays null.
     */
    private void checkForCastAPI(){
        if(UtilDeclarartions.getCastAPIAvailability(this)) {
            ViewStub miniControllerStub = (ViewStub) findViewById(R.id.cast_minicontroller);
            miniControllerStub.inflate();
            setUpCasting();
        }
    }
    /**
     * Stores the plan, then switches the play button. When isLocked() is false, it shows the lock
     * icon, removes the play listener and shows the payment button. When isLocked() is true, it
     * shows the play icon, reinstalls the listener and hides the payment button.
     */
    private void getPaymentPlan(PlanModel planModel){
        this.planModel=planModel;

        if(planModel!=null){
            if(!planModel.isLocked()){
                btn_play.setBackgroundResource(R.mipmap.icon_lock);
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
     * Reads channel_url, seriesId and coverArtUrl at click time, not when the listener is
     * installed, so values from a later response are used.
     */
    private void onClickOfPlay() {
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String contentType;
                // A URL ending in ".m3u8" is labeled HLS with "application/x-mpegurl". Any other
                // URL uses the series id string as its content type.
                if(channel_url.endsWith(".m3u8")){
                    contentType = "application/x-mpegurl";
                }
                else {
                    contentType = seriesId;
                }
                ArrayList<String>imagesList=new ArrayList<>();imagesList.add(coverArtUrl);
                // The duration is passed as 0. Title and URL come from the screen's current state.
                MediaItem mediaItem=new MediaItem(title.getText().toString(),"","",channel_url,contentType,0,imagesList);
                mediaItem.setTitle(title.getText().toString());
                mediaItem.setUrl(channel_url);
                mediaItem.addImage(coverArtUrl);

                // A connected cast session sends the item to the queue popup instead of the local
                // player.
                if(mCastSession!=null && mCastSession.isConnected()){
                    // The stream URL for casting is built from the "season" type and the season
                    // id, not from channel_url.
                    String url = UtilDeclarartions.getStremTokenUrl(SeasonsInfoActivity.this,"season",seasonsID);
                    UtilDeclarartions.showQueuePopup(SeasonsInfoActivity.this, view,UtilDeclarartions.getMediaInfoItem(mediaItem,_mPref.getString("token",""),url));

                }
                else {
                    // The local player gets the stream, media item, profiles, break info and both
                    // ids. Live_VOD is false, which marks the content as on demand.
                    Intent fullscreen = new Intent(getApplicationContext(), ExoPlayerHLS.class);
                    fullscreen.putExtra("title",title.getText().toString());
                    fullscreen.putExtra("video_url", channel_url);
                    fullscreen.putExtra("Live_VOD", false);
                    fullscreen.putExtra("contentType", "asset");
                    fullscreen.putExtra("media", mediaItem);
                    fullscreen.putExtra("profileinfo", profileModels);
                    fullscreen.putExtra("breakInfo",breakInfo);
                    fullscreen.putExtra("selected_assetID",seasonsID);
                    fullscreen.putExtra("series_id",seriesId);
                    // An empty URL, either because the response is still pending or because it
                    // carried no assetUrl, shows a toast instead of opening the player.
                    if(channel_url.equals("")){
                        Toast.makeText(getApplicationContext(),"Source input not available,Please try back shortly",Toast.LENGTH_LONG).show();
                    }else {
                        startActivity(fullscreen);
                    }
                }

            }
        });
    }
}
