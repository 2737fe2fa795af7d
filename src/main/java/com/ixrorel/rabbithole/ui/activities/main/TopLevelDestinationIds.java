/*
 * Builds the set of navigation destination ids that MainActivity's AppBarConfiguration treats as
 * top level. The singleton is handed to LazyKt.lazy, so invoke runs at most once per activity, on
 * the first read of that lazy. Listing a destination here, including the payment and failure
 * screens, means the toolbar shows no Up arrow there.
 */
package com.ixrorel.rabbithole.ui.activities.main;

import com.ixrorel.rabbithole.R;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopLevelDestinationIds extends Lambda implements Function0 {
    public static final TopLevelDestinationIds INSTANCE = new TopLevelDestinationIds();

    @Override
    public Object invoke() {
        // setOf drops duplicate ids and keeps the listed order.
        return SetsKt.setOf(new Integer[]{R.id.homeFragment,
                R.id.seeAllFragment,
                R.id.liveChannelFragment,
                R.id.detailsFragment,
                R.id.profileFragment,
                R.id.subscriptionPackageFragment,
                R.id.bkashPayFragment,
                R.id.googleInAppPurchaseFragment,
                R.id.gpDobPayFragment,
                R.id.subscriptionFailureFragment});
    }

    public TopLevelDestinationIds() {
        super(0);
    }
}
