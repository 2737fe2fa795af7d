/*
 * Two content categories: live channels are 1, on-demand videos 2.
 */
package com.ixrorel.ott.adwize.adwizeInterfaces;

public class ContentCategories {
	public static final int LIVE_TV_CHANNEL = 1;
    public static final int ON_DEMAND_VIDEO = 2;
}
