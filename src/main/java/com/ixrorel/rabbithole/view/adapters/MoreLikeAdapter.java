/*
 * Fills a RecyclerView with "more like this" items from a list of MorelikethisModel. Each row
 * shows title, year and duration, genres, description, a poster and a premium badge. Each bind
 * also writes the model type and asset id into TextViews, and a tap passes those two strings to
 * the AdapterCallback registered through setOnShareClickedListener. Posters are fetched with the
 * shared image loader and applied only if the holder still shows the same model when the load
 * finishes.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.MorelikethisModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class MoreLikeAdapter extends RecyclerView.Adapter<MoreLikeAdapter.ViewHolder> {
    List<MorelikethisModel> crowedSources;
    private Context context;
    public static String TAG = "MoreLikeAdapter";
    /**
     * Stays null until setOnShareClickedListener is called. The click handler calls it without a
     * null check, so it must be set before any row can be tapped.
     */
    private AdapterCallback mAdapterCallback;
    ImageLoader imageLoader = ImageLoader.getInstance();

    public MoreLikeAdapter(Context context, List<MorelikethisModel> crowedSources) {
        this.crowedSources = crowedSources;
        this.context = context;
    }

    public void setOnShareClickedListener(AdapterCallback mCallback) {
        this.mAdapterCallback = mCallback;
    }

    /**
     * Fonts and the click listener are set once when the holder is created; per-item data arrives
     * later in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {

        // Declare View variables
        public TextView tvdescription, tvduration, tvyear, tvtitle, asset_seasons, tvid;
        ImageView imageView, ivPremium;

        public ViewHolder(View itemView) {
            super(itemView);
            tvdescription = (TextView) itemView.findViewById(R.id.tvdescription); // des
            tvduration = (TextView) itemView.findViewById(R.id.tvduration); // time
            tvyear = (TextView) itemView.findViewById(R.id.tvyear);
            tvtitle = (TextView) itemView.findViewById(R.id.tvtitle); // title
            asset_seasons = (TextView) itemView.findViewById(R.id.asset_seasons); // model/asset
            tvid = (TextView) itemView.findViewById(R.id.tvassetID); // id
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            ivPremium =itemView.findViewById(R.id.ivPremium);
            UtilDeclarartions.setFont(tvdescription, 4, context);
            UtilDeclarartions.setFont(tvyear, 4, context);
            UtilDeclarartions.setFont(tvduration, 4, context);
            UtilDeclarartions.setFont(tvtitle, 4, context);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The two strings come from the TextViews filled in onBindViewHolder, so
                        // the callback receives the model type and asset id of the item this
                        // holder was last bound to.
                        mAdapterCallback.onMethodCallback(asset_seasons.getText().toString(), tvid.getText().toString());
                    } catch (ClassCastException exception) {
                        exception.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public MoreLikeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.morelike_items,
                parent,
                false);

        // Now simply return a new object
        ViewHolder viewHolder = new MoreLikeAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Get the current datasource
        final MorelikethisModel crowedSource = crowedSources.get(position);

        // If any getter returns null, such as getGener() before replaceAll, binding stops there
        // and the remaining views keep whatever a previous bind put in them.
        try {
            // And set the properties for the views using the data source.
            holder.tvtitle.setText(crowedSource.getTitle());
            holder.asset_seasons.setText(crowedSource.getModel_type());
            holder.tvid.setText(crowedSource.getAssetID());
            // Year and duration share one view, so values "2019" and "45m" become "2019  Duration:
            // 45m".
            holder.tvduration.setText(crowedSource.getYearofrelease() + "  Duration: " + crowedSource.getDuration());

            // Comma-separated genres are shown slash-separated, so "Drama,Comedy" becomes
            // "Drama/Comedy".
            String gener = crowedSource.getGener().replaceAll(",", "/");

            holder.tvyear.setText(gener);
            holder.tvdescription.setText(crowedSource.getDesription());


            // The model is stored as the tag so the load callback can tell whether this holder has
            // been rebound in the meantime.
            holder.imageView.setTag(crowedSource);
            imageLoader.loadImage(crowedSource.getPosterImage(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // This is an identity check. If the holder was recycled for another item
                    // before this poster arrived, the tag now holds a different model and the old
                    // bitmap is dropped; for example, item 3's load finishing after the holder
                    // shows item 10 has no effect.
                    if (holder.imageView.getTag() != crowedSource) {
                        return;
                    }
                    holder.imageView.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                }
            });

            Log.d(TAG, "onBindViewHolder: "+crowedSource.getTitle());
            Log.d(TAG, "onBindViewHolder: "+crowedSource.isPremium());
            // The badge is hidden when isPremium() returns true and shown otherwise; bringToFront
            // raises it in its parent's drawing order.
            if (crowedSource.isPremium()){
                holder.ivPremium.setVisibility(View.GONE);
            }else{
                holder.ivPremium.setVisibility(View.VISIBLE);
                holder.ivPremium.bringToFront();
            }


        }catch (NullPointerException e){

        }

    }

    @Override
    public int getItemCount() {
        return this.crowedSources.size();
    }

    /**
     * Receives row taps. assetType is the text bound from getModel_type(), and assetID is the text
     * bound from getAssetID().
     */
    public interface AdapterCallback {
        void onMethodCallback(String assetType, String assetID);
    }
}
