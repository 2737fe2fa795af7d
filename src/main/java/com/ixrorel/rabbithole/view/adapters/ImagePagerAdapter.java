/*
 * Supplies the pages of a ViewPager banner, one per VODResponse, each showing the response's image
 * as the page background. instantiateItem inflates a page, starts an asynchronous image load, adds
 * the page to the container and attaches a click handler; destroyItem removes the page again. When
 * online, a click routes by the item's redirect name: assets and series open DetailsInfoActivity,
 * channels open ChannelInfoActivity, and ads do nothing.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.VODResponse;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.Activities.ChannelInfoActivity;
import com.ixrorel.rabbithole.view.Activities.DetailsInfoActivity;
import com.ixrorel.rabbithole.view.fragments.VODFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    ArrayList<VODResponse> mImages;
    Context context;
    ImageLoader imageLoader = ImageLoader.getInstance();
    VODFragment mFragment;

    public ImagePagerAdapter(Context context, ArrayList<VODResponse> mImageResources) {
        this.mImages = mImageResources;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page View itself as the key object.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_pager_image, container, false);

        final ImageView mImageView = (ImageView) itemView.findViewById(R.id.image);
        mImageView.setTag(position);
        // loadImage is not bound to a view, so the callback writes into the ImageView captured for
        // this page whenever the bitmap arrives.
        imageLoader.loadImage(mImages.get(position).getImageUrl(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                mImageView.setBackgroundDrawable(new BitmapDrawable(loadedImage));
            }
        });


        // The page must be added to the container here, because the pager only keeps the returned
        // key and does not attach the view itself.
        container.addView(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilDeclarartions.isOnline(context)) {

                    // getRedirectName must not be null, since equals is called on it. Any value
                    // other than the four handled makes the click do nothing.
                    String category = mImages.get(position).getRedirectName();
                    if (category.equals("ad")) {
                        // ads have no detail screen

                    } else if (category.equals("asset")) {

                        // Assets pass their asset id with series_id "true", and series pass their
                        // series id with "false"; DetailsInfoActivity receives either id under
                        // selected_assetID.
                        Intent contentdetails = new Intent(context, DetailsInfoActivity.class);
                        contentdetails.putExtra("selected_assetID", mImages.get(position).getData().getAssetId());
                        contentdetails.putExtra("series_id", "true");

                        context.startActivity(contentdetails);
                    } else if(category.equals("series")){
                        Intent contentdetails = new Intent(context, DetailsInfoActivity.class);
                        contentdetails.putExtra("selected_assetID", mImages.get(position).getData().getSeriesId());
                        contentdetails.putExtra("series_id", "false");

                        context.startActivity(contentdetails);
                    }else if(category.equals("channel")){
                        Intent contentdetails = new Intent(context, ChannelInfoActivity.class);
                        contentdetails.putExtra("selected_channelID", mImages.get(position).getData().getChannelId());

                        context.startActivity(contentdetails);
                    }

                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
                }
            }
        });
        return itemView;

    }

    /**
     * Removes the same View that instantiateItem added, which is the object handed back here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }


    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null here, with an empty restoreState, means no pager state is kept; pages are
     * rebuilt from mImages when needed.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
