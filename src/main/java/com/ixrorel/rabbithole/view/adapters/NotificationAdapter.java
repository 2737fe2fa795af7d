/*
 * Shows notifications in the same row layout as the bookmark list, with the bookmark icon hidden
 * and the screen name stored in the type view. Each row loads its image asynchronously, and the
 * tag holds the current model so that a late bitmap never lands on a recycled row. A tap on the
 * main layout logs an event and branches on the screen name. "assetInfo" and "seriesInfo" open the
 * detail screen as video or series, "channelInfo" opens ChannelInfoActivity, and "url" opens
 * InternalWebViewActivity. Any other screen name only logs the event.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.NotificationModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.Activities.ChannelInfoActivity;
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

public static String TAG = "NotificationAdapter";
private List<NotificationModel> notificationList;
private Context context;
/**
 * Assigned in the constructor from the Universal Image Loader singleton.
 */
ImageLoader imageLoader;

public NotificationAdapter(List<NotificationModel> notificationList, Context context) {
    imageLoader = ImageLoader.getInstance();
    this.notificationList = notificationList;
    this.context = context;
}

@Override
public int getItemCount() {
    return notificationList.size();
}

@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_inflate_notifications, parent, false);
    final ViewHolder viewHolder = new ViewHolder(v);
    return viewHolder;
}

@SuppressWarnings("deprecation")
@Override
public void onBindViewHolder(final ViewHolder holder, int position) {
    final NotificationModel notificationModel = notificationList.get(position);
    holder.title.setText(notificationModel.getTitle());
    holder.description.setText(notificationModel.getDescription());
    // The type view shows the screen name, which also selects the tap target.
    holder.tvtype.setText(notificationModel.getScreenName());
    // Notifications have no bookmark, so the icon from the shared layout is hidden.
    holder.bookmark.setVisibility(View.GONE);
    holder.genery.setText(notificationModel.getId());
    // Clearing the background and tagging with this model prepare the identity check in the load
    // listener.
    holder.imageView.setBackgroundDrawable(null);
    holder.imageView.setTag(notificationModel);
    imageLoader.loadImage(notificationModel.getImage(), new SimpleImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            super.onLoadingComplete(imageUri, view, loadedImage);
            // A bitmap that finishes after the holder was rebound to another notification is
            // dropped.
            if (holder.imageView.getTag() != notificationModel) {
                return;
            }
            holder.imageView.setBackgroundDrawable(new BitmapDrawable(loadedImage));

        }
    });

    // The listener goes on the llMain layout, so only taps inside it navigate.
    holder.llmain.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The event passes an empty second argument and the screen name as the third.
            UtilDeclarartions.createFirebaseEvent(context, notificationModel.getTitle(), "", notificationModel.getScreenName());
            // Details open in the program's detail screen (MainActivity's detail destination).
            if (notificationModel.getScreenName().equals("assetInfo")) {
                Bundle contentdetails = new Bundle();
                // For assetInfo and seriesInfo the id must parse as an int, e.g. "42"; for
                // channelInfo it is passed on as a string.
                contentdetails.putInt("video_id", Integer.parseInt(notificationModel.getId()));
                contentdetails.putString("type", "video");
                UtilDeclarartions.openProgramScreen(context, R.id.detailFragment, contentdetails);
            } else if (notificationModel.getScreenName().equals("seriesInfo")) {
                Bundle contentdetails = new Bundle();
                contentdetails.putInt("video_id", Integer.parseInt(notificationModel.getId()));
                contentdetails.putString("type", "series");
                UtilDeclarartions.openProgramScreen(context, R.id.detailFragment, contentdetails);
            } else if (notificationModel.getScreenName().equals("channelInfo")) {
                Intent contentdetails = new Intent(context, ChannelInfoActivity.class);
                contentdetails.putExtra("selected_channelID", notificationModel.getId());
                contentdetails.putExtra("screen_type", 1);
                context.startActivity(contentdetails);
            } else if (notificationModel.getScreenName().equals("url")) {
                Intent contentdetails = new Intent(context, InternalWebViewActivity.class);
                contentdetails.putExtra("title", notificationModel.getTitle());
                // The notification's url is handed to the in-app web view together with its title
                // as the screen title.
                contentdetails.putExtra("internal_intent_url", notificationModel.getUrl());
                context.startActivity(contentdetails);
            }
        }
    });

}

/**
 * Inner (non-static) class, so the constructor can use the adapter's context for fonts.
 */
class ViewHolder extends RecyclerView.ViewHolder {
    private TextView title, genery, description, tvtype;
    private ImageView imageView, bookmark;
    private LinearLayout llmain;

    public ViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.tvtitile);
        this.genery = (TextView) itemView.findViewById(R.id.genery);
        this.tvtype = (TextView) itemView.findViewById(R.id.tvtype);
        this.bookmark = (ImageView) itemView.findViewById(R.id.bookmark);
        this.description = (TextView) itemView.findViewById(R.id.tvdescription);
        this.imageView = (ImageView) itemView.findViewById(R.id.img_notification);
        this.llmain = (LinearLayout) itemView.findViewById(R.id.llMain);
        UtilDeclarartions.setFont(title, 5, context);
        UtilDeclarartions.setFont(description, 4, context);
    }
}
}
