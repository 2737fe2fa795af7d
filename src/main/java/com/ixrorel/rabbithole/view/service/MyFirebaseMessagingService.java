/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications whose tap opens
 * a screen chosen from the payload. onMessageReceived copies payload keys into instance fields and
 * routes them: a url with no id goes to a web view, and everything else goes to
 * handleNotification, which picks a splash, asset or channel screen from id and screenName. Both
 * paths end in SendNotification or SendNotificationWithImage. These build a one-shot
 * PendingIntent, may download a large icon and picture through getBitmapFromURL, create the
 * notification channel on Android 8.0 and later, and post under a random id.
 */
package com.ixrorel.rabbithole.view.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.view.Activities.ChannelInfoActivity;
import com.ixrorel.rabbithole.view.Activities.DetailsInfoActivity;
import com.ixrorel.rabbithole.view.Activities.SplashScreen;
import com.ixrorel.rabbithole.view.Activities.WebviewActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * These fields are reused across messages handled by the same instance. A missing url key
     * leaves url null. With an empty data map,
     * every field keeps its earlier value.
     */
    private String message, title, icon, id, imageUrl, screenname, url;
    /**
     * Default notification sound, resolved once per service instance and used by both builders; on
     * Android 8.0 and later the channel's settings govern sound instead.
     */
    private Uri alert_uri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * Shared by both builders and the channel creation; on Android 8.0 and later a notification is
     * only shown if a channel with this id exists, which is why each send creates it before
     * notify.
     */
    private String CHANNEL_ID = "my_channel_01"; // The id of the channel.
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data body: " + remoteMessage.getData().toString());
            id = remoteMessage.getData().get("id");
            // Only the data map is read, and its keys are case-sensitive: the screen selector
            // comes from screenName and the text from body.
            screenname=remoteMessage.getData().get("screenName");
            imageUrl = remoteMessage.getData().get("image");
            title = remoteMessage.getData().get("title");
            message = remoteMessage.getData().get("body");
            icon = remoteMessage.getData().get("icon");
            url = remoteMessage.getData().get("url");

        }


        // A non-empty url with no id opens WebviewActivity; for example, data with url and title
        // but no id posts a text notification leading to that page. An id, or an absent or empty
        // url, goes to handleNotification, where a null id still ends on the splash screen.
        if (id == null && url != null && url.length() > 0) {
            Intent resultIntent = new Intent(getApplicationContext(), WebviewActivity.class);
            resultIntent.putExtra("url", url);
            resultIntent.putExtra("title", title);
            SendNotification(title, message, resultIntent, icon);
        } else
            handleNotification(message, title, icon, id,screenname,imageUrl);
    }

    /**
     * Chooses the tap target from id and screen, then posts a picture notification only when
     * imageUrl contains http and the download yields a bitmap; every other case posts text only.
     */
    private void handleNotification(String message, String title, String icon, String id,String screen,String imageUrl) {
        Log.v(TAG, message + title + id);
        // isEmpty treats null and "" alike, so a message without an id opens SplashScreen,
        // carrying the body as the message extra.
        if (TextUtils.isEmpty(id)) {
            Log.v(TAG, "splash");
            Intent resultIntent;
                resultIntent = new Intent(getApplicationContext(), SplashScreen.class);
                resultIntent.putExtra("message", message);
                SendNotification(title, message, resultIntent, icon);
        } else {
            Log.v(TAG, id);
            Intent resultIntent;
            // Calling equals on the literal keeps a null screen from throwing; null or any unknown
            // value falls to the series branch below.
            if("assetInfo".equals(screen)){
                resultIntent = new Intent(getApplicationContext(), DetailsInfoActivity.class);
                resultIntent.putExtra("selected_assetID",  id);
                resultIntent.putExtra("series_id", "asset");
            }
            else if("channelInfo".equals(screen)){
                resultIntent= new Intent(getApplicationContext(), ChannelInfoActivity.class);
                resultIntent.putExtra("selected_channelID",  id);
                // screen_type is put as an int, so the receiving activity has to read it as an int
                // extra.
                resultIntent.putExtra("screen_type",  0);
            }
            else{
                // Default branch: the same DetailsInfoActivity as assetInfo, but series_id is
                // "series" instead of "asset".
                resultIntent = new Intent(getApplicationContext(), DetailsInfoActivity.class);
                resultIntent.putExtra("selected_assetID", id);
                resultIntent.putExtra("series_id", "series");
            }
             if (TextUtils.isEmpty(imageUrl)) {
                SendNotification(title, message, resultIntent, icon);
            } else {
                // contains matches anywhere in the string, so both http and https addresses pass;
                // a value without http, such as a bare file name, gets a text notification.
                if (imageUrl != null && imageUrl.contains("http")) {
                    imageUrl = imageUrl.replace(" ", "%20");
                    // This is a blocking download on the calling thread. FirebaseMessagingService
                    // delivers messages off the main thread. If no bitmap comes back, a text
                    // notification is posted instead.
                    Bitmap theBitmap = getBitmapFromURL(imageUrl);
                    if (theBitmap != null) {
                        Log.v(TAG, imageUrl);
                        SendNotificationWithImage(theBitmap, title, message, resultIntent, icon);
                    } else {
                        SendNotification(title, message, resultIntent, icon);
                    }

                } else {
                    SendNotification(title, message, resultIntent, icon);

                }
            }
        }
    }

    /**
     * Show notification with a big picture
     */
    private void SendNotificationWithImage(Bitmap bitmap, String title, String message, Intent resultIntent, String icon) {
        // nextInt(8999) yields 0 to 8998, so ids run from 1000 to 9998; posting with an id that is
        // already showing replaces that notification.
        int m = (new Random()).nextInt(8999) + 1000;
        // Both builders use the notification id as request code. FLAG_ONE_SHOT lets the
        // PendingIntent be sent only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                this,
                m,
                resultIntent,
                PendingIntent.FLAG_ONE_SHOT
        );

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this,CHANNEL_ID);
        // A remote icon that fails to download leaves the notification without a large icon, while
        // a null or non-http icon gets the launcher image.
        if (icon != null && icon.contains("http")) {
            icon = icon.replace(" ", "%20");
            Bitmap theBitmap = getBitmapFromURL(icon);
            if (theBitmap != null) {
                mBuilder.setLargeIcon(theBitmap);
            }
        } else {
            mBuilder.setLargeIcon(BitmapFactory
                    .decodeResource(getApplicationContext().getResources(),
                            R.mipmap.ic_launcher));
        }

        Log.d(TAG, "NOTIFY");

        mBuilder.setSmallIcon(getNotificationIcon(mBuilder));

        // PRIORITY_MAX only affects devices before Android 8.0, where the channel importance
        // applies instead. The picture is shown expanded with the message as its summary, and
        // auto-cancel removes the notification when it is tapped.
        Notification myNotification = mBuilder.setSound(alert_uri)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_MAX)
                .setTicker(getResources().getString(R.string.app_name)).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message))
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentText(message).build();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not reset settings such as lights or
        // vibration, so these values take effect only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_NAME = "My Notifications";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(notificationChannel);

        }
        mNotificationManager.notify(m, myNotification);
    }


    /**
     * Show notification with text only
     */
    private void SendNotification(String title, String message, Intent resultIntent, String icon) {
        int m = (new Random()).nextInt(8999) + 1000;
        // Intent equality ignores extras, so the varying request code keeps two notifications for
        // the same activity from sharing one PendingIntent and opening with the first one's
        // extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                this,
                m,
                resultIntent,
                PendingIntent.FLAG_ONE_SHOT
        );
        // BigTextStyle lets long bodies expand past one line; unlike the picture variant, no
        // priority is set, so devices before 8.0 use the default.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this,CHANNEL_ID).setContentTitle(title)
                .setSound(alert_uri)
                .setTicker(getResources().getString(R.string.app_name)).setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(resultPendingIntent);

        if (icon != null && icon.contains("http")) {
            icon = icon.replace(" ", "%20");
            Bitmap theBitmap = getBitmapFromURL(icon);
            if (theBitmap != null) {
                mBuilder.setLargeIcon(theBitmap);
            }
        } else {
            mBuilder.setLargeIcon(BitmapFactory
                    .decodeResource(getApplicationContext().getResources(),
                            R.mipmap.ic_launcher));
        }

        mBuilder.setSmallIcon(getNotificationIcon(mBuilder));
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_NAME = "My Notifications";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // build runs only after both icons are set, because later builder changes would not reach
        // the posted notification.
        mNotificationManager.notify(m, mBuilder.build());
    }

    private int getNotificationIcon(NotificationCompat.Builder mBuilder) {
        // Android 5.0 and later draw small icons as white silhouettes, so logo_revers is used
        // there and ic_logo on older versions.
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.logo_revers : R.mipmap.ic_logo;
    }

    /**
     * Synchronous download that returns the decoded image, or null when the URL is malformed, the
     * connection or read fails (the IOException is logged), or the bytes do not decode. The stream
     * and connection are released in finally on every path.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection)
                    url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            // decodeStream returns null for undecodable data instead of throwing, which callers
            // treat as a failed download.
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return bitmap;
    }


}
