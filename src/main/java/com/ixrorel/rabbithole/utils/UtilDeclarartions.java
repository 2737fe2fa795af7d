package com.ixrorel.rabbithole.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.navigation.NavDeepLinkBuilder;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.CastMediaItem;
import com.ixrorel.rabbithole.model.MediaItemModel;
import com.ixrorel.rabbithole.queue.QueueProvider;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The static helpers of the eco screens: fonts, connectivity, the eco API's address and client,
 * progress dialogs, logout, analytics events and the cast helpers.
 */
public class UtilDeclarartions {

    /**
     * The eco API's address. The system property rabbithole.ecoBaseUrl, else the BaseURL of
     * assets/system.properties, points the app at another server.
     */
    private static final String ROOT_PATH = "http://www.video-app.example/api/";
    private static final String ECO_ID = "rabbithole";
    private static final String ECO_NAME = "RabbitHole";

    /** Style 1 titles, 2 subtitles, 4 body text, 5 emphasised text (buttons, headings). */
    public static Typeface getFont(int style, Context context) {
        switch (style) {
            case 1:
                return Typeface.create("sans-serif", Typeface.BOLD);
            case 2:
                return Typeface.create("sans-serif-light", Typeface.NORMAL);
            case 5:
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            default:
                return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }

    public static void setFont(TextView view, int style, Context context) {
        if (view != null) {
            view.setTypeface(getFont(style, context));
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static String GetRootPath(Context context) {
        String path = SystemProperties.getInstance(context).getProperty(SystemProperties.BASE_URL);
        return System.getProperty("rabbithole.ecoBaseUrl", path != null ? path : ROOT_PATH);
    }

    public static String GetEcoID(Context context) {
        String id = SystemProperties.getInstance(context).getProperty(SystemProperties.ECO_ID);
        return id != null ? id : ECO_ID;
    }

    public static String GetEcoName(Context context) {
        String name = SystemProperties.getInstance(context).getProperty(SystemProperties.ECO_NAME);
        return name != null ? name : ECO_NAME;
    }

    /** A client for the calls made before login (OTP, registration, password): no token header. */
    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(GetRootPath(context))
                .client(ApiClient.get_HTTPClient(new HashMap<String, String>()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.please_wait));
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Ends the session: tells the server, forgets the login kept in the preferences and opens the
     * login screen.
     */
    public static void logoutFromApp(Context context, SharedPreferences pref) {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", pref.getString("token", ""));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GetRootPath(context))
                .client(ApiClient.get_HTTPClient(headers))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(RestfulServiceV2.class).logoutFromApp(GetEcoID(context)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
        pref.edit().remove("token").remove("userID").remove("mobile").remove("email").remove("email/mobile")
                .putBoolean("loginStatus", false).commit();
        openProgramScreen(context, R.id.loginFragment, null);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Opens a screen of the program's phone graph (MainActivity) at the given destination with its
     * arguments: the login, content details and see-all screens of the program stand where this
     * version had its own activities.
     */
    public static void openProgramScreen(Context context, int destination, Bundle arguments) {
        new NavDeepLinkBuilder(context)
                .setComponentName(MainActivity.class)
                .setGraph(R.navigation.nav_graph_mobile)
                .setDestination(destination)
                .setArguments(arguments)
                .createTaskStackBuilder()
                .startActivities();
    }

    /** True when another app's activity is now in front of this app's task. */
    public static boolean isApplicationSentToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            return topActivity != null && !topActivity.getPackageName().equals(context.getPackageName());
        }
        return false;
    }

    /** Logs a content selection: the item's name, its id and the content type or user. */
    public static void createFirebaseEvent(Context context, String name, String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /** Casting needs Google Play services on the device. */
    public static boolean getCastAPIAvailability(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /** The receiver app id the server named (preference "castappID"), else the default receiver. */
    public static String getCastAppID(Context context) {
        SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.share_data_name), Context.MODE_PRIVATE);
        return pref.getString("castappID", CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID);
    }

    /** Tints the cast button's icon with the given colour. */
    public static void changeMediaRouterStyle(Context context, MediaRouteButton button, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, androidx.mediarouter.R.drawable.mr_button_dark);
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(drawable, color);
            button.setRemoteIndicatorDrawable(drawable);
        }
    }

    /** The address of the stream tokens of one content item. */
    public static String getStremTokenUrl(Context context, String contentType, String contentId) {
        return GetRootPath(context) + GetEcoID(context) + "/stream/" + contentType + "/" + contentId + "/tokens";
    }

    /**
     * The cast form of a media item; the receiver fetches its stream tokens from tokenUrl with the
     * user's token.
     */
    public static MediaInfo getMediaInfoItem(MediaItem mediaItem, String token, String tokenUrl) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, mediaItem.getTitle());
        metadata.putString(MediaMetadata.KEY_SUBTITLE, mediaItem.getSubTitle());
        metadata.putString(MediaMetadata.KEY_STUDIO, mediaItem.getStudio());
        if (mediaItem.getImage(0) != null) {
            metadata.addImage(new WebImage(Uri.parse(mediaItem.getImage(0))));
        }
        JSONObject customData = new JSONObject();
        try {
            customData.put("token", token);
            customData.put("tokenUrl", tokenUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new MediaInfo.Builder(mediaItem.getUrl())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mediaItem.getContentType())
                .setMetadata(metadata)
                .setCustomData(customData)
                .setStreamDuration(mediaItem.getDuration() * 1000L)
                .build();
    }

