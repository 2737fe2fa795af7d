/*
 * Checks the cast queue parts that work with no cast device. One test sends the restart action as
 * a broadcast and idles the main looper so the receiver runs. It checks that QueueService was
 * started, then creates that service and checks that onStartCommand returns START_STICKY. The
 * other test resolves QueueListViewActivity through the package manager, starts it, and expects an
 * empty queue list.
 */
package com.ixrorel.rabbithole.view.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.queue.ui.QueueListViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cast queue with no cast device: the restart broadcast starts its service again, which finds
 * no cast session to follow and keeps running (sticky); the queue screen opens on an empty queue.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueServiceTest {

    @Test
    public void theRestartBroadcastStartsTheServiceWhichFindsNoSession() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("action.queue.restartService"));
        // Broadcasts are delivered on the main looper, so nothing is started until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(QueueService.class.getName(), started.getComponent().getClassName());

        // Only create() runs through the controller; onStartCommand is then called by hand with
        // the captured intent and start id 1.
        QueueService service = Robolectric.buildService(QueueService.class, started).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));
    }

    @Test
    public void theQueueScreenOpensFromItsManifestEntryOnAnEmptyQueue() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, QueueListViewActivity.class.getName());
        // Resolving the intent proves the manifest declares the activity before the activity is
        // built.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        QueueListViewActivity screen = Robolectric.buildActivity(QueueListViewActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.queue_list);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
