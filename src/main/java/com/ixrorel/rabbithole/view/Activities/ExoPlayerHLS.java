/*
 * Plays one video full screen with ExoPlayer, streaming HLS (.m3u8) or a progressive file, and
 * inserts ad breaks through a second player that shares the screen. onCreate asks for
 * time-windowed stream tokens with Retrofit, and that callback calls getAdsFromServer when no
 * player exists yet. getAdsFromServer either builds the UI and content player at once or has
 * AdsParser parse the intent's break info, whose results come back through the onSuccess and
 * onError callbacks. updateProgress, re-posted every second on one shared Handler, fires later
 * breaks by percent of duration, and controlExoPlayer swaps the visible player. A Timer rotates
 * the Authorization header across token windows, and Cast session callbacks can hand playback to a
 * receiver.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import android.util.Log;
import android.util.Range;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.ott.adwize.adwizeActivities.AppActivities;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.appconstants.ApplicationConstants;
import com.ixrorel.rabbithole.controller.DottedSeekBar;
import com.ixrorel.rabbithole.controller.IEventsError;
import com.ixrorel.rabbithole.controller.IMediaRouter;
import com.ixrorel.rabbithole.controller.ISessionListener;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.controller.MyMediaRouterCallback;
import com.ixrorel.rabbithole.controller.MySessionManagerListener;
import com.ixrorel.rabbithole.controller.TrackSelectionHelper;
import com.ixrorel.rabbithole.model.MediaItemModel;
import com.ixrorel.rabbithole.model.ProfileModel;
import com.ixrorel.rabbithole.model.StremToken;
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity;
import com.ixrorel.rabbithole.queue.QueueProvider;
import com.ixrorel.rabbithole.utils.EventLogger;
import com.ixrorel.rabbithole.utils.MediaItem;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.melnolor.gaianads.model.AdsModel;
import com.melnolor.gaianads.model.InnerAdsModel;
import com.melnolor.gaianads.model.listeners.AdResponseListener;
import com.melnolor.gaianads.model.service.AdsParser;
import com.melnolor.gaianads.model.view.AdsExoPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is itself the listener for several collaborators: it is passed as `this` to the
 * AdsParser, the connectivity receiver, MySessionManagerListener, MyMediaRouterCallback, the
 * EventLogger and the settings dialog buttons, so their callbacks land in the methods below.
 */
