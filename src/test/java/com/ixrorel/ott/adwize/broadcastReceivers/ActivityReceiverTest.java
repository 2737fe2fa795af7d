/*
 * Robolectric tests of the adwize broadcast receivers against the app's local log database. The
 * first sends the app-open broadcast and checks that it starts the AdwizeAwareActivity service. It
 * then runs that service and sends a screen-off broadcast, expecting a new activity-log row. The
 * second sends a video-open and a video-close broadcast and expects the newest viewing row to
 * carry the video's name, content id and content type.
 */
package com.ixrorel.ott.adwize.broadcastReceivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixrorel.ott.adwize.AdwizeAwareActivity;
import com.ixrorel.ott.adwize.adwizeBeans.ActivityInfoBean;
import com.ixrorel.ott.adwize.adwizeBeans.VodInfoBean;
import com.ixrorel.ott.adwize.databaseOperations.DBOperations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The adwize receivers: the app's open starts the aware service, whose screen receiver logs the
 * screen going off; a video's open and close broadcasts log the view with its content.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appOpenStartsTheAwareServiceWhoseScreenReceiverLogs() {
        app.sendBroadcast(new Intent(ActivityReceiver.ACTION_APP_OPEN));
        // Broadcasts are delivered on the main looper, so it is idled before the started service
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AdwizeAwareActivity.class.getName(), service.getComponent().getClassName());

        // Creating the service and sending it a start command runs its own setup, which the
        // screen-off broadcast below depends on.
        Robolectric.buildService(AdwizeAwareActivity.class, service).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        List<ActivityInfoBean> log = new DBOperations(app).getActivityLog();
        // The newest row is the one the screen-off broadcast is expected to have written.
        ActivityInfoBean last = log.get(log.size() - 1);
        assertEquals(22, last.getActivitycode());
        assertEquals("screen locked", last.getParam1());
    }

    @Test
    public void aVideosOpenAndCloseLogTheView() {
        app.sendBroadcast(new Intent(ActivityReceiver.ACTION_VIDEO_OPEN).putExtra("videoname", "Harbour Lights")
                .putExtra("contentId", "101").putExtra("contentType", "asset"));
        // Both broadcasts are queued before a single idle, so they are delivered in the order they
        // were sent.
        app.sendBroadcast(new Intent(ActivityReceiver.ACTION_VIDEO_CLOSE).putExtra("startpause", "10:00:00")
                .putExtra("endPause", "10:00:00"));
        shadowOf(Looper.getMainLooper()).idle();
        List<VodInfoBean> views = new DBOperations(app).getVodViewingDetails();
        assertTrue(views.size() > 0);
        VodInfoBean view = views.get(views.size() - 1);
        assertEquals("Harbour Lights", view.getVideo_name());
        assertEquals("101", view.getContentID());
        assertEquals("asset", view.getContentTpe());
    }
}
