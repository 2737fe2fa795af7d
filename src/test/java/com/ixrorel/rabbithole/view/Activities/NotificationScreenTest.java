/*
 * Drives the notification inbox against the backend in three cases. A logged-in user sees five
 * notices and can open a channel and a program's details. A screen started with no active network
 * loads the same list once the network returns and try-again is pressed. A token the server
 * rejects clears the login state and leads to the login destination. Each case puts the session
 * token into the app's shared preferences before the screen starts.
 */
package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.rabbithole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import backend.Backend;

/**
 * The notification inbox: the user's own notices (the welcome) above everyone's; a notice opens
 * its channel or its details. An expired session logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view", qualifiers = "w360dp-h800dp")
public class NotificationScreenTest {
    /**
     * JUnit builds a new instance for each test, so this initializer runs before every test and
     * sets the eco base URL and Retrofit's main-thread callbacks each time.
     */
    private final Backend backend = GenATesting.backend();

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvtitile)).getText().toString();
    }

    @Test
    public void theInboxListsTheNoticesAndOpensThem() throws Exception {
        // Each test registers its own mobile number, so the two accounts stay distinct.
        GenATesting.register(backend, "1977000333", "inbox1234");
        // commit() writes synchronously, so the token is stored before the screen starts; login()
        // returns null when the server refuses, and that would fail here on getToken().
        GenATesting.prefs().edit().putString("token", GenATesting.login("1977000333", "inbox1234").getToken()).commit();

        NotificationScreen screen = GenATesting.start(NotificationScreen.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_view_notifications);
        // Five rows: the user's own welcome notice first, then the notices for everyone; row 3 is
        // the channel notice and row 0 the welcome.
        GenATesting.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 5);
        assertEquals("Welcome to RabbitHole", title(list, 0));
        assertEquals("New comedy: The Wedding Caterer", title(list, 1));
        assertEquals("City News 24 is live", title(list, 3));

        // The click goes to the row's llMain view, not to the row itself; a channel notice starts
        // ChannelInfoActivity with the channel id as a string extra.
        list.getChildAt(3).findViewById(R.id.llMain).performClick();
        Intent channel = GenATesting.nextStarted();
        assertEquals(ChannelInfoActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("1", channel.getStringExtra("selected_channelID"));

        // The welcome notice opens the details of asset 101 through a deep link into
        // MainActivity's phone graph.
        list.getChildAt(0).findViewById(R.id.llMain).performClick();
        Bundle details = GenATesting.assertProgramScreen(GenATesting.nextStarted(), R.id.detailFragment);
        assertEquals(101, details.getInt("video_id"));
    }

    @Test
    public void anInboxOpenedOfflineLoadsOnTryAgain() throws Exception {
        GenATesting.register(backend, "1977000334", "inbox1234");
        GenATesting.prefs().edit().putString("token", GenATesting.login("1977000334", "inbox1234").getToken()).commit();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Keeps the shadow's current network info so it can be restored, then reports no active
        // network while the screen starts.
        network.setActiveNetworkInfo(null);

        NotificationScreen screen = GenATesting.start(NotificationScreen.class, new Intent());
        // The network is back before try-again is pressed, so the retry reaches the server and
        // fills the same five rows.
        network.setActiveNetworkInfo(online);
        screen.findViewById(R.id.tryagain_internet).performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_view_notifications);
        GenATesting.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 5);
    }

    @Test
    public void anExpiredSessionLogsOut() {
        // loginStatus true marks the user as logged in, so the logout has something to undo; the
        // token is one the server treats as expired.
        GenATesting.prefs().edit().putString("token", "eco.expired").putBoolean("loginStatus", true).commit();
        NotificationScreen screen = GenATesting.start(NotificationScreen.class, new Intent());
        GenATesting.assertProgramScreen(GenATesting.nextStarted(), R.id.loginFragment);
        // The default here is true, so this passes only if false was stored; the token check that
        // follows passes whether the key was emptied or removed.
        assertFalse(GenATesting.prefs().getBoolean("loginStatus", true));
        assertEquals("", GenATesting.prefs().getString("token", ""));
    }
}
