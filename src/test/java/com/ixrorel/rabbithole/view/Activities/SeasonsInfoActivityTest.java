/*
 * Opens the episode info screen for two episodes of series 201 and checks how it renders the
 * server's data. A shared helper starts the screen and waits for the title to arrive. Episode 3001
 * shows its text, hides the payment button and plays through ExoPlayerHLS as video on demand.
 * Episode 3002 shows the payment button and leaves the play view with no click listener.
 */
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

/** An episode's info: its title and text from the server; a free one plays, a paid one is locked. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view")
public class SeasonsInfoActivityTest {

    private static SeasonsInfoActivity open(String episode) {
        GenATesting.backend();
        Intent intent = new Intent().putExtra("selected_assetID", episode).putExtra("series_id", "201");
        SeasonsInfoActivity screen = GenATesting.start(SeasonsInfoActivity.class, intent);
        TextView title = screen.findViewById(R.id.title);
        // The title stays empty until the server answers, so a non-empty title marks the load as
        // done.
        GenATesting.idleUntil(() -> title.getText().length() > 0);
        return screen;
    }

    @Test
    public void aFreeEpisodePlays() {
        SeasonsInfoActivity screen = open("3001");
        assertEquals("The Return", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("Three generations, one house.", ((TextView) screen.findViewById(R.id.description)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.paymentBtn).getVisibility());

        screen.findViewById(R.id.play_fullscreen).performClick();
        Intent play = GenATesting.nextStarted();
        assertEquals(ExoPlayerHLS.class.getName(), play.getComponent().getClassName());
        // Only the end of the path is checked, so the check does not depend on the server's host.
        assertTrue(play.getStringExtra("video_url").endsWith("/media/vod/3001/index.m3u8"));
        assertEquals("3001", play.getStringExtra("selected_assetID"));
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(play.getBooleanExtra("Live_VOD", true));
    }

    @Test
    public void aPaidEpisodeIsLocked() {
        SeasonsInfoActivity screen = open("3002");
        assertEquals("Old Letters", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.paymentBtn).getVisibility());
        assertFalse(screen.findViewById(R.id.play_fullscreen).hasOnClickListeners());
    }
}
