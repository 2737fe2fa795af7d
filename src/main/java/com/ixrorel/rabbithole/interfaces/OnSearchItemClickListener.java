/*
 * Callback contract for reacting to a tapped search result, handed its DetailsModel.
 */
package com.ixrorel.rabbithole.interfaces;

import com.ixrorel.rabbithole.Model.DetailsModel;

public interface OnSearchItemClickListener {
    void onSearchItemClick(DetailsModel detailsModel);
}
