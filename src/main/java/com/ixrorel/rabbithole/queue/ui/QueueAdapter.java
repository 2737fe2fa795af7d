/*
 * Shows the shared queue in a RecyclerView, reading the count and each item live from
 * QueueProvider on every bind. Each row gets a title, an image loaded asynchronously, a marker on
 * the current item, and a popup that moves the entry to just after the current one or deletes it.
 * Row taps are forwarded with the row view to an optional EventListener, which can read the
 * MediaItemModel stored in the row's tag. The adapter registers as the provider's data listener so
 * a session end redraws the list.
 */
package com.ixrorel.rabbithole.queue.ui;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.MediaItemModel;
import com.ixrorel.rabbithole.queue.QueueProvider;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.QueueViewHolder> {

    private static final String TAG = "QueueAdapter";
    private static final int PLAY_RESOURCE = R.drawable.ic_play_arrow_grey600_48dp;
    private static final int PAUSE_RESOURCE = R.drawable.ic_pause_grey600_48dp;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    private final QueueProvider mProvider;

   private View.OnClickListener mItemViewOnClickListener;

   private EventListener mEventListener;
    private Context mContext;

    public QueueAdapter(Context context) {
        mContext = context;
        // getInstance may also start QueueService; registering here replaces any listener an
        // earlier adapter set, so only the newest adapter is refreshed by the provider.
        mProvider = QueueProvider.getInstance(context);
        mProvider.setOnQueueDataChangedListener(
                new QueueProvider.OnQueueDataChangedListener() {
                    @Override
                    public void onQueueDataChanged() {
                        QueueAdapter.this.notifyDataSetChanged();

                    }
                });
        // One listener object shared by all rows; it only forwards the tapped view.
        this.mItemViewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag(R.string.queue_tag_item) != null) {
                }
                onItemViewClick(v);
            }

        };
            // Without stable ids, notifyDataSetChanged rebinds every visible row, which the popup
            // actions need after entries move or disappear.
            setHasStableIds(false);
     }

    private void onItemViewClick(View view) {
        if (mEventListener != null) {
            mEventListener.onItemViewClicked(view);
        }
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    @Override
    public QueueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_queue_item, parent, false);
        return new QueueViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final QueueViewHolder viewHolder, final int position) {

        Log.d(TAG, "[upcoming] onBindViewHolder() for position: " + position);
        final MediaInfo item = mProvider.getQueItem(position);
        // Pairs the MediaInfo with its adapter position and stores it in the container's tag,
        // where click receivers can read it.
        final MediaItemModel itemModel = new MediaItemModel(item, position);

        viewHolder.mContainer.setTag(R.string.queue_tag_item, itemModel);

        viewHolder.optionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //creating a popup menu
                PopupMenu popup = new PopupMenu(mContext, viewHolder.optionsView);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.detached_popup_add_to_queue, popup.getMenu());
                //adding click listener
                PopupMenu.OnMenuItemClickListener clickListener = new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Swaps the tapped row with the slot after the current item, only if the
                        // tapped row is not current and that slot exists. Example: six items,
                        // current 2, tapped 5: entries 5 and 3 swap, so the tapped item plays
                        // next. With current 5, 5 + 1 is not below 6 and nothing moves.
                        if (item.getItemId() == R.id.action_play_next) {
                            if (mProvider.getCurrentItemId() != position && mProvider.getCurrentItemId() + 1 < mProvider.getQueCount())
                                mProvider.setMediaList(position, mProvider.getCurrentItemId() + 1);
                        }else if (item.getItemId() == R.id.action_delete) {
                            mProvider.removeItem(position);
                        }
                        // Redraws all rows after either action because indices have shifted;
                        // returning false leaves the event unconsumed.
                        notifyDataSetChanged();
                        return false;
                    }
                };
                popup.setOnMenuItemClickListener(clickListener);
                popup.show();
            }
        });

        viewHolder.mContainer.setOnClickListener(mItemViewOnClickListener);


        if(item != null) {
            MediaMetadata metaData = item.getMetadata();
            viewHolder.mTitleView.setText(metaData.getString(MediaMetadata.KEY_TITLE));
            final String imageUrl = metaData.getImages().get(0).getUrl().toString();
            // Clearing the bitmap and tagging the view with the URL lets a recycled row ignore a
            // late load: the callback draws only if the tag still equals the URL it requested.
            viewHolder.mImageView.setImageBitmap(null);
            viewHolder.mImageView.setTag(imageUrl);
            imageLoader.loadImage(imageUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    if (imageUrl.equals(viewHolder.mImageView.getTag())) {
                        viewHolder.mImageView.setImageBitmap(loadedImage);
                    }
                }
            });
        }

        // Requires the provider to hold a current item; INVISIBLE rather than GONE keeps the
        // marker's space so every row keeps the same layout.
        if(position == mProvider.getCurrentItemId()){
            viewHolder.mCurrentPlay.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mCurrentPlay.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mProvider.getQueCount();
    }

    /**
     * An interface to notify a client when a view is clicked.
     */
    public interface EventListener {
        void onItemViewClicked(View view);
    }

    public static class QueueViewHolder extends RecyclerView.ViewHolder {

        /**
         * Chained so the three constants are 0, 1 and 2.
         */
        static final int CURRENT = 0;
        static final int UPCOMING = CURRENT + 1;
        static final int NONE = UPCOMING + 1;
        private Context mContext;
        public ViewGroup mContainer;
        public TextView mTitleView;
        public ImageView mImageView;
        public View mCurrentPlay;
        public ImageView optionsView;



        /**
         * Looks up the child views once so each bind can reuse them.
         */
        public QueueViewHolder(View v) {
            super(v);
            mContext = v.getContext();
            mContainer = (ViewGroup) v.findViewById(R.id.container);
            mTitleView = (TextView) v.findViewById(R.id.textView1);
            mImageView = (ImageView) v.findViewById(R.id.imageView1);
            optionsView = (ImageView) v.findViewById(R.id.optionsView);
            mCurrentPlay = v.findViewById(R.id.currentPlay);
        }
    }
}
