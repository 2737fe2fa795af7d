/*
 * Before each request continues down the OkHttp chain, the device's online state is read through
 * DeviceInfoUtils using the stored application context. When the device is offline the request
 * never reaches the network, and the failure carries a localized message from the app's string
 * resources.
 */
package com.ixrorel.rabbithole.data.remote.middleware;

import android.content.Context;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.utilities.middleware.ConnectivityInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import device.DeviceInfoUtils;

/**
 * This interceptor fails the call with an IOException if there is no internet connection
 */
public final class ConnectivityInterceptorImpl implements ConnectivityInterceptor {

    private final Context appContext;

    public ConnectivityInterceptorImpl(Context context) {
        // The application context is kept instead of the passed one, so an interceptor that
        // outlives an activity does not hold on to that activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // Throwing IOException rather than returning a response sends the call down OkHttp's
        // normal failure path, so callers see it as an ordinary network error.
        if (!DeviceInfoUtils.isOnline(appContext))
            throw new IOException(appContext.getString(R.string.txt_internet_connection));
        else
            return chain.proceed(chain.request());

    }

}