    /** Offers to play the item on the cast device now or to add it to the device's queue. */
    public static void showQueuePopup(final Context context, View view, final MediaInfo mediaInfo) {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        if (session == null || !session.isConnected()) {
            return;
        }
        final RemoteMediaClient client = session.getRemoteMediaClient();
        if (client == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(context, view);
        final Menu menu = popup.getMenu();
        menu.add(Menu.NONE, 1, 0, R.string.cast_play_now);
        menu.add(Menu.NONE, 2, 1, R.string.cast_add_to_queue);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                client.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).build());
            } else {
                client.queueAppendItem(new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build(), null);
            }
            return true;
        });
        popup.show();
    }

    /**
     * The device id the ad requests and tracking posts carry: the advertising id once getDeviceID
     * has read it, else the Android id.
     */
    public static volatile String advertId;

    /** The device's Android id. */
    public static String getdeviceID(Context context) {
        return device.DeviceInfoUtils.getDeviceId(context);
    }

    /**
     * Fills advertId: the Android id at once, then the advertising id when Google Play services
     * give one (read off the main thread).
     */
    public static void getDeviceID(final Context context) {
        advertId = getdeviceID(context);
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(app);
                if (info != null && info.getId() != null) {
                    advertId = info.getId();
                }
            } catch (Exception e) {
                // No advertising id on this device: the Android id stays.
            }
        }, "advertId").start();
    }

    /** The player's decoder extensions (ffmpeg, opus...) are not part of this app. */
    public static boolean useExtensionRenderers() {
        return false;
    }

    /** The time of day, "HH:mm:ss" (the adwize pause times). */
    public static String CurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    /** The date and time, "yyyy-MM-dd HH:mm:ss". */
    public static String CurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Logs a watched video: its name, id, start and end time and the position reached (ms). */
    public static void createFirebaseEventVideo(Context context, String name, String id, String startTime,
                                                String endTime, String playedDuration) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.START_DATE, startTime);
        bundle.putString(FirebaseAnalytics.Param.END_DATE, endTime);
        bundle.putString("played_duration", playedDuration);
        FirebaseAnalytics.getInstance(context).logEvent("video_watched", bundle);
    }

    private static final String CAST_MEDIA_LIST = "castMediaList";

    /** Keeps the cast queue's items in the preferences. */
    public static void saveMediaList(Context context, List<CastMediaItem> items) {
        SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.share_data_name), Context.MODE_PRIVATE);
        pref.edit().putString(CAST_MEDIA_LIST, new Gson().toJson(items)).apply();
    }

    /** Forgets the cast queue kept in the preferences. */
    public static void clearCastPrefer(Context context) {
        SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.share_data_name), Context.MODE_PRIVATE);
        pref.edit().remove(CAST_MEDIA_LIST).apply();
    }

    /** The media client of the connected cast session, or null when there is none. */
    private static RemoteMediaClient remoteMediaClient(Context context) {
        if (!getCastAPIAvailability(context)) {
            return null;
        }
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        return session == null || !session.isConnected() ? null : session.getRemoteMediaClient();
    }

    /** Stops the cast device's playback when the queue item removed at position was the one playing. */
    public static void stopCasting(Context context, int position) {
        RemoteMediaClient client = remoteMediaClient(context);
        if (client != null && client.hasMediaSession() && QueueProvider.getInstance(context).getCurrentItemId() == position) {
            client.stop();
        }
    }

    /**
     * On a status update of the cast device: once its item has finished (or at once when next is
     * true), loads the queue's next item and makes it the current one.
     */
    public static void checkMediaStatus(Context context, boolean next) {
        RemoteMediaClient client = remoteMediaClient(context);
        if (client == null) {
            return;
        }
        MediaStatus status = client.getMediaStatus();
        boolean finished = status != null && status.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE
                && status.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED;
        QueueProvider provider = QueueProvider.getInstance(context);
        if ((finished || next) && provider.getQueCount() > 0) {
            int following = provider.getCurrentItemId() + 1;
            if (following < provider.getQueCount()) {
                MediaInfo item = provider.getQueItem(following);
                provider.setCurrentItemId(new MediaItemModel(item, following));
                provider.setNextItemId(following + 1);
                client.load(new MediaLoadRequestData.Builder().setMediaInfo(item).setAutoplay(true).build());
            }
        }
    }
}
