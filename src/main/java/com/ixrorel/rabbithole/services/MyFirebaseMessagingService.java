package com.ixrorel.rabbithole.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import channels.NotificationChannelFactory;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.domain.model.PushNotification;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.presentation.activities.mobile.splash.SplashScreenActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.splash.BrowseSplashScreenActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import device.DeviceInfoUtils;

import app.compat.f1_2;
import app.compat.i0_2;
import app.compat.i_2;
import app.compat.j0_2;
import app.compat.z0_2;

import app.notification.NotificationCreator;

import z7.l_2;

import java.util.Map;

/**
 * Shows a system notification for each incoming push that carries a notification block.
 */
public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String body;
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages have no notification block, so nothing is shown for them.
        if (notification == null) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        String title = notification.getTitle();
        body = notification.getBody();
        // A missing title or body becomes an empty string. The "url" data key, when present,
        // becomes the URI that the tap opens.
        PushNotification pushNotification = new PushNotification(title != null ? title : "", body != null ? body : "", data.containsKey("url") ? Uri.parse(data.get("url")) : null, notification.getImageUrl());
        // Any exception while building or posting is swallowed here, and the message is then not
        // shown.
        try {
            Intent intent;
            // TV devices always open the TV splash screen and ignore any url. On mobile, a url
            // opens MainActivity with that url as data; otherwise the splash screen opens.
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
            // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
            Uri defaultUri = RingtoneManager.getDefaultUri(2);
            j0_2 notificationBuilder = new j0_2(getApplicationContext(), "push_notification_channel_id");
            Notification notification2 = notificationBuilder.B;
            notificationBuilder.e(16, true);

            notification2.sound = defaultUri;
            // -1 is AudioManager.USE_DEFAULT_STREAM_TYPE.
            notification2.audioStreamType = -1;
            notification2.audioAttributes = i0_2.a(i0_2.e(i0_2.c(i0_2.b(), 4), 5));
            notificationBuilder.d(pushNotification.getTitle());
            notificationBuilder.c(pushNotification.getBody());
            notificationBuilder.g = activity;
            notification2.icon = R.mipmap.ic_launcher;
            notificationBuilder.j = 0;

            // Without an image URL, the notification is posted with text only.
            if (pushNotification.getImageUrl() != null) {

                String uriString = pushNotification.getImageUrl().toString();
                // Loads the image into the builder, blocking until it is done.
                l_2.Q(new NotificationCreator(this, uriString, notificationBuilder, null));
            }
            Context context = getApplicationContext();
            f1_2 from = new f1_2(context);
            int i = Build.VERSION.SDK_INT;

            // Android O and above.
            if (i >= 24) {
                // The channel is set up on every message, before posting, so it exists on API 26
                // and above. Below 26 no channel is created.
                if (i >= 26) {
                    NotificationChannelFactory.initialize();
                    NotificationChannel channel = NotificationChannelFactory.createChannel(3);
                    NotificationChannelFactory.configure(channel);
                    NotificationChannelFactory.publish(channel);

                    if (i >= 26) {
                        z0_2.a(from.b, channel);
                    }
                }
            }

            // Posts only when the notification permission is granted.
            if (i_2.a(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                from.b(3000, notificationBuilder.a());
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onNewToken(String token) {
        // Only calls the superclass; the token is not stored or sent anywhere here.
        super.onNewToken(token);
    }
}
