/*
 * Receives Firebase push messages and turns their notification payload into a system notification
 * that opens SplashScreenActivity when tapped. onMessageReceived copies the title, body and image
 * URL into a NotificationModel. If an image URL is present, Glide loads it asynchronously and
 * showNotification runs from the load callback; otherwise showNotification runs at once with a
 * null bitmap. showNotification creates the channel before posting, and every notification is
 * posted under the same id, so a new push replaces the one on screen. onNewToken only logs the
 * registration token.
 */
package com.ixrorel.rabbithole.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrorel.rabbithole.Activity.SplashScreenActivity;
import com.ixrorel.rabbithole.Model.NotificationModel;
import com.ixrorel.rabbithole.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Used both when creating the channel and when building each notification; the two must stay
     * equal, or on Android 8 and later the notification is posted to a channel that does not
     * exist.
     */
    private final String CHANNEL_ID = "push_notification_channel_id";
    /**
     * Passed unchanged to every notify call, so each new push replaces the notification already
     * shown instead of adding a second one.
     */
    private final int NOTIFICATION_ID = 3000;
    private static final String TAG = "MyFirebaseMessagingServ";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        RemoteMessage.Notification notification = message.getNotification();
        // Data-only messages carry no notification payload
        if (notification == null) {
            return;
        }
        Log.d(TAG, "notifiaction: " + notification.getBody());
        Log.d(TAG, "notifiaction: " + notification.getBodyLocalizationKey());
        Log.d(TAG, "notifiaction: " + notification.getChannelId());
        Log.d(TAG, "notifiaction: " + notification.getClickAction());
        Log.d(TAG, "notifiaction: " + notification.getTitle());
        Log.d(TAG, "notifiaction: " + notification.getImageUrl());
        NotificationModel model = new NotificationModel(message.getNotification().getTitle(), message.getNotification().getBody(), message.getNotification().getImageUrl());
        // With an image, posting is deferred until the download finishes, so it happens after this
        // method has returned.
        if(model.getImageUrl() != null) {
            getBitmapAsyncAndDoWork(model);
        } else {
            showNotification(model, null);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d(TAG, "Token: " + token);
    }

    /**
     * The one-element array exists because the anonymous target can only capture effectively final
     * locals, so the result is written into the array rather than into a plain variable.
     */
    private void getBitmapAsyncAndDoWork(NotificationModel model) {
        final Bitmap[] bitmapHolder = {null};
        Glide.with(getApplicationContext()).asBitmap().load(model.getImageUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmapHolder[0] = resource;
                showNotification(model, bitmapHolder[0]);
            }

            // CustomTarget requires this method; no view displays the bitmap, so there is nothing
            // to clear here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * bitmap is null when the message had no image URL, and that null is passed as is to both the
     * large icon and the big-picture style.
     */
    private void showNotification(NotificationModel model, Bitmap bitmap) {
        createNotificationChannel();
        Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and each call updates it rather than creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification).setContentTitle(model.getTitle()).setContentText(model.getBody()).setLargeIcon(bitmap).setStyle(new androidx.core.app.NotificationCompat.BigPictureStyle().bigPicture(bitmap)).setPriority(NotificationCompat.PRIORITY_DEFAULT).setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Creating a channel whose id already exists does not reset the importance the user chose, so
     * calling this before each notification only makes sure the channel is present.
     */
    private void createNotificationChannel() {
        // Channels exist only from API 26; on older versions nothing is created and the builder's
        // channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Push Notification";
            String description = "Push Notification Des";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
