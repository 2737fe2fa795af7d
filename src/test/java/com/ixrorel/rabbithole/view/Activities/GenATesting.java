package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.testing.StubBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.ixrorel.rabbithole.model.RestServiceModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;

import backend.Backend;
import retrofit2.Retrofit;

/**
 * The host's part for the oldest version's screens (view.*): the stand-in backend's eco API as
 * their server, Retrofit delivering their callbacks on the main thread as on a device, and the
 * app theme.
 */
final class GenATesting {
    private GenATesting() {
    }

    static Backend backend() {
        Backend backend = StubBackend.get();
        System.setProperty("rabbithole.ecoBaseUrl", backend.baseUrl() + "eco/");
        androidRetrofit();
        return backend;
    }

    /**
     * Retrofit picks its Android platform (callbacks posted to the main looper) only when the VM
     * says it is Dalvik; these screens' callbacks touch their views, so they need it. The tests
     * using this run in their own sandbox (@Config(instrumentedPackages)), so the choice, made once
     * per sandbox, reaches no other test.
     */
    private static void androidRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private static RestfulServiceV2 api() {
        return UtilDeclarartions.getClient(RuntimeEnvironment.getApplication()).create(RestfulServiceV2.class);
    }

    private static String eco() {
        return UtilDeclarartions.GetEcoID(RuntimeEnvironment.getApplication());
    }

    /** Makes an account through the eco API's own routes (OTP, then registration). */
    static void register(Backend backend, String mobile, String password) throws IOException {
        HashMap<String, Object> ask = new HashMap<>();
        ask.put("mobile", mobile);
        ask.put("flag", 0);
        assertEquals(200, api().generateOTP(eco(), ask).execute().code());
        HashMap<String, Object> verify = new HashMap<>();
        verify.put("mobile", mobile);
        verify.put("otp", backend.lastOtp(mobile));
        assertEquals(200, api().verifyOTP(eco(), verify).execute().code());
        Map<String, Object> account = new HashMap<>();
        account.put("mobile", mobile);
        account.put("password", password);
        account.put("name", "Test user");
        account.put("socialNetworkId", 1);
        assertEquals(200, api().registration(eco(), account).execute().code());
    }

    /** Logs in through the eco API; the answer, or null when the server refuses. */
    static RestServiceModel login(String mobile, String password) throws IOException {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("password", password);
        return api().Login(eco(), body).execute().body();
    }

    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.share_data_name), Context.MODE_PRIVATE);
    }

    /** Starts the screen with the app's theme and runs it to resumed. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controller.get().setTheme(R.style.Theme_Rabbithole);
        return controller.setup().get();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the screen");
            }
            // Lets the clock run a frame, so views are laid out as answers arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, waiting for it. */
    static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Where NavController reads an explicit deep link (NavDeepLinkBuilder) from the intent. */
    private static final String DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds";
    private static final String DEEP_LINK_EXTRAS = "android-support-nav:controller:deepLinkExtras";

    /** Asserts the intent opens MainActivity at the given destination of the phone graph; returns its arguments. */
    static Bundle assertProgramScreen(Intent intent, int destination) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        int[] ids = intent.getIntArrayExtra(DEEP_LINK_IDS);
        assertNotNull("no deep link into the phone graph", ids);
        assertEquals(destination, ids[ids.length - 1]);
        Bundle args = intent.getBundleExtra(DEEP_LINK_EXTRAS);
        return args == null ? new Bundle() : args;
    }
}
