/*
 * Callback that MyMediaRouterCallback forwards a selected media route to.
 */
package com.ixrorel.rabbithole.controller;

import androidx.mediarouter.media.MediaRouter;

public interface IMediaRouter {
    void onRouteSelected(MediaRouter mediaRouter, MediaRouter.RouteInfo route);
}
