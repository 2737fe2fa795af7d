/*
 * Shows a list of channels in a RecyclerView, one row per SubCategoriesResponse.Channels entry.
 * Each row holds a title, description, channel id, a poster thumbnail loaded through the shared
 * Universal Image Loader singleton, and a premium badge. onCreateViewHolder inflates the row, and
 * the holder sets fonts and a click handler once; onBindViewHolder then fills the row for each
 * position. A tap reads the channel id back from the bound TextView. If the device is online, it
 * logs an event and opens ChannelInfoActivity; otherwise it shows a toast.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.SubCategoriesResponse;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.Activities.ChannelInfoActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {
    /**
     * The caller's list is stored, not copied, so any change the caller makes appears only after a
     * RecyclerView notify method is called on this adapter.
     */
    private ArrayList<SubCategoriesResponse.Channels> mChannelList;
    private Context mContext;
    ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    protected LinkedList<Integer> drawableLinkedList;
    String TAG = "ChannelAdapter";

    public ChannelAdapter(Context context, ArrayList<SubCategoriesResponse.Channels> allSampleData) {
        mContext = context;
        mChannelList = allSampleData;
           // Built once and shared by every bind. The app logo stands in while an image loads,
           // when the poster URL is empty and when loading fails. Results are cached in memory and
           // on disk, so a row scrolled back into view can be shown without a new download.
           options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_logo) // resource or drawable
                .showImageForEmptyUri(R.mipmap.ic_logo) // resource or drawable
                .showImageOnFail(R.mipmap.ic_logo) // resource or drawable
               .cacheInMemory(true)
               .cacheOnDisk(true)
               .considerExifParams(true)
                .build();
    }

    @Override
    public int getItemCount() {
        return mChannelList.size();
    }

    @Override
    public long getItemId(int position) {
        // The adapter position is used as the id, so an item's id changes if rows are inserted or
        // removed before it.
        return position;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_channels, viewGroup, false);

        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, final int position) {

        final SubCategoriesResponse.Channels mList = mChannelList.get(position);
        holder.title.setText(mList.getTitle());
        holder.dec.setText(mList.getDescription());
        // The channel id is written into a TextView because the click handler in ChannelViewHolder
        // reads it from there, so a recycled holder opens the channel it was last bound to.
        holder.channelID.setText(mList.getChannelId());

            // displayImage ties the request to the thumbnail view, so the loader can replace it
            // when the holder is rebound; the listener also sets the loaded bitmap on the view.
            imageLoader.displayImage(mList.getPosterImage1(), holder.thumbNail, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    holder.thumbNail.setImageBitmap(loadedImage);
                }
            });

        // Free channels hide the badge. Others show it and move it to the front of its parent's
        // drawing order so sibling views do not cover it.
        if (mList.isFreeContent()){
            holder.ivPremium.setVisibility(View.GONE);
        }else{
            holder.ivPremium.setVisibility(View.VISIBLE);
            holder.ivPremium.bringToFront();
        }




    }

    /**
     * Fades an image in over 500 ms the first time a given URI finishes loading, and shows it
     * without animation after that; a null bitmap is skipped. displayedImages is static, so the
     * record of shown URIs is shared by every instance and grows by one entry per distinct URI.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * A non-static inner class, so the constructor and the click handler can reach the adapter's
     * mContext. Fonts and the click listener are set once per holder, not on each bind.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbNail;
        TextView title;
        TextView dec;
        TextView channelID;
        ImageView ivPremium;


        public ChannelViewHolder(View itemView) {
            super(itemView);
            thumbNail =  itemView.findViewById(R.id.thumbnail);
            title =  itemView.findViewById(R.id.title);
            dec =  itemView.findViewById(R.id.channeldec);
            channelID =itemView.findViewById(R.id.channelID);
            ivPremium =itemView.findViewById(R.id.ivPremium);
            UtilDeclarartions.setFont(title, 4, mContext);
            UtilDeclarartions.setFont(dec, 4, mContext);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked at click time, so the same row can open the channel
                    // or show the no-internet toast depending on the network at that moment.
                    if (UtilDeclarartions.isOnline(mContext)) {
                        UtilDeclarartions.createFirebaseEvent(mContext, title.getText().toString(), channelID.getText().toString(), "");
                        Intent contentdetails = new Intent(mContext, ChannelInfoActivity.class);
                        contentdetails.putExtra("selected_channelID", channelID.getText().toString());
                        // Every launch from this list passes screen_type 0.
                        contentdetails.putExtra("screen_type", 0);
                        mContext.startActivity(contentdetails);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
                    }
                }
            });

        }
    }
}
