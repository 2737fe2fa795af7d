/*
 * Maps each ContentViewType to a pixel size for a content card, returned as a raw Pair of width
 * then height, both boxed Float. Banner types take the full screen width; the others take both
 * sides from sdp dimension resources.
 */
package com.ixrorel.rabbithole.utilities;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import com.ixrorel.rabbithole.R;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ContentViewTypeKt {
    public static final Pair size(Context $this$size, ContentViewType type) {
        Intrinsics.checkNotNullParameter($this$size, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        float width;
        float height;
        if (Intrinsics.areEqual(type, ContentViewType.BannerCallToAction.INSTANCE) || Intrinsics.areEqual(type, ContentViewType.Banner.INSTANCE)) {
            width = (float)$this$size.getResources().getDisplayMetrics().widthPixels;
            // getDimension returns pixels for the current display as a float, so the same resource
            // gives different numbers on different densities.
            height = $this$size.getResources().getDimension(R.dimen._200sdp);
            return new Pair(width, height);
        } else if (Intrinsics.areEqual(type, ContentViewType.HorizontalLarge.INSTANCE)) {
            width = $this$size.getResources().getDimension(R.dimen._200sdp);
            height = $this$size.getResources().getDimension(R.dimen._160sdp);
            return new Pair(width, height);
        } else if (Intrinsics.areEqual(type, ContentViewType.HorizontalSmall.INSTANCE)) {
            width = $this$size.getResources().getDimension(R.dimen._160sdp);
            height = $this$size.getResources().getDimension(R.dimen._120sdp);
            return new Pair(width, height);
        } else if (Intrinsics.areEqual(type, ContentViewType.Vertical.INSTANCE)) {
            width = $this$size.getResources().getDimension(R.dimen._120sdp);
            height = $this$size.getResources().getDimension(R.dimen._190sdp);
            return new Pair(width, height);
        } else {
            // Any type not matched above, such as a newly added ContentViewType subtype, throws
            // here, so each new type needs its own branch.
            throw new NoWhenBranchMatchedException();
        }
    }
}
