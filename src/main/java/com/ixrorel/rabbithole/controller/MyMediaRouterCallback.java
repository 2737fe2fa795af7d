/*
 * Relays MediaRouter route selections to an IMediaRouter held through a weak reference.
 * Registering this callback therefore does not keep that receiver alive, and once it is collected,
 * selections are dropped.
 */
package com.ixrorel.rabbithole.controller;

import androidx.mediarouter.media.MediaRouter;

import java.lang.ref.WeakReference;

public class MyMediaRouterCallback extends MediaRouter.Callback {

    WeakReference<IMediaRouter> routerWeakReference;

    public MyMediaRouterCallback(IMediaRouter routerWeakReference) {
        this.routerWeakReference = new WeakReference<>(routerWeakReference);
    }

    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
        // The base callback runs first, then the target is looked up afresh.
        super.onRouteSelected(router, route);

        IMediaRouter iMediaRouter = routerWeakReference.get();

        if (iMediaRouter != null) {
            iMediaRouter.onRouteSelected(router, route);
        }
    }
}
