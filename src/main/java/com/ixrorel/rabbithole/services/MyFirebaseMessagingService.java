/*
 * Turns each incoming push message that has a notification part into a system notification.
 * onMessageReceived copies the title, body, an optional "url" data entry and the image address
 * into a PushNotification. It then picks the activity a tap opens, builds the notification, loads
 * the image when there is one, makes sure the channel exists, and posts the notification if it is
 * permitted. The channel id in the builder and in channel creation must match for the notification
 * to show on newer Android versions.
 */
package com.ixrorel.rabbithole.services;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.domain.model.PushNotification;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.presentation.activities.mobile.splash.SplashScreenActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.splash.BrowseSplashScreenActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import device.DeviceInfoUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.notification.NotificationCreator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.Map;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    
    /**
     * For messages with a notification part, Firebase calls this only while the app is in the
     * foreground; in the background the system shows those itself.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String body;
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages end here and show nothing.
        if (notification == null) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        String title = notification.getTitle();
        body = notification.getBody();
        // A missing title or body becomes an empty string, and the url entry, when present, is
        // parsed into the Uri a tap will carry.
        PushNotification pushNotification = new PushNotification(title != null ? title : "", body != null ? body : "", data.containsKey("url") ? Uri.parse(data.get("url")) : null, notification.getImageUrl());
        try {
            Intent intent;
            // A TV always opens its splash screen, even with a url; on a phone a url opens the
            // main screen with that Uri as intent data, and otherwise the splash screen opens.
            if (DeviceInfoUtils.isTvDevice(this)) {
                intent = new Intent(getApplicationContext(), BrowseSplashScreenActivity.class);
            } else if (pushNotification.getData() != null) {
                intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setData(pushNotification.getData());
            } else {
                intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
            }
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(335544320);
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 1, intent, 201326592);
            Uri defaultUri = RingtoneManager.getDefaultUri(2);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "push_notification_channel_id");
            // Auto cancel removes the notification once it is tapped.
            notificationBuilder.setAutoCancel(true);

            // The default stream type, with notification audio attributes.
            notificationBuilder.setSound(defaultUri);
            notificationBuilder.setContentTitle(pushNotification.getTitle());
            notificationBuilder.setContentText(pushNotification.getBody());
            notificationBuilder.setContentIntent(activity);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setPriority(0);

            if (pushNotification.getImageUrl() != null) {

                String uriString = pushNotification.getImageUrl().toString();
                // Loads the image into the builder, blocking until it is done.
                BuildersKt.<NotificationCompat.Builder>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new NotificationCreator(this, uriString, notificationBuilder).create(continuation));
            }
            Context context = getApplicationContext();
            NotificationManagerCompat from = NotificationManagerCompat.from(context);
            int i = Build.VERSION.SDK_INT;

            // Android O and above.
            if (i >= 24) {
                // Creating a channel whose id already exists does not make a second one, so doing
                // this for each message leaves a single channel.
                if (i >= 26) {
                    NotificationChannel channel = new NotificationChannel("push_notification_channel_id", "Push Notification", 3);
                    channel.setDescription("Push Notification Des");

                    if (i >= 26) {
                        from.createNotificationChannel(channel);
                    }
                }
            }

            // Posts only when the notification permission is granted.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                // A fixed id means each new push replaces the one still shown rather than
                // stacking.
                from.notify(3000, notificationBuilder.build());
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The token is only passed to the base class; nothing here stores or sends it.
        super.onNewToken(token);
    }
}
