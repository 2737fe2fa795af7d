/*
 * Periodic TimerTask that picks the stream token whose time window covers the current moment and
 * hands its value to sendMessage. The preference handle is opened at construction from the
 * share_data_name resource, and run needs API 21 for android.util.Range.
 */
package com.ixrorel.rabbithole.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.Log;
import android.util.Range;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.StremToken;

import java.util.ArrayList;
import java.util.TimerTask;

public class MyTimerTask extends TimerTask {
    private static final String TAG = "MyTimerTask";
    private Activity context;
    private ArrayList<StremToken> streamTokens = new ArrayList<>();

    private SharedPreferences _mPref;

    public MyTimerTask(Activity context) {
        this.context = context;
        _mPref = context.getSharedPreferences(context.getResources().getString(R.string.share_data_name), Context.MODE_PRIVATE);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void run() {

        // Newest token whose validity window contains the current time
        for (int i = (streamTokens.size() - 1); i >= 0; i--) {


            // Windows are millisecond strings compared against System.currentTimeMillis.
            // Long.parseLong throws NumberFormatException on a non-numeric value, and an uncaught
            // exception in a TimerTask ends its Timer's thread.
            long startTime = Long.parseLong(streamTokens.get(i).getStartWindow());
            long endTime = Long.parseLong(streamTokens.get(i).getEndWindow());

            // Range throws IllegalArgumentException when start exceeds end, and contains()
            // includes both ends. For windows [0,1000] and [500,2000] at time 700, scanning from
            // the end picks index 1.
            Range<Long> longRange = new Range<>(startTime, endTime);

            if (longRange.contains(System.currentTimeMillis())) {
                Log.d(TAG, "system mills:::" + System.currentTimeMillis());
                Log.d(TAG, "tokens:::" + i);
                sendMessage(streamTokens.get(i).getStreamToken());
                if (i == (streamTokens.size() - 1)) {
                    Log.d(TAG, "getting access:::" + i);
                }
                break;

            }

        }
    }

    private void sendMessage(String token) {
    }
}
