/*
 * Callback for full-screen mode changes, carrying no arguments.
 */
package com.ixrorel.rabbithole.Fragment;

public interface OnFullScreenChangeListener {
    public void onChangeListener();
}
