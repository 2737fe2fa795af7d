/*
 * Lists MorelikethisModel entries as cards for a "see all" view. Each card shows a title, a model
 * type, a year and duration, genres, a description, an id, a poster and a badge. onBindViewHolder
 * fills one card and starts an asynchronous poster load that applies only if the card still shows
 * the same poster URI. The click listener set up in the ViewHolder opens the details screen using
 * the id and model type bound into the card's TextViews. Unlike the seasons list, clicking does
 * not check for a connection.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.MorelikethisModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.Activities.DetailsInfoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class SeeallAdapter extends RecyclerView.Adapter<SeeallAdapter.ViewHolder> {
    public static String TAG = "MoreLikeAdapter";
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Read by position, and its size is the item count, so it must not be null.
     */
    List<MorelikethisModel> crowedSources;
    private Context context;

    public SeeallAdapter(Context ctx, List<MorelikethisModel> sourses) {
        this.crowedSources = sourses;
        this.context = ctx;
    }


    @Override
    public SeeallAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.morelike_items, parent, false);
        SeeallAdapter.ViewHolder viewHolder = new SeeallAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SeeallAdapter.ViewHolder holder, int position) {

        MorelikethisModel crowedSource = crowedSources.get(position);
        // A NullPointerException from any getter or view here ends binding for this card without
        // an error. Views not yet set keep whatever the recycled holder showed before.
        try {
            holder.tvtitle.setText(crowedSource.getTitle());
            // The model type is shown here and is later sent as the series_id extra when the card
            // is clicked.
            holder.asset_seasons.setText(crowedSource.getModel_type());
            // Always joined with one space, so an empty duration leaves a trailing space after the
            // year.
            holder.tvduration.setText(crowedSource.getYearofrelease() + " " + crowedSource.getDuration());
            // A null genre list shows empty text. Otherwise commas become slashes, so
            // "Action,Drama" becomes "Action/Drama".
            String gener = crowedSource.getGener() == null ? null : crowedSource.getGener().replaceAll(",", "/");
            holder.tvyear.setText(gener);
            holder.tvdescription.setText(crowedSource.getDesription());
            holder.tvid.setText(crowedSource.getAssetID());


            // The poster URI is stored as a tag so the loader callback can check whether the
            // holder was rebound meanwhile.
            holder.imageView.setTag(crowedSource.getPosterImage());
            imageLoader.loadImage(crowedSource.getPosterImage(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // Compared with equals, so a result counts as current whenever the loaded URI
                    // has the same text as the tag. A result for an earlier item is ignored.
                    if (imageUri != null && imageUri.equals(holder.imageView.getTag())) {
                        holder.imageView.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                    }
                }
            });
            // The badge is hidden when isPremium() is true and shown above the poster otherwise.
            if (crowedSource.isPremium()) {
                holder.ivPremium.setVisibility(View.GONE);
            } else {
                holder.ivPremium.setVisibility(View.VISIBLE);
                holder.ivPremium.bringToFront();
            }
        } catch (NullPointerException ex) {

        }
    }

    @Override
    public int getItemCount() {
        return crowedSources.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvdescription, tvduration, tvyear, tvtitle, asset_seasons, tvid;
        ImageView imageView, ivPremium;

        public ViewHolder(View itemView) {
            super(itemView);
            tvdescription = (TextView) itemView.findViewById(R.id.tvdescription);
            tvduration = (TextView) itemView.findViewById(R.id.tvduration);
            tvyear = (TextView) itemView.findViewById(R.id.tvyear);
            tvtitle = (TextView) itemView.findViewById(R.id.tvtitle);
            asset_seasons = (TextView) itemView.findViewById(R.id.asset_seasons);
            tvid = (TextView) itemView.findViewById(R.id.tvassetID);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            ivPremium = (ImageView) itemView.findViewById(R.id.ivPremium);

            UtilDeclarartions.setFont(tvdescription, 4, context);
            UtilDeclarartions.setFont(tvyear, 4, context);
            UtilDeclarartions.setFont(tvduration, 4, context);
            UtilDeclarartions.setFont(tvtitle, 4, context);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both extras come from the card's own text: the id from tvid and series_id
                    // from the model type shown in asset_seasons.
                    Intent contentdetails = new Intent(context, DetailsInfoActivity.class);
                    contentdetails.putExtra("selected_assetID", tvid.getText().toString());
                    contentdetails.putExtra("series_id", asset_seasons.getText().toString());
                    // Needed because the context may not be an Activity, and starting an activity
                    // from a non-Activity context requires a new task.
                    contentdetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(contentdetails);
                }
            });
        }
    }


}
