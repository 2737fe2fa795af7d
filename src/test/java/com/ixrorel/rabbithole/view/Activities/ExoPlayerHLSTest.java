package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixrorel.ott.adwize.adwizeBeans.VodInfoBean;
import com.ixrorel.ott.adwize.databaseOperations.DBOperations;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.RestServiceModel;
import com.melnolor.gaianads.model.view.AdsExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import backend.AdServer;
import backend.Backend;

/**
 * The player of an episode's info screen: stream tokens from the server, the VMAP's pre-roll ad
 * (VAST) before the episode and its mid-roll at half time, tracking posts, and the view logged in
 * the adwize store; a stream token near its end still plays. An expired session logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view", qualifiers = "w800dp-h360dp-land")
public class ExoPlayerHLSTest {
    private final Backend backend = GenATesting.backend();

    /** Signs a new account in and taps play on the episode's info screen; the player's intent. */
    private Intent playIntent(String mobile, String episode) throws Exception {
        GenATesting.register(backend, mobile, "player1234");
        RestServiceModel login = GenATesting.login(mobile, "player1234");
        GenATesting.prefs().edit().putString("token", login.getToken()).putString("userID", login.getUserId())
                .putBoolean("loginStatus", true).commit();
        SeasonsInfoActivity info = GenATesting.start(SeasonsInfoActivity.class,
                new Intent().putExtra("selected_assetID", episode).putExtra("series_id", "201"));
        TextView title = info.findViewById(R.id.title);
        GenATesting.idleUntil(() -> title.getText().length() > 0);
        info.findViewById(R.id.play_fullscreen).performClick();
        Intent play = GenATesting.nextStarted();
        assertEquals(ExoPlayerHLS.class.getName(), play.getComponent().getClassName());
        return play;
    }

    private static ActivityController<ExoPlayerHLS> start(Intent intent) {
        ActivityController<ExoPlayerHLS> controller = Robolectric.buildActivity(ExoPlayerHLS.class, intent);
        controller.get().setTheme(R.style.Theme_Rabbithole);
        return controller.setup();
    }

    private static boolean plays(SimpleExoPlayerView view) {
        return view.getVisibility() == View.VISIBLE && view.getPlayer() != null
                && view.getPlayer().getPlaybackState() == Player.STATE_READY && view.getPlayer().getPlayWhenReady();
    }

    @Test
    public void playsTheAdsOfTheVmapAroundTheEpisodeAndLogsTheView() throws Exception {
        Intent play = playIntent("1977000411", "3001");
        int posts = AdServer.trackingPosts().size();
        ActivityController<ExoPlayerHLS> controller = start(play);
        ExoPlayerHLS player = controller.get();
        AdsExoPlayer ad = player.findViewById(R.id.adsVideoView);
        SimpleExoPlayerView content = player.findViewById(R.id.player_view);
        TextView adTitle = player.findViewById(R.id.ads_title);

        // The pre-roll plays first; the episode waits, its stream opened with the server's token.
        GenATesting.idleUntil(() -> plays(ad));
        assertEquals("City Bank Savings", adTitle.getText().toString());
        assertEquals(View.GONE, content.getVisibility());
        assertFalse(content.getPlayer().getPlayWhenReady());
        assertTrue(AdServer.streamed().stream().anyMatch(s -> s.startsWith("vod/3001/index.m3u8|st.")));
        GenATesting.idleUntil(() -> AdServer.trackingPosts().size() > posts);
        Map<String, String> post = AdServer.trackingPosts().get(posts);
        assertEquals("impression", post.get("event"));
        assertEquals("3001", post.get("contentId"));
        assertEquals("gaian", post.get("tenantID"));
        assertEquals("rabbithole", post.get("pubID"));
        assertEquals("vod", post.get("adspaceID"));
        assertEquals("ad102", post.get("adID"));
        assertEquals(GenATesting.prefs().getString("userID", null), post.get("userID"));

        // The 5 s ad ends; the episode plays, until its mid-roll at half time (3 s of 6).
        GenATesting.idleUntil(() -> plays(content));
        assertEquals(View.GONE, ad.getVisibility());
        GenATesting.idleUntil(() -> plays(ad));
        assertEquals("Sunfield Mango Juice", adTitle.getText().toString());
        assertTrue(content.getPlayer().getCurrentPosition() >= 3000);
        GenATesting.idleUntil(() -> plays(content));

        // Settings offer the stream's qualities, named by the episode's profiles.
        player.findViewById(R.id.button_settings).performClick();
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.flincudeLay)).getChildAt(0);
        assertEquals("Auto", ((TextView) picker.getChildAt(0)).getText().toString());
        assertEquals("640", ((TextView) picker.getChildAt(1)).getText().toString());

        // Closing the player logs the view in the adwize store.
        controller.pause().stop().destroy();
        List<VodInfoBean> views = new DBOperations(RuntimeEnvironment.getApplication()).getVodViewingDetails();
        VodInfoBean view = views.get(views.size() - 1);
        assertEquals("The Return", view.getVideo_name());
        assertEquals("3001", view.getContentID());
        assertEquals("asset", view.getContentTpe());
    }

    @Test
    public void aStreamTokenNearItsEndStillPlays() throws Exception {
        Intent play = playIntent("1977000413", "3001");
        // The first token's window ends 10 s from now, inside the 20 s its refresh runs ahead; the
        // player's clock is set to the real time the stand-in's windows are in.
        AdServer.setTokenWindow(70_000);
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        try {
            ActivityController<ExoPlayerHLS> controller = start(play);
            GenATesting.idleUntil(() -> plays(controller.get().findViewById(R.id.adsVideoView)));
            controller.pause().stop().destroy();
        } finally {
            AdServer.setTokenWindow(5 * 60_000);
        }
    }

    @Test
    public void anExpiredSessionLogsOut() throws Exception {
        Intent play = playIntent("1977000412", "3001");
        GenATesting.prefs().edit().putString("token", "eco.expired").commit();
        ExoPlayerHLS player = start(play).get();
        GenATesting.assertProgramScreen(GenATesting.nextStarted(), R.id.loginFragment);
        assertFalse(GenATesting.prefs().getBoolean("loginStatus", true));
        assertTrue(player.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
