/*
 * A started service that keeps one status listener on the remote media client of the current Cast
 * session and calls UtilDeclarartions.checkMediaStatus on each status update. onStartCommand and
 * the optional timer both go through loadRemoteData, which moves the listener to the newest
 * client, and onDestroy detaches it. The service cannot be bound and asks to be recreated after
 * being killed.
 */
package com.ixrorel.rabbithole.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.util.Log;

import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.Timer;
import java.util.TimerTask;

public class QueueService extends Service {

    private static final String TAG = "QueueService";
    private CastSession mCastSession;
    private RemoteMediaClient mRemoteMediaClient;
    private RemoteMediaClient.Listener mListener;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * oldTime and counter together detect change between timer ticks; counter is raised both by
     * status updates and by the timer itself.
     */
    long oldTime = 0;
    public int counter = 0;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // The session is read again on every start command (none without Google Play services).
        retryCastSession();
        Log.d(TAG, "onStartCommand");
        loadRemoteData();
        // START_STICKY makes the system recreate the service after a kill and call this again with
        // a null intent, so intent is never read.
        return START_STICKY;
    }

    /**
     * Without a session, one fresh lookup is tried before returning; any listener already attached
     * stays in place in that case.
     */
    private void loadRemoteData() {
        if (mCastSession == null) {
            Log.d(TAG, "session null");
            retryCastSession();
            if (mCastSession == null) {
                return;
            }
        }
        RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Log.d(TAG, "remotemedia null");
            return;
        } else {
            // Detaching from the previous client first keeps repeated start commands from leaving
            // several listeners that each call checkMediaStatus for one update.
            if (mRemoteMediaClient != null && mListener != null) {
                mRemoteMediaClient.removeListener(mListener);
            }
            mRemoteMediaClient = remoteMediaClient;
            mListener = new RemoteMediaClient.Listener() {
                @Override
                public void onStatusUpdated() {
                    counter = counter + 1;
                    Log.d(TAG, "onStatusUpdated");
                    UtilDeclarartions.checkMediaStatus(QueueService.this, false);
                }

                @Override
                public void onMetadataUpdated() {

                }

                @Override
                public void onQueueStatusUpdated() {
                }

                @Override
                public void onPreloadStatusUpdated() {
                }

                @Override
                public void onSendingRemoteMediaRequest() {
                }

                @Override
                public void onAdBreakStatusUpdated() {

                }
            };
            remoteMediaClient.addListener(mListener);
        }
    }

    private void retryCastSession() {
        // getCurrentCastSession is null while no receiver is connected, so a null here also covers
        // an available Cast API with no active session.
        mCastSession = !UtilDeclarartions.getCastAPIAvailability(this) ? null : CastContext.getSharedInstance(this)
                .getSessionManager().getCurrentCastSession();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same detach as in loadRemoteData, so the client stops calling into this destroyed
        // service.
        if (mRemoteMediaClient != null && mListener != null) {
            mRemoteMediaClient.removeListener(mListener);
        }
        mRemoteMediaClient = null;
        mListener = null;
        Log.d(TAG, "stopped");
    }

    private void sendCastBroadcast() {
        Intent intent = new Intent("action.queue.restartService");
        sendBroadcast(intent);
    }

    /**
     * it sets the timer to print the counter every x seconds
     */
    public void startTimer() {
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, to wake up every 1 second
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * it sets the timer to print the counter every x seconds
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                // Trace from counter 0: tick one sees no change, logs 0 and sets counter to 1;
                // tick two sees 1 against 0, reloads and sets counter to 2; after that every tick
                // differs and reloads.
                if (counter != oldTime) {
                    oldTime = counter;
                    loadRemoteData();
                }
                Log.i("in timer", "in timer ++++  " + (counter++));
            }
        };
    }

    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            // Cancelling stops future runs; resuming needs startTimer, which builds a new Timer
            // and a new task.
            timer.cancel();
            timer = null;
        }
    }
}
