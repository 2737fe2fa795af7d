/*
 * Backs a ViewPager carousel of VODResponse items. Each page inflates item_pager_vod_image, shows
 * the item's title and body text, and loads its image URL asynchronously through the shared
 * ImageLoader. Tapping a page while online reads the item's redirect name and opens one of two
 * screens. For an asset or a series it opens the detail screen with a numeric id. For a channel it
 * opens ChannelInfoActivity. Each of these records an event, and tapping while offline shows a
 * toast. Pages are added to and removed from the container directly, and each page's view doubles
 * as its key object.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.VODResponse;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.Activities.ChannelInfoActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class VodImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    ImageLoader imageLoader = ImageLoader.getInstance();
    ArrayList<VODResponse> mImages;
    Context context;
    DisplayImageOptions options;

    public VodImagePagerAdapter(Context context,ArrayList<VODResponse> mImageResources) {
        this.mImages = mImageResources;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .showImageForEmptyUri(R.mipmap.ic_logo)
                .showImageOnFail(R.mipmap.ic_logo)
                .showImageOnLoading(R.mipmap.ic_logo)
                .build();
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key, so identity comparison
        // is enough to match a page to its key.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly below;
        // attaching here as well would give the view a parent twice and make addView throw.
        View view = inflater.inflate(R.layout.item_pager_vod_image, container, false);
        final ImageView mImageView = (ImageView) view.findViewById(R.id.vod_image);
        final TextView title = (TextView)view.findViewById(R.id.title);
        final TextView body = (TextView)view.findViewById(R.id.bodyText);

        UtilDeclarartions.setFont(title,1,context);
        UtilDeclarartions.setFont(body,1,context);
        // The load is asynchronous, so the listener sets the bitmap on the page's ImageView only
        // once loading completes; until then the view keeps whatever the layout shows.
        imageLoader.loadImage(mImages.get(position).getImageUrl(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                mImageView.setImageBitmap(loadedImage);
            }
        });
        title.setText(mImages.get(position).getTitleText());
        body.setText(mImages.get(position).getBodyText());
        container.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked when the page is tapped, not when it is created, so a
                // page built offline still works once the device is back online.
                if(UtilDeclarartions.isOnline(context)) {
                    String category = mImages.get(position).getRedirectName();
                    int screentype;
                    // screen_type is 0 when the item carries an asset id and 1 otherwise; it is
                    // only sent in the Channel branch.
                    if(mImages.get(position).getData().getAssetId() != null){
                        screentype=0;
                    }else {
                        screentype=1;
                    }
                    // Redirect names are matched exactly and case-sensitively; a value other than
                    // the four listed leads to no action.
                    if (category.equals("URL")) {
                        // URL redirects are not handled
                    } else if (category.equals("Asset")) {
                        // Details open in the program's detail screen (MainActivity's detail
                        // destination).
                        Bundle contentdetails = new Bundle();
                        // The asset id arrives as a string and is parsed to an int, so a
                        // non-numeric id throws NumberFormatException here; for example "42"
                        // yields video_id 42 with type "video".
                        contentdetails.putInt("video_id", Integer.parseInt(mImages.get(position).getData().getAssetId()));
                        contentdetails.putString("type", "video");
                        UtilDeclarartions.openProgramScreen(context, R.id.detailFragment, contentdetails);
                        UtilDeclarartions.createFirebaseEvent(context, "Image Carousel-" + category, mImages.get(position).getData().getAssetId(), "");
                    } else if (category.equals("Series")) {
                        Bundle contentdetails = new Bundle();
                        // Series reuse the same video_id key as assets; the detail screen tells
                        // them apart by the type value "series".
                        contentdetails.putInt("video_id", Integer.parseInt(mImages.get(position).getData().getSeriesId()));
                        contentdetails.putString("type", "series");
                        UtilDeclarartions.openProgramScreen(context, R.id.detailFragment, contentdetails);
                        UtilDeclarartions.createFirebaseEvent(context, "Image Carousel-" + category, mImages.get(position).getData().getSeriesId(), "");
                    } else if (category.equals("Channel")) {
                        Intent contentdetails = new Intent(context, ChannelInfoActivity.class);
                        // The channel id is passed unparsed, together with the screen_type
                        // computed above.
                        contentdetails.putExtra("selected_channelID", mImages.get(position).getData().getChannelId());
                        contentdetails.putExtra("screen_type", screentype);
                        context.startActivity(contentdetails);
                        UtilDeclarartions.createFirebaseEvent(context, "Image Carousel-" + category, mImages.get(position).getData().getChannelId(), "");
                    }
                }else {
                    Toast.makeText(context, context.getResources().getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object handed back is the view that instantiateItem returned and added, so casting
        // it to View and removing it undoes that add.
        container.removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // No adapter state is saved, and restoreState ignores its input, so pages are always
        // rebuilt from mImages.
        return null;
    }
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

}
