/*
 * Shows a list of MorelikethisModel entries as RecyclerView cards, each with a title, year and
 * duration, genres, a description, an asset id, a poster and a badge. onCreateViewHolder inflates
 * one morelike_items card, and the ViewHolder sets its fonts and click listener once.
 * onBindViewHolder then fills that card for each position and starts an asynchronous poster load.
 * The click handler reads the asset id back from the card's own TextView, so the bound text is
 * what ties a recycled card to the episode it opens. The series id given to the constructor is
 * sent with every opened episode.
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
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.MorelikethisModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.Activities.SeasonsInfoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class SeasonsAdapter extends RecyclerView.Adapter<SeasonsAdapter.ViewHolder> {
    public static String TAG = "SeasonsAdapter";
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Fixed for the adapter's lifetime and passed as the series_id extra for every card, whichever
     * position was clicked.
     */
    String seriesId;
    /**
     * Read by position in onBindViewHolder, and its size is the item count, so it must not be
     * null.
     */
    List<MorelikethisModel> crowedSources;
    private Context context;

    public SeasonsAdapter(Context ctx, List<MorelikethisModel> sourses, String seriesID) {
        this.crowedSources = sourses;
        this.context = ctx;
        this.seriesId = seriesID;
    }


    @Override
    public SeasonsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the card get layout params from the
        // RecyclerView without being attached, since RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.morelike_items, parent, false);
        SeasonsAdapter.ViewHolder viewHolder = new SeasonsAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SeasonsAdapter.ViewHolder holder, int position) {

        MorelikethisModel crowedSource = crowedSources.get(position);

        holder.tvtitle.setText(crowedSource.getTitle());
        // A non-empty duration gets a label: year "2019" and duration "45m" give "2019  Duration:
        // 45m". An empty duration gives the year followed by a single space.
        if (crowedSource.getDuration().length() > 0) {
            holder.tvduration.setText(crowedSource.getYearofrelease() + "  Duration: " + crowedSource.getDuration());
        } else {
            holder.tvduration.setText(crowedSource.getYearofrelease() + " " + crowedSource.getDuration());
        }
        // Commas become slashes for display, so "Drama,Comedy" is shown as "Drama/Comedy".
        String gener = crowedSource.getGener().replaceAll(",", "/");
        holder.tvyear.setText(gener);
        holder.tvdescription.setText(crowedSource.getDesription());
        holder.tvid.setText(crowedSource.getAssetID());

        // The URI is stored as the view's tag before the load starts, so the callback can tell
        // whether this holder has since been bound to another item.
        final String posterUri = crowedSource.getPosterImage();
        holder.imageView.setTag(posterUri);
        imageLoader.loadImage(posterUri, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                // This is a reference comparison. The bitmap is applied only while the tag is
                // still the same String object stored by this bind, so a finished load for an
                // earlier item is dropped.
                if (holder.imageView.getTag() == posterUri) {
                    holder.imageView.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                }
            }

        });
        // The badge is hidden when isPremium() is true and shown otherwise. bringToFront keeps it
        // drawn above the poster.
        if (crowedSource.isPremium()) {
            holder.ivPremium.setVisibility(View.GONE);
        } else {
            holder.ivPremium.setVisibility(View.VISIBLE);
            holder.ivPremium.bringToFront();
        }
    }

    @Override
    public int getItemCount() {
        return crowedSources.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvdescription, tvduration, tvyear, tvtitle, tvid;
        ImageView imageView, ivPremium;

        public ViewHolder(View itemView) {
            super(itemView);
            tvdescription = (TextView) itemView.findViewById(R.id.tvdescription);
            tvduration = (TextView) itemView.findViewById(R.id.tvduration);
            tvyear = (TextView) itemView.findViewById(R.id.tvyear);
            tvtitle = (TextView) itemView.findViewById(R.id.tvtitle);
            tvid = (TextView) itemView.findViewById(R.id.tvassetID);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            ivPremium = (ImageView) itemView.findViewById(R.id.ivPremium);
            //Set Fonts
            UtilDeclarartions.setFont(tvdescription, 4, context);
            UtilDeclarartions.setFont(tvduration, 4, context);
            UtilDeclarartions.setFont(tvyear, 4, context);
            UtilDeclarartions.setFont(tvtitle, 4, context);
            UtilDeclarartions.setFont(tvid, 4, context);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When offline, no event is logged and nothing opens; only a short toast is
                    // shown.
                    if (UtilDeclarartions.isOnline(context)) {
                        // The asset id comes from tvid's current text, which the latest bind set
                        // for this card.
                        UtilDeclarartions.createFirebaseEvent(context,"Episode",tvid.getText().toString(),"");
                        Intent contentdetails = new Intent(context, SeasonsInfoActivity.class);
                        contentdetails.putExtra("selected_assetID", tvid.getText().toString());
                        contentdetails.putExtra("series_id", seriesId);
                        // Needed because the context may not be an Activity, and starting an
                        // activity from a non-Activity context requires a new task.
                        contentdetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(contentdetails);

                    } else {
                        Toast.makeText(context, context.getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
