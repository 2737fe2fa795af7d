package com.ixrorel.rabbithole.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.ixrorel.rabbithole.Activity.GenBSession;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.testing.StubBackend;

import java.util.concurrent.atomic.AtomicReference;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older version's live channel with its curl token: the host opens it for a channel the way Gen B hands one
 * on, it shows the channel from the stand-in backend, asks the curl-token service for the stream and plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelAppleFragmentTest {

    /** The host: Gen B's HomeActivity frame, opened as GlobalNetworkCall opens it, adding the fragment as it does. */
    public static class Host extends AppCompatActivity {
        LiveChannelAppleFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_Rabbithole);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.frameContainer);
            setContentView(frame);
            Bundle bundle = new Bundle();
            bundle.putString("channel_id", SessionManager.getInstance().getChannelId());
            fragment = new LiveChannelAppleFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment, LiveChannelAppleFragment.class.getName()).commit();
        }
    }

    @Test
    public void aFreeChannelShowsItsDetailsAndPlaysTheCurlTokenStream() throws Exception {
        Host host = open("curl1@example.com", "1");
        LiveChannelAppleFragment f = host.fragment;
        TextView title = host.findViewById(R.id.apple_live_channel_video_title);
        GenBSession.await(() -> title.getText().length() > 0 && f.make_custom_url.length() > 0);
        assertEquals("City News 24", title.getText().toString());
        assertEquals("News around the clock.", ((TextView) host.findViewById(R.id.vedio_second_descriptionET)).getText().toString());
        assertEquals(6, ((RecyclerView) host.findViewById(R.id.sports_highlights_recyclerview)).getAdapter().getItemCount());
        String stream = StubBackend.get().baseUrl() + "media/live/citynews24/index.m3u8";
        assertEquals(stream, f.make_custom_url);

        AtomicReference<MediaItem> played = new AtomicReference<>();
        f.player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                played.set(mediaItem);
            }
        });
        host.findViewById(R.id.vedio_image_ET).performClick();
        TextView counter = host.findViewById(R.id.apple_live_channel_watch_counter);
        GenBSession.await(() -> counter.getText().toString().matches("[1-9]\\d* Watching Now") && f.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(stream, played.get().localConfiguration.uri.toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.player_view_layout).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.video_image_layout).getVisibility());
    }

    @Test
    public void aPaidChannelStaysBehindTheSubscriptionCheck() throws Exception {
        Host host = open("curl2@example.com", "2");
        LiveChannelAppleFragment f = host.fragment;
        TextView title = host.findViewById(R.id.apple_live_channel_video_title);
        GenBSession.await(() -> title.getText().length() > 0);
        assertEquals("Sports Live 1", title.getText().toString());
        AtomicReference<MediaItem> played = new AtomicReference<>();
        f.player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                played.set(mediaItem);
            }
        });

        // No subscription: the subscription info answers with no running one, so the poster stays and nothing plays;
        // the curl-token service refuses this user the stream as well.
        host.findViewById(R.id.vedio_image_ET).performClick();
        GenBSession.await(() -> SessionManager.getInstance().isSubscriptionValue());
        assertEquals(View.GONE, host.findViewById(R.id.player_view_layout).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.video_image_layout).getVisibility());
        assertNull(played.get());
        assertEquals("", f.make_custom_url);
    }

    /** A signed-in Gen B user opens the channel as GlobalNetworkCall.checkChannelType hands it to its host. */
    private static Host open(String email, String channelId) throws Exception {
        System.setProperty("androidnetworking.host.api.streamsite.example", StubBackend.get().baseUrl() + "streamsite");
        new GenBSession(RuntimeEnvironment.getApplication(), email, null, null);
        SessionManager s = SessionManager.getInstance();
        s.setCountryId("BD");
        s.setFavourite("[]"); // the favourites HomeActivity caches from get/userinfo: none yet
        s.setVideoId(channelId);
        s.setChannelId(channelId);
        s.setCatId("4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class)
                .putExtra("cat_id", "4").putExtra("video_id", channelId).putExtra("activity", "apple_channel");
        return Robolectric.buildActivity(Host.class, intent).setup().get();
    }
}
