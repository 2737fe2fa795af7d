/*
 * Supplies the Cast framework's settings through getCastOptions, which builds new option objects
 * on every call. It first builds the media options that name ExpandedControlsActivity by its class
 * name, then wraps them in CastOptions together with the receiver id read for the given context.
 */
package com.ixrorel.rabbithole.queue;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.Activities.ExpandedControlsActivity;

import java.util.List;

/**
 * The cast framework's options (named in the manifest, read by CastContext.getSharedInstance): the
 * receiver app the server named (UtilDeclarartions.getCastAppID) and the expanded controls screen.
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // These are built first because CastOptions.Builder takes the finished CastMediaOptions
        // whole.
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();
        return new CastOptions.Builder()
                .setReceiverApplicationId(UtilDeclarartions.getCastAppID(context))
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
