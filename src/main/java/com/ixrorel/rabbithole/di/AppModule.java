/*
 * Holds the factory methods for app-wide objects, reached through the single INSTANCE. The
 * generated Provider classes call these methods and pass in objects made by other methods here.
 * For example, Gson and SharedPref feed provideUserFactory, and GoogleSignInOptions feeds
 * provideGoogleSignInClient, whose client feeds provideGoogleSigningTaskContract. This class keeps
 * no cached instances, so how many objects exist depends on how the injection graph calls it.
 */
package com.ixrorel.rabbithole.di;

import android.content.Context;

import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.util.FileReader;
import com.ixrorel.rabbithole.util.FirebaseAnalyticsEmitter;
import com.ixrorel.rabbithole.util.SharedPref;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.util.billing.BillingClientLifecycle;
import com.ixrorel.rabbithole.utilities.task.GoogleSigningTaskContract;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

import device.DeviceInfoUtils;

public final class AppModule {
    /**
     * The single shared instance; the private constructor keeps it the only one, and every
     * generated factory calls through it.
     */
    public static final AppModule INSTANCE = new AppModule();
    
    private AppModule() {
        super();
    }
    
    public final RabbitHole provideApplication(Context context) {
        // The cast assumes the injected Context is the RabbitHole application object itself; any
        // other Context throws ClassCastException here.
        return (RabbitHole) context;
    }
    
    public final FileReader provideFileReader(Context context) {
        return new FileReader(context);
    }
    
    public final CallbackManager provideFacebookCallbackManager() {
        return new CallbackManagerImpl();
    }
    
    public final int provideDeviceType(Context context) {
        // Maps the device kind to a numeric code: a TV device yields 11, and anything else, such
        // as a phone, yields 2.
        return DeviceInfoUtils.isTvDevice(context) ? 11 : 2;
    }
    
    public final SharedPref provideSharedPref(Context context) {
        return new SharedPref(context);
    }
    
    public final Gson provideGson() {
        // serializeNulls makes Gson write null fields out explicitly instead of dropping them, so
        // the JSON it produces keeps every key.
        return new GsonBuilder().serializeNulls().create();
    }
    
    public final UserFactory provideUserFactory(SharedPref sharedPref, Gson gson) {
        return new UserFactory(sharedPref, gson);
    }
    
    public final GoogleSigningTaskContract provideGoogleSigningTaskContract(GoogleSignInClient client) {
        return new GoogleSigningTaskContract(client);
    }
    
    public final FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
    
    public final FirebaseAnalyticsEmitter provideAnalyticsEmitter(FirebaseAnalytics analytics) {
        return new FirebaseAnalyticsEmitter(analytics);
    }
    
    public final GoogleSignInClient provideGoogleSignInClient(Context context, GoogleSignInOptions gso) {
        return GoogleSignIn.getClient(context, gso);
    }
    
    public final GoogleSignInOptions provideGoogleSignInOptions() {
        // Starts from the default sign-in configuration and also asks for the account's email and
        // basic profile.
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestProfile().build();
    }
    
    public final BillingClientLifecycle provideBillingClientLifecycle(RabbitHole application) {
        // The lifecycle comes from its companion getInstance accessor rather than a constructor,
        // so repeated calls go through that accessor.
        return BillingClientLifecycle.Companion.getInstance(application);
    }
}
