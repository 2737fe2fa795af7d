package com.ixrorel.rabbithole.view.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cast queue's service with no cast device: the restart broadcast starts it again, and it
 * finds no cast session to follow and keeps running (sticky).
 */
@RunWith(RobolectricTestRunner.class)
public class QueueServiceTest {

    @Test
    public void theRestartBroadcastStartsTheServiceWhichFindsNoSession() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("action.queue.restartService"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(QueueService.class.getName(), started.getComponent().getClassName());

        QueueService service = Robolectric.buildService(QueueService.class, started).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));
    }
}
