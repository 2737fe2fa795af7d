package com.ixrorel.rabbithole.utilities;

import android.content.Context;

import androidx.fragment.app.x_2;

import com.ixrorel.rabbithole.R;

import pairs.QueryPair;

import intrinsics.Checks;

public final class ContentViewTypeKt {
    /**
     * Returns width and height in pixels. Banner types span the full screen width. Any other type
     * throws.
     */
    public static final QueryPair size(Context $this$size, ContentViewType type) {
        Checks.checkNotNullParameter($this$size, "<this>");
        Checks.checkNotNullParameter(type, "type");
        float width;
        float height;
        if (Checks.areEqual(type, ContentViewType.BannerCallToAction.INSTANCE) || Checks.areEqual(type, ContentViewType.Banner.INSTANCE)) {
            width = (float)$this$size.getResources().getDisplayMetrics().widthPixels;
            height = $this$size.getResources().getDimension(R.dimen._200sdp);
            return new QueryPair(width, height);
        } else if (Checks.areEqual(type, ContentViewType.HorizontalLarge.INSTANCE)) {
            width = $this$size.getResources().getDimension(R.dimen._200sdp);
            height = $this$size.getResources().getDimension(R.dimen._160sdp);
            return new QueryPair(width, height);
        } else if (Checks.areEqual(type, ContentViewType.HorizontalSmall.INSTANCE)) {
            width = $this$size.getResources().getDimension(R.dimen._160sdp);
            height = $this$size.getResources().getDimension(R.dimen._120sdp);
            return new QueryPair(width, height);
        } else if (Checks.areEqual(type, ContentViewType.Vertical.INSTANCE)) {
            width = $this$size.getResources().getDimension(R.dimen._120sdp);
            height = $this$size.getResources().getDimension(R.dimen._190sdp);
            return new QueryPair(width, height);
        } else {
            throw new x_2();
        }
    }
}
