package com.ixrorel.rabbithole.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixrorel.rabbithole.view.service.QueueService;

/**
 * Represents the notification of Service killed, We start the service again.
 */
public class CastQueueReceiver extends BroadcastReceiver {

    /**
     * Each broadcast requests a start; if QueueService is already running it gets another start
     * command, not a second instance.
     */
    @Override
    public void onReceive(Context context, Intent intent) {


        // Starting service
        Log.i(CastQueueReceiver.class.getSimpleName(), "Service Stops! Oooooooooooooppppssssss!!!!");
        context.startService(new Intent(context, QueueService.class));
    }


}
