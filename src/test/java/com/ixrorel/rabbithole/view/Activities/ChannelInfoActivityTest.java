package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A channel's info: name and text from the server; a free channel plays live, a paid one is locked. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view")
public class ChannelInfoActivityTest {

    private static ChannelInfoActivity open(String channel) {
        GenATesting.backend();
        ChannelInfoActivity screen = GenATesting.start(ChannelInfoActivity.class, new Intent().putExtra("selected_channelID", channel));
        TextView title = screen.findViewById(R.id.title);
        GenATesting.idleUntil(() -> title.getText().length() > 0);
        return screen;
    }

    @Test
    public void aFreeChannelPlaysLive() {
        ChannelInfoActivity screen = open("1");
        assertEquals("City News 24", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.paymentBtn).getVisibility());

        screen.findViewById(R.id.play_fullscreen).performClick();
        Intent play = GenATesting.nextStarted();
        assertEquals(ExoPlayerHLS.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("video_url").endsWith("/media/live/citynews24/index.m3u8"));
        assertTrue(play.getBooleanExtra("Live_VOD", false));
        assertEquals("channel", play.getStringExtra("contentType"));
    }

    @Test
    public void aPaidChannelIsLocked() {
        ChannelInfoActivity screen = open("2");
        assertEquals("Sports Live 1", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.paymentBtn).getVisibility());
        assertFalse(screen.findViewById(R.id.play_fullscreen).hasOnClickListeners());
    }
}
