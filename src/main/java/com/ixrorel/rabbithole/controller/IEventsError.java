/*
 * Callback contract for reporting an IOException raised while loading.
 */
package com.ixrorel.rabbithole.controller;

import java.io.IOException;

public interface IEventsError {

    void onLoadError(IOException e);

}
