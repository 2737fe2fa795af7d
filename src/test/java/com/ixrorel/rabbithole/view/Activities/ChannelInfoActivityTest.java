package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.testing.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A channel's info: name and text from the server; a free channel plays live, a paid one is locked; share gives its link. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view")
public class ChannelInfoActivityTest {

    /** Branch reads its address as the application starts: the stand-in runs before it. */
    @BeforeClass
    public static void host() {
        StubBackend.get();
    }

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

    /**
     * Share asks Branch (the stand-in's Branch API) for the channel's link and opens the share sheet with it. Branch
     * keeps one instance a process, made with the first application and bound to it: this test has a sandbox of its
     * own (Branch's package is instrumented too), so its Branch starts with this test's application, as in a new process.
     */
    @Test
    @Config(instrumentedPackages = {"com.ixrorel.rabbithole.view", "io.branch.referral"})
    public void shareOpensTheShareSheetWithTheChannelsLink() {
        // A device grants the manifest's normal permissions at install; Branch checks INTERNET before asking for a link.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        ChannelInfoActivity screen = open("1");
        screen.findViewById(R.id.btnshare).performClick();
        Intent chooser = GenATesting.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith(StubBackend.get().branchUrl() + "a/"));
        Uri uri = Uri.parse(link);
        assertEquals("1", uri.getQueryParameter("contentID"));
        assertEquals("ChannelInfo", uri.getQueryParameter("activity_name"));
        assertEquals("sharing", uri.getQueryParameter("feature"));
    }
}
