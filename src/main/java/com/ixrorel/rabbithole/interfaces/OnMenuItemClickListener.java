/*
 * Callback contract for reacting to a tapped menu entry, handed its MenuModel.
 */
package com.ixrorel.rabbithole.interfaces;

import com.ixrorel.rabbithole.Model.MenuModel;

public interface OnMenuItemClickListener {
    void onMenuItemClick(MenuModel menuModel);
}