public class ExoPlayerHLS extends FragmentActivity implements AdResponseListener,
        InternetStatus, IEventsError, View.OnClickListener, ISessionListener,
        IMediaRouter {
    private static final String TAG = "ExoPlayer";
    /**
     * Static, so one meter serves every instance. It feeds the adaptive track selection and,
     * through buildDataSourceFactory(true), the HLS data source, so bitrate estimates from real
     * downloads drive quality switching.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    public static final String APP_URL = "internal_intent_url";
    private String adsBaseUrl;
    /**
     * Break key to ad URL. Keys arrive as "start", "end" or a number that parseBreakAds divides by
     * the duration in ms. That pass also adds percent keys ("0", "99" and computed percents),
     * which updateProgress looks up once per second.
     */
    private HashMap<String, String> adsBreakModel;
    /**
     * Percent of the break most recently launched, compared in updateProgress so the same percent
     * does not launch again on the next tick. A user drag on the seek bar resets it to 0.
     */
    private long adsBreakPos;
    /**
     * Factory most recently built by buildHttpDataSourceFactory. MyTimerTask changes its default
     * Authorization property in place, so requests made through it afterwards carry the rotated
     * token.
     */
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    /**
     * Data source for the HLS path only. It is built with the bandwidth meter and the token
     * header, and it is kept when initializePlayer runs with playError true.
     */
    private DataSource.Factory mediaDataSourceFactory;
    /*****************************
     * vairables
     ***************************/
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private TrackSelectionHelper trackSelectionHelper;
    private EventLogger eventLogger;
    /**
     * Main-thread handler that carries every periodic runnable (content progress, ad progress,
     * buffer counters). Each runnable is posted and removed by identity, which is why each one is
     * a single final field below.
     */
    private Handler handler = new Handler();
    private String adUrl;
    /*****************************
     * views
     ***************************/
    private Button btnQuality, btnAudio, btnSubtitles, ads_skip;
    private ImageButton btnPlay, btnShare, btnBack, btnFwd, btnRew;
    private ImageButton btnSettings, adsBtnPlay;
    private TextView end_time, time_current, ads_title, ads_time;
    private SeekBar adsSeekBar;
    /*****************************
     * vairables
     ***************************/
    private boolean playWhenReady = false;
    private String HLSUrl;
    private ProgressDialog progressDialog;
    /**
     * Widths taken from the intent's profile list by parseProfiles, handed to TrackSelectionHelper
     * with every picker it builds.
     */
    private ArrayList<String> resolutionArray;
    private ArrayList<ProfileModel> profileModels;
    private Dialog dialog_resolutions;
    private ProgressDialog castDialog;
    /**
     * Stream tokens, each with a start and end window in epoch ms. The list is created empty in
     * onCreate, and a getTokens response replaces it only while it is non-null, so after onDestroy
     * sets it to null a late response is not stored.
     */
    private ArrayList<StremToken> streamTokens;
    private List<String> res_array = new ArrayList<>();
    private String jsonStr;
    private String video_title;
    private AdsParser adsParser;
    private SimpleExoPlayerView simpleExoPlayerView;
    private String Vend_time;
    private String vStart_time;
    private String playedDuration;
    private String seriesId = null;
    private String contentId;

    private RelativeLayout mediaControlsLayout;
    private RelativeLayout admediaControlsLayout;

    private ImageLoader imageLoader;
    private Handler mainHandler;

    private Timer timer;
    private MediaSource videoSource;
    private TrackGroupArray lastSeenTrackGroupArray;
    /**
     * Content position in ms to resume at, set from saved state or in onPause. The next
     * updateProgress seeks there and resets it to 0, so 0 means nothing is pending.
     */
    private long resolution_postion = 0;
    /**
     * Ad position in ms to resume at, set from saved state or in onPause. The next
     * updateAdsProgress seeks there and resets it; controlExoPlayer(true) also clears it when an
     * ad is left.
     */
    private long ads_position_pause = 0;
    /**
     * Set before finish() so the player state listeners stop reopening the progress dialog while
     * the activity closes.
     */
    private boolean finishing = false;
    /**
     * True when the URL does not end in "m3u8"; initializePlayer then uses ExtractorMediaSource
     * instead of HlsMediaSource.
     */
    boolean normal_url = false;

    /**
     * Whether the ad play button is currently shown after a tap on the ad area; adplaystatus
     * clears it 5 s later.
     */
    private boolean adplaybtnstatus = false;
    private AdsComponentListener adsComponentListener;
    private ComponentListener componentListener;
    private SimpleExoPlayer adsExoPlayer;
    /**
     * Pause start and end as clock strings, passed to appActivities.videoClose. "00:00:00" marks
     * an unset value, which onResume and onStop test for.
     */
    private String vpauseTime = "00:00:00";
    private String vpauseendTime = "00:00:00";
    /**
     * Set on STATE_ENDED. It makes the next play tap seek to 0 and keeps onStop from sending a
     * second videoClose.
     */
    private boolean videoEnd = false;
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    private int errorCount = 0;
    private RelativeLayout llBanner;
    private boolean vod_live;
    private AdsExoPlayer adsView;
    /**
     * Seconds counted by the buffer runnables, compared with ApplicationConstants.BUFFER_MAX_LIMIT
     * to decide when a stalled ad or live stream is given up. onPause and the ad READY state reset
     * it.
     */
    private int bufferTime = 0;
    private String KEY_DESCRIPTION = "description";
    private DottedSeekBar seekbar;
    private AppActivities appActivities;
    private AdsModel adsModel;
    private String contentType;
    /**
     * Index of the token whose window MyTimerTask last found current. initializePlayer schedules
     * the first rotation from the end window of this token.
     */
    private int tokenPosition = 0;
    private TextView title;

    /**
     * Each wrapper delegates to a method that re-posts the same instance with postDelayed, which
     * gives a one-second loop that handler.removeCallbacks can stop at any point.
     */
    private final Runnable updateBufferThread = new Runnable() {
        @Override
        public void run() {
            startBufferThread();
        }
    };
    private final Runnable updateLiveBufferThread = new Runnable() {
        @Override
        public void run() {
            startLiveBufferThread();
        }
    };
    private final Runnable updateAdsProgressAction = new Runnable() {
        @Override
        public void run() {
            updateAdsProgress();
        }
    };
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
    private SharedPreferences _mPref;

    private MediaRouter mediaRouter;
    private MediaRouter.Callback mediaRouterCallBack;
    private MediaRouteButton mediaRouteButton;
    private MediaRouteSelector mMediaRouteSelector;

    private CastContext mCastContext;
    private CastSession mCastSession;
    private HelloWorldChannel mHelloWorldChannel;
    private MySessionManagerListener mSessionManagerListener;
    private CastStateListener mCastStateListener;
    /**
     * Local playback state. onApplicationConnected tests it for PLAYING to decide whether the
     * current position is sent to the cast receiver.
     */
    private PlaybackState mPlaybackState;
    /**
     * LOCAL or REMOTE. While it is REMOTE, showhideVideoControls leaves the local control bar
     * unchanged.
     */
    private PlaybackLocation mLocation;

    private MediaItem mSelectedMedia;
    private BranchUniversalObject branchUniversalObject;
    private FrameLayout flincudeLay;
    private View view1, view2, view3;
    /**
     * Seek bar marker positions in percent, filled by parseBreakAds with small offsets and handed
     * to seekbar.setDots in initializeUI for on-demand content.
     */
    private ArrayList<Long> dotsList;
    private AudioManager.OnAudioFocusChangeListener afChangeListener;

    /**
     * Handles the buttons of the settings dialog built in showSettingDialog. Quality, Audio and
     * Subtitles rebuild the picker for renderer index 0, 1 or 2 and show view1, view3 or view2
     * while hiding the other two. Each then replaces the picker in flincudeLay.
     */
    @Override
    public void onClick(View view) {
        {
            switch (view.getId()) {

                case R.id.btnQuality: {

                    // getCurrentMappedTrackInfo is null until the player has made its first track
                    // selection, so a tap before then does nothing.
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                    if (mappedTrackInfo != null) {
                        // Show the renderer picker.
                        View dialogView = trackSelectionHelper.showSelectionDialog(
                                this, "Quality", trackSelector.getCurrentMappedTrackInfo(), 0,
                                resolutionArray);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        view1.setVisibility(View.VISIBLE);
                        // The old picker is removed first, so the frame holds only the one for the
                        // tab just chosen.
                        flincudeLay.removeAllViews();
                        flincudeLay.addView(dialogView);
                    }

                    break;
                }
                case R.id.btnAudio:
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                    if (mappedTrackInfo != null) {
                        // Show the renderer picker.
                        View dialogView = trackSelectionHelper.showSelectionDialog(
                                this, "Audio", trackSelector.getCurrentMappedTrackInfo(), 1,
                                resolutionArray);
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                        flincudeLay.removeAllViews();
                        flincudeLay.addView(dialogView);
                    }

                    break;
                case R.id.btnSubtitles:
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo_subtitle = trackSelector.getCurrentMappedTrackInfo();
                    if (mappedTrackInfo_subtitle != null) {
                        // Show the renderer picker.
                        View dialogView = trackSelectionHelper.showSelectionDialog(
                                this, "Subtitles", trackSelector.getCurrentMappedTrackInfo(), 2,
                                resolutionArray);
                        view1.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        flincudeLay.removeAllViews();
                        flincudeLay.addView(dialogView);
                    }
                    break;
                // Ok dismisses the dialog and then falls through to default, which only breaks.
                case R.id.btnOk:
                    dismissPopUp();
                default:
                    break;
            }
        }
    }

    /**
     * dialog_resolutions stays null until showSettingDialog has run once, so the check lets Ok be
     * handled before any dialog exists.
     */
    private void dismissPopUp() {
        if (dialog_resolutions != null) {
            dialog_resolutions.dismiss();
        }
    }

    /**
     * Called when the user selects a route; shows the route name in the cast dialog.
     *
     * @param router The media router.
     * @param route  The route that the user selected.
     */
    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
        Log.d(TAG, ":::" + route.getName());
        if (route != null && route.getName() != null)
            castDialog.setMessage("Connecting to " + route.getName());
    }

    /**
     * The UI and the player are not built here. The asynchronous getTokens call is what later
     * starts ad lookup and player creation. Saved positions are read before that, so the first
     * updateProgress or updateAdsProgress can seek back to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // The list must exist before getTokens answers, because the response is stored only into a
        // non-null list.
        streamTokens = new ArrayList<>();
        if (savedInstanceState != null) {
            resolution_postion = savedInstanceState.getLong("player_position");
            ads_position_pause = savedInstanceState.getLong("ads_player_position");
        }

        setContentView(R.layout.activity_exo);
        castDialog = new ProgressDialog(this);
        castDialog.setCancelable(false);
        _mPref = getSharedPreferences(getResources().getString(R.string.share_data_name), Context.MODE_PRIVATE);
        contentType = getIntent().getStringExtra("contentType");
        contentId = getIntent().getStringExtra("selected_assetID");

        getTokens();

        // The parcelable "media" item is what a cast session loads; onApplicationConnected hands
        // off playback only when it is present.
        if (getIntent().getExtras() != null) {
            mSelectedMedia = (MediaItem) getIntent().getParcelableExtra("media");
        }


        /***********CAST********************/

        // Casting needs Google Play services; without them the player plays on this device only.
        if (UtilDeclarartions.getCastAPIAvailability(this)) {
        // The route selector is limited to the cast application id from UtilDeclarartions.
        // onResume adds it with active discovery, and onPause removes the callback again.
        mediaRouter = MediaRouter.getInstance(getApplicationContext());
        mMediaRouteSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(UtilDeclarartions.getCastAppID(this)))
                .build();
        mediaRouterCallBack = new MyMediaRouterCallback(this);
        mediaRouteButton = (MediaRouteButton) findViewById(R.id.media_route_button);
        UtilDeclarartions.changeMediaRouterStyle(this, mediaRouteButton, getResources().getColor(R.color.colorAccent));
        CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);
        mCastContext = CastContext.getSharedInstance(this);

        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        // When the cast state becomes 1, the route button is hidden; no other state shows it again
        // in this class.
        mCastStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int newState) {
                if (newState == 1) {
                    Log.d(TAG, "CastState:::" + newState);
                    mediaRouteButton.setVisibility(View.GONE);
                }
            }
        };
        setupCastListener();
        // A session that is already connected when the screen opens marks the location REMOTE, so
        // showhideVideoControls stops toggling the control bar.
        if (mCastSession != null && mCastSession.isConnected()) {
            updatePlaybackLocation(PlaybackLocation.REMOTE);
        } else {
            updatePlaybackLocation(PlaybackLocation.LOCAL);
        }
        }
        // Paired with unregisterConnectivityReceiver in onDestroy. The listener itself is attached
        // in onResume.
        RabbitHole.getInstance().registerConnectivityReceiver();
        // True for live: initializeUI disables seeking and shows "Live" instead of a remaining
        // time. When playback fails offline, onPlayerError keeps a live stream open.
        vod_live = getIntent().getBooleanExtra("Live_VOD", false);
        imageLoader = ImageLoader.getInstance();
        mainHandler = new Handler();
        dotsList = new ArrayList<>();


        errorCount = 0;
    }

    /**
     * Only PLAYING is tested, in onApplicationConnected. The listeners record buffering as IDLE.
     */
    public enum PlaybackState {
        PLAYING, PAUSED, BUFFERING, IDLE
    }

    public enum PlaybackLocation {
        LOCAL,
        REMOTE
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Cast listeners are added here and removed in onPause, so their callbacks arrive only while
     * the activity is in the foreground. mCastContext is null when casting is unavailable, which
     * skips all of them.
     */
    @Override
    protected void onResume() {
        RabbitHole.getInstance().setConnectivityListener(this);
        Log.d(TAG, "onResume() was called");
        if (mCastContext != null) {
        mCastContext.getSessionManager().addSessionManagerListener(
                mSessionManagerListener, CastSession.class);
        mediaRouter.addCallback(mMediaRouteSelector, mediaRouterCallBack,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        mCastContext.addCastStateListener(mCastStateListener);
        }

        // When a pause was recorded, coming back marks its end with the current clock.
        if (!vpauseTime.equals("00:00:00")) {
            vpauseendTime = UtilDeclarartions.CurrentTime();
        }
        super.onResume();
        errorCount = 0;

    }

    /**
     * Only a player whose playWhenReady is set saves a position, the content player first and the
     * ad player otherwise. onCreate reads these keys back into resolution_postion and
     * ads_position_pause.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (player != null && player.getPlayWhenReady()) {
            savedInstanceState.putLong("player_position", player.getCurrentPosition());
        } else if (adsExoPlayer != null && adsExoPlayer.getPlayWhenReady()) {
            savedInstanceState.putLong("ads_player_position", adsExoPlayer.getCurrentPosition());
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Releases both players and stops both progress loops. Setting player to null makes
     * getAdsFromServer and onError treat the next start as a fresh one. The listeners are detached
     * before release, so their callbacks no longer reach the activity.
     */
    private void releasePlayer() {
        if (player != null) {
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
                btnPlay.setBackgroundResource(R.mipmap.play);
            }
            player.removeListener(componentListener);
            player.release();
            handler.removeCallbacks(updateProgressAction);
            trackSelector = null;
            eventLogger = null;
            player = null;
        }
        if (adsExoPlayer != null) {
            adsExoPlayer.setPlayWhenReady(false);
            adsExoPlayer.removeListener(adsComponentListener);
            adsExoPlayer.release();
            adsExoPlayer = null;
            handler.removeCallbacks(updateAdsProgressAction);
        }
    }

    /**
     * Pauses rather than releases. The positions go into resolution_postion and ads_position_pause
     * so the next progress tick seeks back. The buffer counter and its post are cleared so a stall
     * count does not carry over. Any exception is printed and swallowed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().removeSessionManagerListener(
                    mSessionManagerListener, CastSession.class);
            mediaRouter.removeCallback(mediaRouterCallBack);
            }
            bufferTime = 0;
            handler.removeCallbacks(updateBufferThread);
            if (player != null && player.getPlayWhenReady()) {
                handler.removeCallbacks(updateProgressAction);
                resolution_postion = player.getCurrentPosition();
                playWhenReady = false;
                mPlaybackState = PlaybackState.IDLE;
                player.setPlayWhenReady(false);
                btnPlay.setBackgroundResource(R.mipmap.play);
            }
            if (adsExoPlayer != null && adsExoPlayer.getPlayWhenReady()) {
                handler.removeCallbacks(updateAdsProgressAction);
                ads_position_pause = adsExoPlayer.getCurrentPosition();
                adsExoPlayer.setPlayWhenReady(false);
                // Selected means paused for the ad button; its click handler reads this to choose
                // between pause and resume.
                adsBtnPlay.setSelected(true);
                adsBtnPlay.setBackgroundResource(R.drawable.yellow_play);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes sure both pause stamps are set before reporting. A pause with no recorded end gets the
     * current time as its end, and no pause at all gets the current time for both. videoClose is
     * skipped after STATE_ENDED, which already sent it.
     */
    @Override
    protected void onStop() {
        if (!vpauseTime.equals("00:00:00") && vpauseendTime.equals("00:00:00")) {
            vpauseendTime = UtilDeclarartions.CurrentTime();
        } else if (vpauseTime.equals("00:00:00") && vpauseendTime.equals("00:00:00")) {
            vpauseTime = UtilDeclarartions.CurrentTime();
            vpauseendTime = UtilDeclarartions.CurrentTime();
        }
        if(appActivities!=null&&!videoEnd){
            appActivities.videoClose(vpauseTime,vpauseendTime);
        }
        Log.v(TAG, vpauseTime + "onStop()..." + vpauseendTime);
        UtilDeclarartions.isApplicationSentToBackground(this);
        super.onStop();
    }

    /**
     * Cancels the token timer and releases both players, and abandons audio focus when it was
     * requested. Setting streamTokens to null makes a getTokens response that arrives later skip
     * storing its tokens.
     */
    @Override
    protected void onDestroy() {
        RabbitHole.getInstance().unregisterConnectivityReceiver();
        Log.v(TAG, "onDestroy()..." );
        stoptimertask();
        releasePlayer();
        if (afChangeListener != null) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(afChangeListener);
        }
        streamTokens = null;
        httpDataSourceFactory = null;
        super.onDestroy();
    }

    /**
     * Chooses from the "breakInfo" extra. With no break info, the UI and player are built now, or
     * an existing player is resumed through controlExoPlayer(true). With break info, a progress
     * dialog covers the wait while AdsParser parses it, and the answer comes back through
     * onSuccess(String, HashMap) or onError. Offline with break info, only the dialog is shown.
     */
    private void getAdsFromServer() {
        try {
            String breakInfo = getIntent().getStringExtra("breakInfo");
            if (breakInfo == null || breakInfo.length() == 0) {
                if (player == null) {
                    initializeUI();
                    initializePlayer(false);
                    updateProgress();
                } else {
                    controlExoPlayer(true);
                }
            } else {
                showProgressDialog();
                if (UtilDeclarartions.isOnline(this)) {

                    adsParser = new AdsParser(this, this, UtilDeclarartions.GetRootPath(this),
                            "MELNOLOR", "MELNOLOR", "asset", contentId, _mPref.getString("token", ""));
                    adsParser.parseAdsFromBreakInfo(breakInfo);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the screen on while the dialog is up. The flag is not cleared anywhere in this class.
     */
    private void showProgressDialog() {
        progressDialog = UtilDeclarartions.createProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressDialog.show();
    }

    /**
     * Binds all views and handlers, and reads the intent's title, URL and profiles. It runs from
     * the paths that find player null, and it must run before initializePlayer, which uses btnPlay
     * and the appActivities created here. It also decides live versus on-demand and HLS versus
     * progressive.
     */
    private void initializeUI() {
        adsView = (AdsExoPlayer) findViewById(R.id.adsVideoView);
        adsSeekBar = (SeekBar) findViewById(R.id.ads_progress);
        adsBtnPlay = (ImageButton) findViewById(R.id.adsBtnPlay);
        llBanner = (RelativeLayout) findViewById(R.id.llBanner);

        // Ad Seek Bar Progress/Thumb
        adsSeekBar.getProgressDrawable().setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN);
        adsSeekBar.getThumb().setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN);
        // The ad bar only shows progress. It is tinted yellow and disabled, so an ad cannot be
        // sought.
        adsSeekBar.setClickable(false);
        adsSeekBar.setFocusable(false);
        adsSeekBar.setEnabled(false);

        ads_skip = (Button) findViewById(R.id.ads_skip);
        ads_title = (TextView) findViewById(R.id.ads_title);
        ads_time = (TextView) findViewById(R.id.ads_time);

        getBranchDetails();

        UtilDeclarartions.setFont(ads_title,4,this);
        LinearLayout lladvisit = (LinearLayout) findViewById(R.id.lladvisit);
        // The visit link reports the click through hitTrackingUrl, then opens the click-through
        // address of the first inner ad in the in-app web view, with the ad title. It reads
        // adsModel, which onSuccess(AdsModel) sets.
        lladvisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsParser.hitTrackingUrl(_mPref.getString("userID", ""), adsBaseUrl,
                        adsModel, UtilDeclarartions.advertId);
                Intent intent = new Intent(ExoPlayerHLS.this, InternalWebViewActivity.class);
                intent.putExtra(APP_URL,""+((InnerAdsModel) adsModel.getInnerAdsModels()
                        .get(0)).getVast().getVideoClickThrough());
                intent.putExtra("title", ""+((InnerAdsModel) adsModel.getInnerAdsModels()
                        .get(0)).getVast().getAd().getInLine().getAdTitle());
                startActivity(intent);


            }
        });
        // Selected means the ad is paused. Pausing also stops the ad progress loop; resuming
        // restarts it through updateAdsProgress, which re-posts itself every second.
        adsBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adsBtnPlay.isSelected()) {
                    if (adsExoPlayer != null) {
                        adsBtnPlay.setSelected(true);
                        adsExoPlayer.setPlayWhenReady(false);
                        adsBtnPlay.setBackgroundResource(R.drawable.yellow_play);
                        handler.removeCallbacks(updateAdsProgressAction);
                    }
                } else {
                    if (adsExoPlayer != null) {
                        adsBtnPlay.setSelected(false);
                        adsExoPlayer.setPlayWhenReady(true);
                        adsBtnPlay.setBackgroundResource(R.drawable.yellow_pause);
                        updateAdsProgress();
                    }
                }
            }
        });

        // Skip hands control back to the content player. updateAdsProgress makes the button
        // visible once the first eighth of the ad has played.
        ads_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlExoPlayer(true);

            }
        });

        // Replaces any dialog from showProgressDialog without showing it. The cancel listener
        // attached further down belongs to this instance.
        progressDialog = UtilDeclarartions.createProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The default quality choice is "auto". commit writes the preference synchronously, before
        // playback is set up.
        res_array.add("auto");
        _mPref.edit().putString("selected_resolutions",
                "auto").commit();

        seekbar = (DottedSeekBar) findViewById(R.id.mediacontroller_progress);
        mediaControlsLayout = (RelativeLayout) findViewById(R.id.lin_media_controller);
        admediaControlsLayout = (RelativeLayout) findViewById(R.id.ad_lin_media_controller);
        time_current = (TextView) findViewById(R.id.time_current);
        end_time = (TextView) findViewById(R.id.player_end_time);
        title = (TextView) findViewById(R.id.video_title);
        btnPlay = (ImageButton) findViewById(R.id.btnPlay);
        btnShare = (ImageButton) findViewById(R.id.button_share);
        btnBack = (ImageButton) findViewById(R.id.button_back);
        btnFwd = (ImageButton) findViewById(R.id.btnfrw);
        btnRew = (ImageButton) findViewById(R.id.btnrew);
        btnSettings = (ImageButton) findViewById(R.id.button_settings);
        appActivities = new AppActivities(this, UtilDeclarartions.getdeviceID(this));
        // A tap on the ad area toggles the ad play button. When the button is shown, adplaystatus
        // schedules it to hide after 5 s.
        admediaControlsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adplaybtnstatus) {
                    adplaybtnstatus = true;
                    adsBtnPlay.setVisibility(View.VISIBLE);
                    adplaystatus();

                } else {
                    adplaybtnstatus = false;
                    adsBtnPlay.setVisibility(View.INVISIBLE);

                }

            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Toggles on the activity's own playWhenReady flag. Playing after STATE_ENDED
                // seeks to 0 and clears videoEnd, while playing after a pause stamps the pause
                // end. The progress post is removed before updateProgress, so only one chain of
                // one-second posts runs. Pausing stamps both pause times with the same clock, and
                // the later resume overwrites the end.
                if (!playWhenReady) {
                    if (player != null) {
                        playWhenReady = true;
                        mPlaybackState = PlaybackState.PLAYING;
                        if (videoEnd) {
                            player.seekTo(0);
                            videoEnd = false;
                        } else {
                            vpauseendTime = UtilDeclarartions.CurrentTime();
                        }
                        if (!player.getPlayWhenReady())
                            player.setPlayWhenReady(playWhenReady);
                        handler.removeCallbacks(updateProgressAction);
                        updateProgress();
                        btnPlay.setBackgroundResource(R.mipmap.pause);
                    }
                } else {
                    if (player != null) {
                        vpauseTime = UtilDeclarartions.CurrentTime();
                        vpauseendTime = UtilDeclarartions.CurrentTime();
                        playWhenReady = false;
                        mPlaybackState = PlaybackState.IDLE;
                        player.setPlayWhenReady(playWhenReady);
                        btnPlay.setBackgroundResource(R.mipmap.play);
                    }
                }
            }
        });
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingDialog("Quality", 0);
            }

        });

        // Records the end time and played position, reports them through sendtoFAofVideo, then
        // finishes. finishing is set so the state listeners stop showing the progress dialog.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vend_time = UtilDeclarartions.CurrentDateTime();//get Current time and Date
                playedDuration = String.valueOf(player.getCurrentPosition());
                sendtoFAofVideo();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                finishing = true;
                finish();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a Branch short link carrying the stream URL, content type and content id
                // as control parameters. The returned URL is shared as plain text through the
                // system chooser, and a link error is shown as a toast.
                String sharemsg = getResources().getString(R.string.share_msg);
                LinkProperties linkProperties = new LinkProperties()
                        .setChannel("fromApp")
                        .setFeature("sharing")
                        .addControlParameter("$__is_onboarding_link", "true")
                        .addControlParameter("media", HLSUrl)
                        .addControlParameter("contentType", contentType)
                        .addControlParameter("contentID", contentId);

                branchUniversalObject.generateShortUrl(ExoPlayerHLS.this, linkProperties,
                        new Branch.BranchLinkCreateListener() {
                            @Override
                            public void onLinkCreate(String url, BranchError error) {
                                if (error == null) {
                                    Log.i("MyApp", "got my Branch link to share: " + url);
                                    String sharemsg = getResources().getString(R.string.share_msg);
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
                                    startActivity(Intent.createChooser(sharingIntent, "RabbitHole Android App"));
                                } else {
                                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });
        // Jumps 10 s ahead. updateProgress hides this button while fewer than 10 s remain.
        btnFwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    long pos = player.getCurrentPosition();
                    player.seekTo(pos + 10000);
                }
            }
        });
        // Jumps 10 s back. updateProgress shows this button only after the first 10 s.
        btnRew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    long pos = player.getCurrentPosition();
                    player.seekTo(pos - 10000);
                }
            }
        });

        // The bar counts seconds, because updateProgress sets its max to duration / 1000. A drag
        // to 125 seeks to 125000 ms.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seek, int progress,
                                          boolean fromUser) {
                // Only user drags seek. Clearing adsBreakPos lets a break at the landed percent
                // fire even if it fired before.
                if (fromUser) {
                    adsBreakPos = 0;
                    player.seekTo(progress * 1000);
                }
            }
        });

        // An empty URL finishes the activity. A missing URL or a missing contentType throws
        // NullPointerException, which is caught, so the rest of the setup still runs.
        try {
            video_title = getIntent().getStringExtra("title");
            title.setText(video_title);
            HLSUrl = getIntent().getStringExtra("video_url");
            profileModels = getIntent().getParcelableArrayListExtra("profileinfo");
            parseProfiles();
            if (contentType.equals("seasons")) {
                seriesId = getIntent().getStringExtra("series_id");
            }
            if (HLSUrl.equals("")) {
                finishing = true;
                finish();
            } else {
                // Spaces are percent-encoded before the URI is parsed. The type check looks at the
                // last four characters only: "a/b/c.m3u8" ends in "m3u8" and goes to HLS, while
                // "clip.mp4" ends in ".mp4" and goes to the progressive extractor.
                HLSUrl = HLSUrl.replace(" ", "%20");
                String ext = HLSUrl.substring((HLSUrl.length() - 5));
                if (vod_live) {
                    seekbar.setEnabled(false);
                    btnFwd.setVisibility(View.GONE);
                    btnRew.setVisibility(View.GONE);
                    end_time.setText("Live");
                } else {
                    seekbar.setEnabled(true);
                    btnFwd.setVisibility(View.VISIBLE);
                    btnRew.setVisibility(View.VISIBLE);
                    end_time.setBackground(null);
                    end_time.setText("00:00");
                }

                String ext4 = HLSUrl.substring((HLSUrl.length() - 4));
                if (ext4.equals("m3u8")) {
                    normal_url = false;
                } else {
                    normal_url = true;
                }

            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        // Break markers are drawn on the seek bar only for on-demand content.
        if (!vod_live) {
            seekbar.setDotsDrawable(getResources().getDrawable(R.drawable.seekbar_dot));
            seekbar.setDots(dotsList);
        }

        // Cancelling the progress dialog with back while loading releases both players and leaves.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finishing = true;
                releasePlayer();
                finish();
            }
        });

        // Requests audio focus for music playback with full gain. AudioFocusHelper forwards focus
        // changes to AudioFocus, and onDestroy abandons the focus.
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        afChangeListener = new AudioFocusHelper(this);
        mAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        UtilDeclarartions.setFont(title,4,this);
    }

    /**
     * Keeps the part before the first "x" of each resolution, so "1280x720" adds "1280". A null
     * profile list leaves resolutionArray empty rather than null.
     */
    private void parseProfiles() {
        resolutionArray = new ArrayList<>();
        if (profileModels != null) {
            for (ProfileModel profileModel : profileModels) {
                resolutionArray.add(profileModel.getResolution().split("x")[0]);
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }

    /**
     * Closes the player when a load error comes while the device is offline. Errors while online
     * are ignored here.
     */
    @Override
    public void onLoadError(IOException error) {
        if (!UtilDeclarartions.isOnline(this)) {
            finish();
        }
    }

    /**
     * Matches on the text of the cause. A cause whose string contains "502" is shown as
     * region-blocked content and one containing "401" as an authentication failure, and both
     * finish the activity. Any other error leaves the activity open.
     */
    private void handleExoPlayerError(ExoPlaybackException error) {
        if (!UtilDeclarartions.isOnline(this)) {
        }
        if (error.getCause() != null && error.getCause().toString().contains("502")) {
            Toast.makeText(this, "This content is currently not available in your region!", Toast.LENGTH_SHORT).show();
            finish();

        } else if (error.getCause() != null && error.getCause().toString().contains("401")) {
            Toast.makeText(this, "This user is not authenticated,Please try again", Toast.LENGTH_SHORT).show();
            finish();

        }
    }

    /**
     * Counts one second per call while an ad buffers. Below ApplicationConstants.BUFFER_MAX_LIMIT
     * it re-posts itself; at the limit it drops the ad and returns to content through
     * controlExoPlayer(true). The ad listener resets the count and removes the post when the ad
     * becomes READY.
     */
    private void startBufferThread() {
        bufferTime++;
        if (bufferTime < ApplicationConstants.BUFFER_MAX_LIMIT)
            handler.postDelayed(updateBufferThread, 1000);
        else {
            if (!isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                bufferTime = 0;
                handler.removeCallbacks(updateBufferThread);
                controlExoPlayer(true);
            }
        }

    }

    /**
     * Same count for a live stream, but at the limit the content player is released and rebuilt
     * from scratch on the same URL, and the progress loop starts again.
     */
    private void startLiveBufferThread() {
        bufferTime++;
        if (bufferTime < ApplicationConstants.BUFFER_MAX_LIMIT)
            handler.postDelayed(updateLiveBufferThread, 1000);
        else {
            if (!isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                bufferTime = 0;
                Log.d(TAG, "reintializing player");
                handler.removeCallbacks(updateLiveBufferThread);
                releasePlayer();
                initializePlayer(false);
                updateProgress();
            }
        }

    }

    /**
     * Content player events: maps ExoPlayer states to mPlaybackState, the progress dialog and the
     * control bar, and handles errors. controlExoPlayer(false) detaches it while an ad plays, so
     * content state changes during an ad do not touch the UI.
     */
    private class ComponentListener implements Player.EventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelectionArray) {
            // The identity check skips repeated callbacks for the same track group array;
            // initializePlayer resets the field so a new player's first callback counts as new.
            if (trackGroups != lastSeenTrackGroupArray) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.getTrackTypeRendererSupport(
                            C.TRACK_TYPE_VIDEO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                    }
                    if (mappedTrackInfo.getTrackTypeRendererSupport(
                            C.TRACK_TYPE_AUDIO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                    }
                }
                lastSeenTrackGroupArray = trackGroups;
            }

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerStateChanged(boolean playReady, int playbackState) {
            switch (playbackState) {
                // Idle and buffering both hide the controls and show the progress dialog unless
                // the activity is closing. Buffering is recorded as IDLE, not BUFFERING.
                case Player.STATE_IDLE:
                    mPlaybackState = PlaybackState.IDLE;
                    showhideVideoControls(false);
                    if (progressDialog != null && !finishing && !isFinishing()) {
                        progressDialog.show();
                    }
                    break;
                case Player.STATE_BUFFERING:
                    mPlaybackState = PlaybackState.IDLE;

                    showhideVideoControls(false);
                    if (progressDialog != null && !finishing && !isFinishing()) {
                        progressDialog.show();
                    }
                    break;
                // The dismiss is wrapped because dismissing a dialog whose window is already
                // detached throws IllegalArgumentException.
                case Player.STATE_READY:
                    mPlaybackState = PlaybackState.PLAYING;
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (IllegalArgumentException castEx) {
                        castEx.printStackTrace();
                    }
                    showhideVideoControls(true);
                    break;
                // Rewinds to 0 and pauses, so the next play tap restarts from the beginning. It
                // marks videoEnd and sends videoClose now, which is why onStop skips it.
                case Player.STATE_ENDED:
                    mPlaybackState = PlaybackState.IDLE;
                    showhideVideoControls(true);
                    resolution_postion = 0;
                    player.seekTo(0);
                    player.setPlayWhenReady(false);
                    playWhenReady = false;
                    mPlaybackState = PlaybackState.IDLE;
                    btnPlay.setBackgroundResource(R.mipmap.play);
                    videoEnd = true;
                    if (appActivities != null) {
                        appActivities.videoClose(vpauseTime, vpauseendTime);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Offline, on-demand playback closes while a live stream stays open. Decoder start-up
         * failures become a message that is only logged. A stream that fell behind the live window
         * is rebuilt with playError true. Other errors while online go to handleExoPlayerError.
         */
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (error != null) {
                Log.v(TAG, "Listener-onPlayerError..." + error.getCause());

            }
            if (!UtilDeclarartions.isOnline(ExoPlayerHLS.this)) {
                if (!vod_live)
                    finish();
            }
            String errorString = null;
            if (error.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = error.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null decoder name means no usable decoder was found. That case is split
                    // into a failed decoder query, a missing secure decoder or a missing decoder
                    // for the MIME type; otherwise the named decoder failed to start.
                    if (decoderInitializationException.decoderName == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder,
                                            decoderInitializationException.mimeType);
                        } else {
                            errorString =
                                    getString(
                                            R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.decoderName);
                    }
                }
            }
            if (errorString != null) {
                Log.d(TAG, errorString);
            }
            if (isBehindLiveWindow(error)) {
                releasePlayer();
                initializePlayer(true);
            } else if (UtilDeclarartions.isOnline(ExoPlayerHLS.this)) {
                handleExoPlayerError(error);
            }
        }

        @Override
        public void onSeekProcessed() {

        }
    }

    /**
     * Returns a new DataSource factory.
     *
     * @param useBandwidthMeter Whether to set {@link #BANDWIDTH_METER} as a listener to the new
     *                          DataSource factory.
     * @return A new DataSource factory.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // The user agent is the stored userID, with "Rabbithole" when none is stored;
        // buildHttpDataSourceFactory passes it on as the HTTP user agent.
        return buildDataSourceFactory(this, useBandwidthMeter ? BANDWIDTH_METER : null,
                _mPref.getString("userID", "Rabbithole"));
    }

    /**
     * Builds the content player and starts it. playError true is the restart after a
     * behind-live-window error: it reuses mediaDataSourceFactory with its token header and
     * schedules no new token timer. initializeUI must have run first for btnPlay and
     * appActivities, and videoOpen is reported on every call, restarts included.
     */
    private void initializePlayer(boolean playError) {


        // Setup video adapters
        TrackSelection.Factory adaptiveTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        trackSelectionHelper = new TrackSelectionHelper(trackSelector, adaptiveTrackSelectionFactory);
        // Reset so the new player's first track callback is treated as new.
        lastSeenTrackGroupArray = null;
        eventLogger = new EventLogger(trackSelector,this);

        // Setup Video player rendering
        int extensionRendererMode =
                UtilDeclarartions.useExtensionRenderers()
                        ? (DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        // When UtilDeclarartions.useExtensionRenderers() is true, extension decoders are preferred
        // over platform ones; otherwise they are turned off.
        DefaultRenderersFactory defaultRenderersFactory =
                new DefaultRenderersFactory(this, null, extensionRendererMode);

        player = ExoPlayerFactory.newSimpleInstance(defaultRenderersFactory, trackSelector);

        player.addListener(eventLogger);
        player.setAudioDebugListener(eventLogger);
        player.setVideoDebugListener(eventLogger);
        if (!playError) {
            mediaDataSourceFactory = buildDataSourceFactory(true);
        }

        // The view from the layout is the one that gets the player; the instance created on the
        // line above is replaced at once.
        simpleExoPlayerView = new SimpleExoPlayerView(this);
        simpleExoPlayerView = (SimpleExoPlayerView) findViewById(R.id.player_view);
        componentListener = new ComponentListener();
        adsComponentListener = new AdsComponentListener();

        simpleExoPlayerView.setUseController(true);
        simpleExoPlayerView.requestFocus();
        simpleExoPlayerView.setPlayer(player);

        Uri mp4VideoUri = Uri.parse(HLSUrl);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(this,
                _mPref.getString("userID", "Rabbithole")),
                null,
                8000,
                8000,
                true);
        DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
        // Progressive files get their own factory and bandwidth meter with no Authorization
        // header. Only the HLS source goes through mediaDataSourceFactory, which carries the
        // stream token.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this,
                        _mPref.getString("userID", "Rabbithole")), bandwidthMeterA);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();


        if (normal_url) {
            videoSource = new ExtractorMediaSource(mp4VideoUri,
                    defaultDataSourceFactory, extractorsFactory, null, null);
        } else {
            videoSource = new HlsMediaSource(mp4VideoUri, mediaDataSourceFactory, mainHandler, eventLogger);
        }
        // componentListener is added after prepare, and setPlayWhenReady(true) then starts
        // playback as soon as the source is ready.
        player.prepare(videoSource);
        player.addListener(componentListener);
        playWhenReady = true;
        mPlaybackState = PlaybackState.PLAYING;
        player.setPlayWhenReady(playWhenReady);
        btnPlay.setBackgroundResource(R.mipmap.pause);

        vStart_time = UtilDeclarartions.CurrentDateTime();
        appActivities.videoOpen(video_title, 0, "en", contentType, contentId, seriesId);

        // The first rotation is scheduled from the end of the token at tokenPosition. With the end
        // window 300000 ms ahead, startTimer gets 300000 and first fires 20 s before that end.
        if (streamTokens != null && streamTokens.size() > 0) {
            if (!playError) {
                startTimer(Long.parseLong(streamTokens.get(tokenPosition).getEndWindow()) - System.currentTimeMillis());
            }
        }
    }

    /**
     * One tick of the content progress loop, re-posted every 1000 ms. A pending resolution_postion
     * is applied first with a seek. For on-demand content the current percent is looked up in the
     * break map. A new match stops the loop and asks AdsParser for that break, and
     * controlExoPlayer(true) or showBannerView later calls this method again to restart it.
     */
    private void updateProgress() {
        long position = 0;

        if (resolution_postion > 0) {
            position = (player == null ? 0 : resolution_postion);
            player.seekTo(position);
            resolution_postion = 0;
        } else {
            position = (player == null ? 0 : player.getCurrentPosition());
        }

        // Integer division makes this true for positions 1000 to 1999 ms, the one-second window in
        // which the break keys are turned into percents.
        if ((position / 1000) == 1 && adsBreakModel != null) {
            parseBreakAds();
        }
        if (position > 10000) {
            btnRew.setVisibility(View.VISIBLE);

        } else {
            btnRew.setVisibility(View.INVISIBLE);

        }
        time_current.setText(stringForTime((int) position));


        // The seek bar counts seconds, so a 5400000 ms video gives a max of 5400.
        seekbar.setMax((int) player.getDuration() / 1000);
        long endPosition = player.getDuration() - position;

        if (endPosition < 10000) {
            btnFwd.setVisibility(View.INVISIBLE);

        } else {
            btnFwd.setVisibility(View.VISIBLE);

        }

        if (!vod_live) {
            end_time.setText(stringForTime((int) endPosition));
            // Percent played, in integer math: 2700000 ms into 5400000 ms gives 50, so a break
            // stored under "50" fires here, once, through the adsBreakPos guard.
            long adPosi = (player.getCurrentPosition() * 100) / player.getDuration();

            if (adsBreakModel != null && adsBreakModel.containsKey("" + adPosi) && adsBreakPos != adPosi) {
                adsBreakPos = adPosi;
                adUrl = adsBreakModel.get("" + adPosi);
                // The ad URL is split at its last slash into a base and a file name: "a/b/c.xml"
                // gives base "a/b/" and file "c.xml".
                adsBaseUrl = adUrl.substring(0, adUrl.lastIndexOf("/") + 1);
                String extn = adUrl.substring(adUrl.lastIndexOf("/") + 1, adUrl.length());
                adsParser.parseBreakAds(adsBreakModel.get("" + adPosi), adsBaseUrl, extn, _mPref.getString("userID", ""), UtilDeclarartions.advertId);
                return;
            }
        }
        seekbar.setProgress((int) position / 1000);
        handler.postDelayed(updateProgressAction, 1000);
    }

    /**
     * One tick of the ad progress loop, re-posted every 1000 ms. A position saved on pause is
     * applied first with a seek, and the time label shows the elapsed ad time.
     */
    private void updateAdsProgress() {
        long currentPosition = 0;
        if (ads_position_pause > 0) {
            currentPosition = (adsExoPlayer == null ? 0 : ads_position_pause);
            adsExoPlayer.seekTo(currentPosition);
            ads_position_pause = 0;
        } else {
            currentPosition = (adsExoPlayer == null ? 0 : adsExoPlayer
                    .getCurrentPosition());

        }
        // The skip threshold is one eighth of the ad: a 40000 ms ad shows Skip once it passes 5000
        // ms.
        long duration = ((long) (adsExoPlayer.getDuration() / 8));

        if (currentPosition > (int) duration) {
            ads_skip.setVisibility(View.VISIBLE);
        } else {
            ads_skip.setVisibility(View.INVISIBLE);
        }
        adsSeekBar.setMax((int) adsExoPlayer.getDuration() / 1000);
        long endPosition = adsExoPlayer.getDuration() - currentPosition;
        ads_time.setText(stringForTime((int) currentPosition));
        adsSeekBar.setProgress((int) currentPosition / 1000);
        handler.postDelayed(updateAdsProgressAction, 1000);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds: 3725000 ms prints "1:02:05", while
     * 65000 ms has no hours and prints "01:05". A new builder and Formatter are made on each call,
     * so the fields hold only the latest result.
     */
    private String stringForTime(int timeMs) {
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Returns a new DataSource factory backed by an HttpDataSource factory.
     *
     * @param bandwidthMeter The bandwidth meter to set as a listener, or null.
     * @return A new DataSource factory.
     */
    private DataSource.Factory buildDataSourceFactory(
            Context context, DefaultBandwidthMeter bandwidthMeter,
            String userId) {

        // The default factory sends http and https through the HTTP factory that carries the
        // token, and handles other schemes such as local files itself.
        return new DefaultDataSourceFactory(
                context,
                bandwidthMeter, buildHttpDataSourceFactory(bandwidthMeter, userId));
    }

    /**
     * Stores the new factory in the field as a side effect, and MyTimerTask later updates that
     * field. Only the first token is attached here; the timer switches to whichever token's window
     * is current. With no tokens yet, requests go out without an Authorization header.
     */
    private HttpDataSource.Factory buildHttpDataSourceFactory(
            DefaultBandwidthMeter bandwidthMeter, String userId) {
        this.httpDataSourceFactory = new DefaultHttpDataSourceFactory(
                userId, bandwidthMeter);
        if (streamTokens != null && streamTokens.size() > 0) {
            Log.d(TAG, "attached token");
            httpDataSourceFactory.setDefaultRequestProperty("Authorization",
                    "Bearer " + streamTokens.get(0).getStreamToken());
        }
        return this.httpDataSourceFactory;

    }

    /**
     * Walks the whole cause chain of a source error, since BehindLiveWindowException may be
     * wrapped. Renderer and other error types return false at once.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Builds a new settings dialog on each call and keeps it in dialog_resolutions for
     * dismissPopUp. The four buttons route to this activity's onClick. The tab views are kept in
     * fields so onClick can switch them. It opens on the picker for the given renderer index, with
     * view1 shown.
     */
    private void showSettingDialog(String title, final int selectedType) {
        dialog_resolutions = new Dialog(this);
        dialog_resolutions.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_resolutions.setContentView(R.layout.dialog_settings);

        btnQuality = (Button) dialog_resolutions.findViewById(R.id.btnQuality);
        btnQuality.setOnClickListener(this);

        btnAudio = (Button) dialog_resolutions.findViewById(R.id.btnAudio);
        btnAudio.setOnClickListener(this);

        btnSubtitles = (Button) dialog_resolutions.findViewById(R.id.btnSubtitles);
        btnSubtitles.setOnClickListener(this);


        Button btnOk = (Button) dialog_resolutions.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);


        view1 = dialog_resolutions.findViewById(R.id.view1);
        view1.setVisibility(View.VISIBLE);
        view2 = dialog_resolutions.findViewById(R.id.view2);
        view3 = dialog_resolutions.findViewById(R.id.view3);


        flincudeLay = (FrameLayout) dialog_resolutions.findViewById(R.id.flincudeLay);
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            // Show the renderer picker.
            View dialogView = trackSelectionHelper.showSelectionDialog(
                    this, title, trackSelector.getCurrentMappedTrackInfo(), selectedType,
                    resolutionArray);
            flincudeLay.addView(dialogView);
        }

        dialog_resolutions.show();

    }

    /**
     * Skipped while casting, so the local control bar keeps its state. INVISIBLE rather than GONE
     * keeps the bar's space in the layout.
     */
    private void showhideVideoControls(boolean show) {
        if (mLocation != PlaybackLocation.REMOTE) {

            if (show) {

                mediaControlsLayout.setVisibility(View.VISIBLE);
            } else {

                mediaControlsLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same reporting as the back button, but it checks for a null player and calls finish only
     * when no other path has already set finishing. Both progress loops are stopped first.
     */
    @Override
    public void onBackPressed() {
        Vend_time = UtilDeclarartions.CurrentDateTime();
        if (player != null)
            playedDuration = String.valueOf(player.getCurrentPosition());
        sendtoFAofVideo();
        handler.removeCallbacks(updateProgressAction);
        handler.removeCallbacks(updateAdsProgressAction);
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (!finishing)
            finish();
    }

    /**
     * Passes the title, the start and end times and the played position to
     * UtilDeclarartions.createFirebaseEventVideo, with the second argument empty.
     */
    public void sendtoFAofVideo() {
        UtilDeclarartions.createFirebaseEventVideo(this, video_title, "", vStart_time, Vend_time, playedDuration);
    }

    /**
     * Both handled losses pause whichever player is playing, the content player first. Only the
     * content path records pause times. Any other code is ignored, so getting focus back does not
     * restart playback.
     */
    public void AudioFocus(int focusChange) {
        switch (focusChange) {
            case -2:
                // Audio focus lost for a short time: pause the video or the ad
                if (player != null && player.getPlayWhenReady()) {
                    playWhenReady = false;
                    player.setPlayWhenReady(playWhenReady);
                    vpauseTime = UtilDeclarartions.CurrentTime();
                    vpauseendTime = UtilDeclarartions.CurrentTime();
                    Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT" + vpauseTime);
                    btnPlay.setBackgroundResource(R.mipmap.play);
                } else if (adsExoPlayer != null && adsExoPlayer.getPlayWhenReady()) {

                    adsExoPlayer.setPlayWhenReady(false);
                    adsBtnPlay.setBackgroundResource(R.drawable.yellow_play);
                }

                break;
            case -1:
                // Audio focus lost: pause the video or the ad
                if (player != null && player.getPlayWhenReady()) {
                    playWhenReady = false;
                    player.setPlayWhenReady(playWhenReady);
                    btnPlay.setBackgroundResource(R.mipmap.play);
                    vpauseTime = UtilDeclarartions.CurrentTime();
                    vpauseendTime = UtilDeclarartions.CurrentTime();
                    Log.d(TAG, "audiofocus lost" + vpauseTime);
                } else if (adsExoPlayer != null && adsExoPlayer.getPlayWhenReady()) {

                    adsExoPlayer.setPlayWhenReady(false);
                    adsBtnPlay.setBackgroundResource(R.drawable.yellow_play);
                }
                break;
        }

    }

    /**
     * Scans every inner ad. An entry with VAST data gives the media URL and title, and an entry
     * without VAST but with a banner gives the image. A later entry overwrites an earlier one of
     * the same kind. Any exception is printed and dismisses the progress dialog.
     */
    private void showAdsView() {

        /*When ads are parsed from vast getUrl for a perticular break*/
        try {
            String medialUrl = "";
            String bannerImg = "";

            for (int i = 0; i < adsModel.getInnerAdsModels().size(); i++) {

                if (((InnerAdsModel) adsModel.getInnerAdsModels().get(i)).getVast() != null) {
                    medialUrl = ((InnerAdsModel) adsModel.getInnerAdsModels().get(i)).getVast().getMediaFile();
                    Log.d(TAG, "Media url::" + medialUrl);

                    ads_title.setText(((InnerAdsModel) adsModel.getInnerAdsModels().get(i))
                            .getVast().getAd().getInLine().getAdTitle());
                } else if (((InnerAdsModel) adsModel.getInnerAdsModels().get(i)).getBannerImg() != null) {
                    bannerImg = ((InnerAdsModel) adsModel.getInnerAdsModels().get(i)).getBannerImg();
                }

            }

            // A video URL wins: the content is paused and the ad player starts. Otherwise the
            // banner is shown while the content keeps playing.
            if (medialUrl.length() != 0) {
                controlExoPlayer(false);
                showVideoAds(medialUrl);
            } else {
                showBannerView(bannerImg);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Switches the screen between content and ad. true stops the ad player, shows the content
     * view, reattaches componentListener, resumes and restarts the progress loop. false shows the
     * ad view, pauses the content, detaches its listener and stops its loop. Nothing happens while
     * no content player exists.
     */
    private void controlExoPlayer(boolean control_player) {

        if (player != null) {
            if (control_player) {
                if (adsExoPlayer != null) {
                    adsExoPlayer.setPlayWhenReady(false);
                    // The button goes back to the pause icon, since the next ad starts playing
                    // when it is shown.
                    adsBtnPlay.setBackgroundResource(R.drawable.yellow_pause);
                    ads_position_pause = 0;
                    adsExoPlayer.stop();
                    adsExoPlayer.removeListener(adsComponentListener);
                    handler.removeCallbacks(updateAdsProgressAction);
                }

                adsView.setVisibility(View.GONE);
                adsView.getVideoSurfaceView().setVisibility(View.GONE);

                simpleExoPlayerView.setVisibility(View.VISIBLE);
                simpleExoPlayerView.getVideoSurfaceView().setVisibility(View.VISIBLE);
                // The active view is brought to the front so it is drawn above the other one.
                simpleExoPlayerView.bringToFront();
                player.addListener(componentListener);
                player.setPlayWhenReady(true);
                btnPlay.setBackgroundResource(R.mipmap.pause);
                updateProgress();

            } else {
                adsView.setVisibility(View.VISIBLE);
                simpleExoPlayerView.setVisibility(View.GONE);
                simpleExoPlayerView.getVideoSurfaceView().setVisibility(View.GONE);

                adsView.getVideoSurfaceView().setVisibility(View.VISIBLE);
                adsView.bringToFront();

                player.setPlayWhenReady(false);
                player.removeListener(componentListener);
                handler.removeCallbacks(updateProgressAction);
            }
        }

    }

    /**
     * Shows a banner beside the running content for two seconds. The progress loop stopped when
     * the break fired in updateProgress, so it is restarted first. A background thread sleeps 2 s,
     * then hides the banner on the UI thread; the finally block runs the hide even if the sleep is
     * interrupted.
     */
    private void showBannerView(final String bannerUrl) {

        handler.removeCallbacks(updateProgressAction);
        updateProgress();
        llBanner.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) simpleExoPlayerView.getLayoutParams();
        LinearLayout.LayoutParams lPBanner = (LinearLayout.LayoutParams) llBanner.getLayoutParams();
        llBanner.bringToFront();
        // Layout weights share the space: 0.8 for the video and 0.2 for the banner.
        layoutParams.weight = (float) 0.8;
        lPBanner.weight = (float) 0.2;
        final ImageView bannerBottom = (ImageView) llBanner.findViewById(R.id.bannerBottom);
        bannerBottom.setVisibility(View.VISIBLE);
        imageLoader.loadImage(bannerUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                bannerBottom.setImageBitmap(loadedImage);
            }
        });

        // Hide the banner again after two seconds
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            llBanner.setVisibility(View.GONE);
                            simpleExoPlayerView.bringToFront();
                            hideBannerImage();
                        }
                    });
                }
            }
        });
        thread.start();

    }

    /**
     * Builds a new ad player for each ad and releases the previous one. The media type is chosen
     * from the last four characters of the URL, as for content. The progress loop starts before
     * playWhenReady is set, and adsComponentListener returns to content when the ad ends or fails.
     */
    private void showVideoAds(String medialUrl) throws Exception {
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory adaptiveTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        if (adsExoPlayer != null) {
            adsExoPlayer.release();
        }
        adsExoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this),
                new DefaultTrackSelector(adaptiveTrackSelectionFactory),
                new DefaultLoadControl());

        Uri video = Uri.parse(medialUrl);

        adsView.requestFocus();
        adsView.setPlayer(adsExoPlayer);

        com.google.android.exoplayer2.upstream.HttpDataSource.Factory httpDataSourceFactory = null;
        String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this,
                ExoPlayerHLS.this.getApplicationInfo().name);
        httpDataSourceFactory =
                new DefaultHttpDataSourceFactory(
                        userAgent,
                        null,
                        DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                        DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                        true);
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(
                        this, null, httpDataSourceFactory);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource videoSource;

        // The HlsMediaSource argument 1 is the minimum number of load retries; other URLs go
        // through the extractor path.
        String checkUrl = medialUrl.substring((medialUrl.length() - 4));
        if (checkUrl.equals("m3u8")) {
            videoSource = new HlsMediaSource(video,
                    dataSourceFactory, 1, null, null);
        } else {
            videoSource = new ExtractorMediaSource(video,
                    dataSourceFactory, extractorsFactory, null, null);
        }
        adsExoPlayer.prepare(videoSource);

        adsView.setUseController(true);
        // A hide timeout of 500000 ms, over eight minutes, keeps the ad controller on screen.
        adsView.setControllerShowTimeoutMs(500000);
        adsExoPlayer.addListener(adsComponentListener);
        updateAdsProgress();
        adsExoPlayer.setPlayWhenReady(true);

    }

    /**
     * An ad arrived. When no content player exists yet (a pre-roll), it is built now so content is
     * ready to resume when the ad ends. Then the ad is shown, which pauses the content at once.
     */
    @Override
    public void onSuccess(AdsModel adsModel) {

        if (!isFinishing()) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            this.adsModel = adsModel;
            // adsBreakPos 0 means the "0" key that parseBreakAds later adds for the start break
            // does not fire again at 0 percent.
            if (player == null) {
                adUrl = adsBreakModel.get("start");
                adsBaseUrl = adUrl.substring(0, adUrl.lastIndexOf("/") + 1);
                adsBreakPos = 0;
                initializeUI();
                initializePlayer(false);

            }
            showAdsView();
        }
    }

    /**
     * Converts the ad break keys to percentages of the video duration and adds seek bar dots.
     */
    private void parseBreakAds() {
        // A numeric key is read as milliseconds: "1350000" in a 5400000 ms video gives percent 25,
        // stored under "25".
        int durationSeconds = (int) player.getDuration() / 1000;
        // Keys are copied to an array first, so the puts inside the loop do not disturb the
        // iteration.
        String[] adsLenth = adsBreakModel.keySet().toArray(new String[0]);
        for (int index = 0; index < adsLenth.length; index++) {
            if (adsLenth[index].equals("end")) {
                Log.d("END::", "::" + seekbar.getMax());
                // "end" is re-keyed under "99", the last percent the one-second progress check
                // sees before the content ends and rewinds, and "start" under "0". The original
                // keys stay in the map as well.
                adsBreakModel.put("99", adsBreakModel.get("end"));
                dotsList.add(94L);
            } else if (adsLenth[index].equals("start")) {
                adsBreakModel.put("0", adsBreakModel.get("start"));
                dotsList.add(2L);
            } else {
                // The original numeric key stays in the map beside its new percent key.
                long percnt = Long.parseLong(adsLenth[index]) * 100 / player.getDuration();
                Log.d("PERNT::", "::" + percnt);
                adsBreakModel.put("" + percnt, adsBreakModel.get(adsLenth[index]));
                // Dots are placed with offsets by range. Percent 25 falls in 20 to 40 and is drawn
                // at 26, and exactly 20, 40 or 60 fall through to the last branch, minus 2.
                if (percnt < 20) {
                    dotsList.add(2 + percnt);
                } else if (percnt > 20 && percnt < 40) {
                    dotsList.add(1 + percnt);
                } else if (percnt > 40 && percnt < 60) {
                    dotsList.add(percnt - 1);
                } else if (percnt > 90) {
                    dotsList.add(percnt - 3);
                } else {
                    dotsList.add(percnt - 2);
                }
            }
        }
    }

    /**
     * Ad player events. Buffering starts the stall counter and ready clears it. End and error both
     * return to the content through controlExoPlayer(true).
     */
    private class AdsComponentListener implements Player.EventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelectionArray) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            String stateString;
            switch (playbackState) {
                case Player.STATE_IDLE:
                    stateString = "AdsExoPlayer.STATE_IDLE      -";
                    if ((progressDialog != null) && !finishing && !isFinishing())
                        progressDialog.show();
                    break;
                // Each buffering event calls startBufferThread directly, which adds one to
                // bufferTime and posts the next count.
                case Player.STATE_BUFFERING:
                    stateString = "AdsExoPlayer.STATE_BUFFERING -";
                    startBufferThread();
                    if ((progressDialog != null) && !finishing && !isFinishing())
                        progressDialog.show();
                    break;
                case Player.STATE_READY:
                    stateString = "AdsExoPlayer.STATE_READY     -";
                    bufferTime = 0;
                    handler.removeCallbacks(updateBufferThread);
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    } catch (IllegalArgumentException castEx) {
                        castEx.printStackTrace();
                    }
                    break;
                // Stops the ad loops and the stall counter before switching back, so no ad post
                // runs after the content resumes.
                case Player.STATE_ENDED:
                    stateString = "AdsExoPlayer.STATE_ENDED     -";
                    handler.removeCallbacks(updateAdsProgressAction);
                    bufferTime = 0;
                    handler.removeCallbacks(updateBufferThread);
                    adsExoPlayer.setPlayWhenReady(false);
                    controlExoPlayer(true);
                    break;
                default:
                    stateString = "UNKNOWN_STATE             -";
                    break;
            }
            Log.d(TAG, "changed state to " + stateString
                    + " playWhenReady: " + playWhenReady);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            handler.removeCallbacks(updateAdsProgressAction);
            adsExoPlayer.setPlayWhenReady(false);
            controlExoPlayer(true);

        }

        @Override
        public void onSeekProcessed() {

        }
    }

    /**
     * Ad lookup failed. If nothing plays yet, the content starts without ads; otherwise the
     * content player that is already loaded resumes.
     */
    @Override
    public void onError(String response) {


        if ((!isFinishing()) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e(TAG, "Error" + response);
        if (player == null && !isFinishing()) {
            initializeUI();
            initializePlayer(false);
            updateProgress();
        } else {
            controlExoPlayer(true);
        }
    }

    /**
     * The break map arrived. A "start" entry is fetched at once as a pre-roll, its URL split into
     * a base and a file name, and the content player is then built in onSuccess(AdsModel). Without
     * a pre-roll the content starts now, and later breaks fire from updateProgress.
     */
    @Override
    public void onSuccess(String response, HashMap<String, String> adsBreakModel) {
        if (!isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        this.adsBreakModel = adsBreakModel;
        String adUrl = adsBreakModel.get("start");
        if (adUrl != null) {
            String baseUrl = adUrl.substring(0, adUrl.lastIndexOf("/") + 1);
            String extn = adUrl.substring(adUrl.lastIndexOf("/") + 1, adUrl.length());
            adsParser.parseBreakAds(adsBreakModel.get("start"), baseUrl, extn, _mPref.getString("userID", ""),
                    UtilDeclarartions.advertId);
        } else if (player == null) {
            initializeUI();
            initializePlayer(false);
            updateProgress();

        }

    }

    /**
     * Hides the ad play button 5 s after it was shown, through a new Handler on the calling UI
     * thread.
     */
    public void adplaystatus() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                adplaybtnstatus = false;
                adsBtnPlay.setVisibility(View.INVISIBLE);
            }
        }, 5000);
    }

    /**
     * Session end, resume failure and start failure all fall back to local playback; started and
     * resumed sessions take over playback through onApplicationConnected.
     */
    @Override
    public void onSessionEnded(CastSession session, int error) {
        onApplicationDisconnected();
        Log.d(TAG, "onSessionEnded");
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        onApplicationConnected(session);
        Log.d(TAG, "onSessionResumed");
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        onApplicationDisconnected();
        Log.d(TAG, "onSessionResumeFailed");
    }

    /**
     * Only a new session opens the custom message channel; a resumed one does not.
     */
    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        onApplicationConnected(session);
        startCustomMessageChannel();
        Log.d(TAG, "onSessionStarted");
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        onApplicationDisconnected();
        Log.d(TAG, "onSessionStartFailed");
    }

    /**
     * Pauses the content and hides the controls while the dialog shows the device's friendly name,
     * or a generic message when no device is known.
     */
    @Override
    public void onSessionStarting(CastSession session) {
        Log.d(TAG, "onSessionStarting");
        if (player != null)
            player.setPlayWhenReady(false);
        showhideVideoControls(false);
        if (session != null && session.getCastDevice() != null)
            castDialog.setMessage("Connecting to " + session.getCastDevice().getFriendlyName());
        else
            castDialog.setMessage("Connecting to Casting Device");
        castDialog.show();
    }

    /**
     * Ending and suspension both resume local playback through dismissCastDialog.
     */
    @Override
    public void onSessionEnding(CastSession session) {
        Log.d(TAG, "onSessionEnding");
        dismissCastDialog();
    }

    /**
     * Only closes the dialog; local playback is left as it is.
     */
    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        Log.d(TAG, "onSessionResuming");
        castDialog.dismiss();
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        Log.d(TAG, "onSessionSuspended");
        dismissCastDialog();
    }

    /**
     * Hands off to the receiver only when a media item was passed in. If content is playing, the
     * local player pauses and the receiver loads from the seek bar position in seconds times 1000,
     * so progress 125 loads at 125000 ms. Otherwise the location is only marked REMOTE.
     */
    private void onApplicationConnected(CastSession castSession) {

        mCastSession = castSession;

        Log.d(TAG, ":::OnAppConnect");

        castDialog.dismiss();

        if (mSelectedMedia != null) {
            if (mPlaybackState == PlaybackState.PLAYING) {
                player.setPlayWhenReady(false);
                btnPlay.setBackgroundResource(R.mipmap.play);
                loadRemoteMedia(seekbar.getProgress() * 1000, true);
                return;
            } else {
                mPlaybackState = PlaybackState.IDLE;
                updatePlaybackLocation(PlaybackLocation.REMOTE);
            }
        }

        invalidateOptionsMenu();
    }


    /**
     * Resumes local playback and shows the controls whenever a player exists, whether or not the
     * dialog was showing.
     */
    private void dismissCastDialog() {
        castDialog.dismiss();
        if (player != null) {
            player.setPlayWhenReady(true);
            showhideVideoControls(true);
        }
    }

    /**
     * Resumes locally, closes the message channel and marks the location LOCAL, so
     * showhideVideoControls works again.
     */
    private void onApplicationDisconnected() {

        dismissCastDialog();
        cleanupSession();
        updatePlaybackLocation(PlaybackLocation.LOCAL);
        mPlaybackState = PlaybackState.IDLE;
        mLocation = PlaybackLocation.LOCAL;

        invalidateOptionsMenu();
    }

    private void cleanupSession() {
        closeCustomMessageChannel();
        mCastSession = null;
    }

    /**
     * Custom message channel
     */
    class HelloWorldChannel implements Cast.MessageReceivedCallback {

        /**
         * @return custom namespace
         */
        public String getNamespace() {
            return mNamespace;
        }

        private final String mNamespace;

        HelloWorldChannel(String namespace) {
            mNamespace = namespace;
        }

        /**
         * Receives the message from the receiver app
         */
        @Override
        public void onMessageReceived(CastDevice castDevice, String namespace,
                                      String message) {
            // Messages from the receiver are only logged.
            Log.d(TAG, "onMessageReceived: " + message);
        }

    }

    /**
     * Initialize the message channel so we can send custom messages to the receiver
     */
    private void startCustomMessageChannel() {
        // Created once per session. If registration throws IOException, the field is cleared, so
        // the next session start tries again.
        if (mCastSession != null) {
            if (mHelloWorldChannel == null) {
                mHelloWorldChannel = new HelloWorldChannel(getString(R.string.cast_namespace));
                try {
                    mCastSession.setMessageReceivedCallbacks(
                            mHelloWorldChannel.getNamespace(),
                            mHelloWorldChannel);
                    Log.d(TAG, "Message channel started");
                } catch (IOException e) {
                    Log.d(TAG, "Error starting message channel", e);
                    mHelloWorldChannel = null;
                }
            }
        }
    }


    /**
     * Load Remote media
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {

        // Loads the item on the receiver with the chosen start position. The listener reacts to
        // the first status update: it sleeps 1 s on the callback's thread, opens the expanded
        // controls and finishes this activity, and removes itself so only one activity is started.
        // The queue provider records the item as current before the load is sent.
        if (mCastSession != null) {
            final RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
            if (remoteMediaClient == null) {
                return;
            }
            remoteMediaClient.addListener(new RemoteMediaClient.Listener() {
                @Override
                public void onStatusUpdated() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(ExoPlayerHLS.this, ExpandedControlsActivity.class);
                    startActivity(intent);
                    remoteMediaClient.removeListener(this);
                    finish();
                }


                @Override
                public void onMetadataUpdated() {
                }

                @Override
                public void onQueueStatusUpdated() {
                }

                @Override
                public void onPreloadStatusUpdated() {
                }

                @Override
                public void onSendingRemoteMediaRequest() {
                }

                @Override
                public void onAdBreakStatusUpdated() {
                }
            });

            QueueProvider queueProvider = QueueProvider.getInstance(this);
            queueProvider.setCurrentItemId(new MediaItemModel(getMediaInfo(), 0));


            queueProvider.updateMediaList(getMediaInfo());


            MediaLoadOptions.Builder mediaLoadOptions = new MediaLoadOptions.Builder();
            mediaLoadOptions.setAutoplay(autoPlay);
            mediaLoadOptions.setPlayPosition(position);
            String url = UtilDeclarartions.getStremTokenUrl(this, contentType, contentId);
            remoteMediaClient.load(UtilDeclarartions.getMediaInfoItem(
                    mSelectedMedia, _mPref.getString("token", ""), url),
                    mediaLoadOptions.build());
        }
    }

    /**
     * Updates the location of the playback.
     */
    private void updatePlaybackLocation(PlaybackLocation location) {
        mLocation = location;
    }

    /**
     * Builds the cast metadata from mSelectedMedia: subtitle, title and first image. Custom data
     * carries the description, the login token and the token endpoint built from GetRootPath and
     * GetEcoID. The stream duration is read from the local player.
     */
    private MediaInfo getMediaInfo() {
        MediaMetadata movieMetadata = new MediaMetadata(
                MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, mSelectedMedia.getSubTitle());
        movieMetadata.putString(MediaMetadata.KEY_TITLE, mSelectedMedia.getTitle());
        movieMetadata.addImage(new WebImage(Uri.parse(mSelectedMedia.getImage(0))));

        Log.d(TAG, "url:::" + mSelectedMedia.getUrl());
        Log.d(TAG, "contenttype:::" + mSelectedMedia.getContentType());

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put(KEY_DESCRIPTION, mSelectedMedia.getSubTitle());
            jsonObj.put("token",_mPref.getString("token", ""));
            jsonObj.put("url",UtilDeclarartions.GetRootPath(this)+
                    UtilDeclarartions.GetEcoID(this)+"/stream/tokens");
        } catch (JSONException e) {
            Log.e(TAG, "Failed to add description to the json object", e);
        }
        return new MediaInfo.Builder(
                mSelectedMedia.getUrl())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mSelectedMedia.getContentType())
                .setMetadata(movieMetadata)
                .setStreamDuration(player.getDuration())
                .setCustomData(jsonObj)
                .build();
    }

    private void sendTokentoRemote() {
        if (streamTokens != null && streamTokens.size() > 0) {
            sendMessage(streamTokens.get(0).getStreamToken());
        }

    }

    /**
     * The finally clears the channel even when removal fails, so the next session start creates a
     * new one.
     */
    private void closeCustomMessageChannel() {
        if (mCastSession != null) {
            if (mHelloWorldChannel != null) {
                try {
                    mCastSession.removeMessageReceivedCallbacks(
                            mHelloWorldChannel.getNamespace());
                    Log.d(TAG, "Message channel closed");
                } catch (IOException e) {
                    Log.d(TAG, "Error closing message channel", e);
                } finally {
                    mHelloWorldChannel = null;
                }
            }
        }
    }

    private void sendMessage(String message) {
        if (mHelloWorldChannel != null) {
            mCastSession.sendMessage(mHelloWorldChannel.getNamespace(), message);
        }
    }

    /**
     * Asks for this content's stream tokens, sending the login token as a header. Success stores
     * the tokens. An error shows the server's "msg" or a generic message, and a 401 logs out.
     * Afterwards, if no player exists and the device is online, getAdsFromServer starts playback;
     * a failed call goes the same way. MyTimerTask calls this again when the last token becomes
     * current.
     */
    private void getTokens() {
        try {
            if (UtilDeclarartions.isOnline(this)) {
                Map<String, String> headermap = new HashMap<>();
                headermap.put("token", _mPref.getString("token", ""));
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(UtilDeclarartions.GetRootPath(this))
                        .client(ApiClient.get_HTTPClient(headermap))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RestfulServiceV2 restfulService = retrofit.create(RestfulServiceV2.class);
                Call<ArrayList<StremToken>> call = restfulService.getPlayerTokens(UtilDeclarartions.GetEcoID(this), contentType, contentId);

                call.enqueue(new retrofit2.Callback<ArrayList<StremToken>>() {
                    @Override
                    public void onResponse(Call<ArrayList<StremToken>> call, Response<ArrayList<StremToken>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Log.v(TAG, "response" + String.valueOf(response.body()));
                            if (streamTokens != null) {
                                streamTokens = response.body();
                                // Builds the HLS data source factory once tokens exist, so its
                                // header carries the first token. If a factory already exists, new
                                // tokens reach it only through MyTimerTask.
                                if (httpDataSourceFactory == null) {
                                    mediaDataSourceFactory = buildDataSourceFactory(true);
                                }
                            }
                        } else if (response.errorBody() == null) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                                // The error body must be JSON with a "msg" field; otherwise a
                                // generic server error is shown. A 401 also signs the user out.

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The logout runs after the toast, whichever way the error body was
                            // parsed.
                            if (response.code() == 401) {
                                UtilDeclarartions.logoutFromApp(ExoPlayerHLS.this, _mPref);
                            }
                        }
                        if (player == null) {
                            // advertId is looked up when not yet known, since AdsParser sends it
                            // with each break request.
                            if(UtilDeclarartions.advertId ==null){
                                UtilDeclarartions.getDeviceID(ExoPlayerHLS.this);
                            }
                            if (UtilDeclarartions.isOnline(ExoPlayerHLS.this))
                                getAdsFromServer();
                            else {
                                Toast.makeText(getApplicationContext(), getResources().getString(
                                        R.string.toast_no_internet), Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<StremToken>> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                        Log.e(TAG, t.toString());
                        if(UtilDeclarartions.advertId ==null){
                            UtilDeclarartions.getDeviceID(ExoPlayerHLS.this);
                        }
                        if (UtilDeclarartions.isOnline(ExoPlayerHLS.this))
                            getAdsFromServer();
                        else {
                            Toast.makeText(getApplicationContext(), getResources().getString(
                                    R.string.toast_no_internet), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                });
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Runs on the Timer's background thread. Scanning from the newest token down, it takes the
     * first one whose window holds now; the Range check includes both ends. It swaps the
     * Authorization header and reschedules from that token's end. When the newest token is in use,
     * it asks for a new list. With no match, the timer keeps repeating at its period.
     */
    private class MyTimerTask extends TimerTask {

        /**
         * Range is an API 21 class, hence the annotation.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void run() {

            // Switch to the token whose time window contains the current time
            for (int i = streamTokens.size() - 1; i >= 0; i--) {
                Range<Long> streamRange = new Range<>(Long.parseLong(streamTokens.get(i).getStartWindow()),
                        Long.parseLong(streamTokens.get(i).getEndWindow()));

                long now = System.currentTimeMillis();
                if (streamRange.contains(now)) {
                    Log.d(TAG, "system mills:::" + System.currentTimeMillis());
                    Log.d(TAG, "tokens:::" + i);
                    httpDataSourceFactory.setDefaultRequestProperty("Authorization",
                            "Bearer " + streamTokens.get(i).getStreamToken());
                    tokenPosition = i;
                    stoptimertask();
                    // For example, 15000 ms left gives 35001, which startTimer turns into a 15001
                    // ms delay, 1 ms after this token ends. 60000 ms left stays 60000 and fires 20
                    // s before the end.
                    long remaining = Long.parseLong(streamTokens.get(i).getEndWindow()) - now;
                    // Within the last 20 s no later window has started, so the next run is set
                    // just past this token's end.
                    startTimer(remaining > 20000 ? remaining : remaining + 20001);
                    if (i == streamTokens.size() - 1) {
                        Log.d(TAG, "getting access:::" + i);
                        getTokens();
                    }
                    break;
                }

            }


        }
    }

    private void startTimer(long time) {
        Log.d(TAG, "time:::" + time);
        //set a new Timer
        timer = new Timer();

        // Runs 20 seconds before the given time, then repeats with the same period
        MyTimerTask task = new MyTimerTask();
        // With 300000 ms left on the current token, the first run comes at 280000 ms and then
        // every 280000 ms until cancelled. Timer rejects a negative delay and a zero or negative
        // period with IllegalArgumentException, so the delay is kept at 1 s or more: a span of
        // 20 s or less (first call, late run) neither throws nor spins.
        long delay = Math.max(time - 20000, 1000L);
        timer.schedule(task, delay, delay);

    }

    /**
     * cancel stops further runs, but a run already in progress finishes, which is how MyTimerTask
     * can cancel its own timer and schedule a new one.
     */
    private void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Passes every focus change from the system to the activity's AudioFocus.
     */
    public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
        AudioManager mAudioManager;

        public AudioFocusHelper(Context ctx) {
            mAudioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            AudioFocus(focusChange);
        }
    }

    /**
     * Clears the bitmap so the banner image is dropped when the banner closes, and hides both the
     * image and its container.
     */
    private void hideBannerImage() {

        final ImageView bannerBottom = (ImageView) llBanner.findViewById(R.id.bannerBottom);
        bannerBottom.setImageBitmap(null);
        bannerBottom.setVisibility(View.GONE);
        llBanner.setVisibility(View.GONE);

    }

    /**
     * Prepares the Branch object that the share button uses for short links, registers a view of
     * it and lists it for search indexing. It runs from initializeUI, before the share button is
     * wired.
     */
    private void getBranchDetails() {

        //set up title, description, image and general metadata for generated URL
        branchUniversalObject = new BranchUniversalObject()
                .setCanonicalIdentifier("item/34567897522")
                .setTitle("Rabbit Hole")
                .setContentDescription("Rabbithole for videos")
                .setContentImageUrl("https://example.com/mycontent-12345.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        branchUniversalObject.registerView();

        branchUniversalObject.listOnGoogleSearch(this);
    }

    /***********************google cast***************************/

    private void setupCastListener() {
        // Creates the session listener that onResume registers and onPause removes; it calls back
        // into this activity's session methods.
        mSessionManagerListener = new MySessionManagerListener(this, this);
    }

}
