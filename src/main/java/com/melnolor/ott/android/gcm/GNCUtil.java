package com.melnolor.ott.android.gcm;

import androidx.annotation.NonNull;
import android.util.Base64;

import com.melnolor.ott.android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GNCUtil {

    static final String TAG = "GNCUtil";

    /**
     * Builds a 15-byte header and then the payload: category, subcategory and action as one byte
     * each, the current time in milliseconds as an 8-byte little-endian long, and the payload byte
     * length as a 4-byte little-endian int. For example, groupID "G1" with commandNumber 7 and
     * command "ON" gives payload "G1007ON" and a 22-byte array.
     */
    public static byte[] getMessageInByteArray(final String groupID, final String ooCommand,
                                               final int msgCategory, final int msgSubCategory, final int action,
                                               int commandNumber) {
        // the end bytes are combination of groupID + command number + command
        final String payload = groupID + String.format("%03d", commandNumber) + ooCommand;
        final byte[] payloadBytes = payload.getBytes();
        final int payloadLength = payloadBytes.length;
        // The length is taken from the encoded bytes, not the characters, so multi-byte characters
        // still fit the buffer.
        final byte[] resArray = new byte[15 + payloadLength];
        int pos = 0;
        resArray[pos++] = (byte) msgCategory;
        resArray[pos++] = (byte) msgSubCategory;
        resArray[pos++] = (byte) action;
        long currentTimeMillis = System.currentTimeMillis();
        System.arraycopy(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(currentTimeMillis).array(), 0, resArray, pos, 8 /* long size */);
        // put payload len
        pos += 8;
        System.arraycopy(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(payloadLength).array(), 0, resArray, pos, 4 /* integer size */);
        pos += 4;
        System.arraycopy(payloadBytes, 0, resArray, pos, payloadLength);

        Log.d(TAG, String.format("Actual : msgCategory : %d, msgSubCategory : %d, action : %d, "
            + "currentTimeMillis : %d, payloadLength : %d", msgCategory, msgSubCategory, action,
            currentTimeMillis, payloadLength));

        // This re-reads the finished array as a receiver would. Java evaluates the format
        // arguments left to right, so the gets follow the layout order.
        ByteBuffer debug = ByteBuffer.wrap(resArray).order(ByteOrder.LITTLE_ENDIAN);

        Log.d(TAG, String.format("Debug : msgCategory : %d, msgSubCategory : %d, action : %d, "
            + "currentTimeMillis : %d, payloadLength : %d", debug.get(), debug.get(), debug.get(),
            debug.getLong(), debug.getInt()));

        return resArray;
    }

    public static GNCMessage parse(String msg) throws Exception {
        byte[] msgBytes = Base64.decode(msg, Base64.DEFAULT);
        return parse(msgBytes);
    }

    @NonNull
    public static GNCMessage parse(byte[] msgBytes) {
        GNCMessage gm = new GNCMessage();
        ByteBuffer buffer = ByteBuffer.wrap(msgBytes).order(ByteOrder.LITTLE_ENDIAN);

        gm.msgCategory = buffer.get();
        Log.d(TAG, "gm.msgCategory : " + gm.msgCategory);

        gm.msgSubCategory = buffer.get();
        Log.d(TAG, "gm.msgSubCategory : " + gm.msgSubCategory);

        gm.action = buffer.get();
        Log.d(TAG, "gm.action : " + gm.action);

        gm.timestamp = buffer.getLong();
        Log.d(TAG, "gm.timestamp : " + gm.timestamp);

        gm.payloadLength = buffer.getInt();
        Log.d(TAG, "gm.payloadLength : " + gm.payloadLength);

        byte []payload = new byte[gm.payloadLength];
        buffer.get(payload);
        String payloadStr = new String(payload);
        Log.d(TAG, "payloadStr : " + payloadStr);

        gm.payload = payloadStr;

        // The first character sets the headend length (L 17, H 12, M 13, Z 9). Three
        // command-number digits follow, and the rest is the command. A payload of 8 characters or
        // fewer, or one starting with another letter, leaves headendID, commandNumber and command
        // unset.
        int headendLength = -1;
        int commandIndex = -1;
        // checking for length > 8 is to avoid the strings like HI, H1, etc...
        if(payloadStr.length() > 8) {
            switch (payloadStr.charAt(0)) {
                case 'L':
                    headendLength = 17;
                    break;
                case 'H':
                    headendLength = 12;
                    break;
                case 'M':
                    headendLength = 13;
                    break;
                case 'Z':
                    headendLength = 9;
                    break;
            }
        }
        if(headendLength > 0 && payloadStr.length() >= headendLength + 3){
            gm.headendID = payloadStr.substring(0, headendLength);
            commandIndex = 3 + headendLength;
            try{
                gm.commandNumber = Integer.parseInt(payloadStr.substring(headendLength, commandIndex));
            }catch(RuntimeException re){
                Log.w(TAG, "error while fetching commandNumber", re.getMessage());
            }
        }

        Log.d(TAG, "gm.commandNumber : " + gm.commandNumber);

        if(commandIndex > 0) {
            gm.command = payloadStr.substring(commandIndex);
        }

        Log.d(TAG, "gm.command : " + gm.command);

        // This is an optional trailer. When the byte at offset 189 is positive, ptsOn is true only
        // if it equals 1, and ptsValue is the little-endian long at offsets 170 to 177.
        if(msgBytes.length > 189 && msgBytes[189] > 0 ) {
            gm.ptsOn = msgBytes[189] == 1 ? true : false;
            gm.ptsValue = ByteBuffer.wrap(msgBytes, 170, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
            Log.d(TAG, "gm.ptsOn : " + gm.ptsOn + ", gm.ptsValue : " + gm.ptsValue);
        }

        return gm;
    }
}
