/*
 * A ViewPager adapter that builds a center-cropped, full-size ImageView for each drawable id when
 * the pager asks for that page, and removes it when the pager lets the page go.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * The onboarding pages: one full-page image per drawable id.
 */
public class SlidingImage_Adapter extends PagerAdapter {
    private final ArrayList<Integer> images;
    private final Context context;

    public SlidingImage_Adapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images.get(position));
        // The view has to be added to the container here, because the pager only keeps the
        // returned key.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view frees the page; if the user swipes back, it is rebuilt from its
        // resource id.
        container.removeView((View) object);
    }
}
