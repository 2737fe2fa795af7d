/*
 * Receives SMS broadcasts, rebuilds each message from the raw PDUs in the intent extras and passes
 * its body text to the listener last set through the static bindListener hook. Messages are
 * dropped while no listener is bound.
 */
package com.ixrorel.rabbithole.view.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class IncomingSms extends BroadcastReceiver {

    public static String TAG = "IncomingSms";
    /**
     * Static, so one listener serves every receiver instance; binding again replaces it and
     * binding null stops delivery.
     */
    private static SmsListener mListener;

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle bundle = intent.getExtras();
        Object[] objArray = (Object[]) bundle.get("pdus");
        // A long SMS can arrive as several PDUs, and each body is passed on separately rather than
        // joined.
        for (int i = 0; i < objArray.length; i++) {
            SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) objArray[i]);
            currentMessage.getDisplayOriginatingAddress();
            final String message = currentMessage.getMessageBody();
            if (mListener != null) mListener.messageReceived(message);
        }
    }
}
