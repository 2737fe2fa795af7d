/*
 * Shows search results as cards with a title, year, image and a premium badge for content that is
 * not free. onBindViewHolder writes each item's type and id into TextViews, and the click listener
 * set in the holder reads them back. A type of exactly "channel" opens ChannelInfoActivity with
 * the id. Any other type opens DetailsInfoActivity with the id as the asset and the type text as
 * series_id.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.SingleItemModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.Activities.ChannelInfoActivity;
import com.ixrorel.rabbithole.view.Activities.DetailsInfoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SingleItemRowHolder> {

private ArrayList<SingleItemModel> itemsList;
private Context mContext;
ImageLoader imageLoader = ImageLoader.getInstance();
String TAG = "SectionList";

public SearchAdapter(Context context, ArrayList<SingleItemModel> itemsList) {
    this.itemsList = itemsList;
    this.mContext = context;
}

@Override
public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_search_card, null);
    SingleItemRowHolder mh = new SingleItemRowHolder(v);
    return mh;
}

@Override
public void onBindViewHolder(final SingleItemRowHolder holder, int i) {
    SingleItemModel singleItem = itemsList.get(i);
    holder.tvTitle.setText(singleItem.getName());
    holder.type.setText(singleItem.getType());
    holder.year_title.setText(singleItem.getYear());
    holder.ssid.setText(singleItem.getId());
    // displayImage is given the ImageView wrapper, so the loader tracks the load per view instead
    // of relying on a tag check.
    ImageAware imageAware = new ImageViewAware(holder.itemImage, false);
    imageLoader.displayImage(singleItem.getUrl(), imageAware);
    // Free items hide the badge; other items show it and bring it to the front so it draws above
    // the image.
    if (singleItem.isFreeContent()) {
        holder.ivPremium.setVisibility(View.GONE);
    } else {
        holder.ivPremium.setVisibility(View.VISIBLE);
        holder.ivPremium.bringToFront();
    }
}

@Override
public int getItemCount() {
    // A null list counts as zero rows.
    return (null != itemsList ? itemsList.size() : 0);
}

public class SingleItemRowHolder extends RecyclerView.ViewHolder {

    protected TextView tvTitle, type, ssid, year_title;
    protected ImageView itemImage, ivPremium;

    public SingleItemRowHolder(View view) {
        super(view);
        this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        // Although bound to R.id.Title_year, this view holds the item's type, which onClick
        // compares with "channel".
        this.type = (TextView) view.findViewById(R.id.Title_year);
        this.year_title = (TextView) view.findViewById(R.id.year);
        this.ssid = (TextView) view.findViewById(R.id.Title_ssid);
        this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
        this.ivPremium = (ImageView) view.findViewById(R.id.ivPremium);
        UtilDeclarartions.setFont(tvTitle, 4, mContext);
        UtilDeclarartions.setFont(year_title, 4, mContext);
        // The listener is set once per holder and reads the texts at click time, so it follows
        // whatever item the holder was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilDeclarartions.createFirebaseEvent(mContext, tvTitle.getText().toString(), ssid.getText().toString(), "");
                if (type.getText().toString().equals("channel")) {
                    Intent channelActivity = new Intent(mContext, ChannelInfoActivity.class);
                    channelActivity.putExtra("selected_channelID", ssid.getText().toString());
                    channelActivity.putExtra("screen_type", 1);
                    mContext.startActivity(channelActivity);
                } else {
                    Intent contentdetails = new Intent(mContext, DetailsInfoActivity.class);
                    contentdetails.putExtra("selected_assetID", ssid.getText().toString());
                    contentdetails.putExtra("screen_type", 1);
                    // series_id receives the type text, not an id.
                    contentdetails.putExtra("series_id", type.getText().toString());
                    mContext.startActivity(contentdetails);
                }
            }
        });
    }

}

}
