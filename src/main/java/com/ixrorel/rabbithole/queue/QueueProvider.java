/*
 * Keeps the cast queue as two parallel lists, one of Cast MediaInfo entries and one of
 * CastMediaItem copies built from them, and saves the CastMediaItem list through UtilDeclarartions
 * after each append, swap or removal. One shared instance comes from getInstance, which also
 * starts QueueService whenever it is not running. Callers store the current item model and a next
 * index; the current position is read back from that model. When a Cast session ends, the queue is
 * cleared and the single registered listener is told to refresh.
 */
package com.ixrorel.rabbithole.queue;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixrorel.rabbithole.model.CastMediaItem;
import com.ixrorel.rabbithole.model.MediaItemModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.QueueService;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

/**
 * Data provider for the cast queue.
 */
public class QueueProvider {
    private static final String TAG = "QueueDataProvider";

    public static final int INVALID = -1;

    public interface OnQueueDataChangedListener {
        void onQueueDataChanged();
    }

    /**
     * Index i here and in mCastItemList describe the same entry; every mutator below changes both
     * lists at the same index, or replaces both, so they stay aligned.
     */
    private List<MediaInfo> mQueueList = new CopyOnWriteArrayList<>();
    private List<CastMediaItem> mCastItemList = new CopyOnWriteArrayList<>();

    private OnQueueDataChangedListener mListener;
    private static QueueProvider mInstance;
    private static Intent queueService;
    /**
     * Stored and returned as given, with no range check against the queue.
     */
    private int mNextItem;

    private final SessionManagerListener<CastSession> mSessionManagerListener =
            new MySessionManagerListener();
    /**
     * Detached model, not attached to cast session
     */
    private boolean mDetachedQueue = true;

    // Local state information
    private int mRepeatMode;
    /**
     * Null until setCurrentItemId is called, and null again after clearQueue.
     */
    private MediaItemModel mCurrentIem;
    private boolean mShuffle;


    /**
     * The application context, so the long-lived singleton holds no reference to the caller's
     * Activity or Service.
     */
    private Context mAppContext;

     /**
      * Registers for CastSession events on the shared CastContext, so ending a session clears this
      * queue.
      * Without Play services there is no CastContext, and no session to follow.
      */
     public QueueProvider(Context context) {
        mAppContext = context.getApplicationContext();
        mRepeatMode = MediaStatus.REPEAT_MODE_REPEAT_OFF;
        mShuffle = false;

        mCurrentIem = null;
        if (!UtilDeclarartions.getCastAPIAvailability(mAppContext)) {
            return;
        }
        CastContext castContext = CastContext.getSharedInstance(mAppContext);
        castContext.getSessionManager().addSessionManagerListener(
                mSessionManagerListener, CastSession.class);
    }

    /**
     * Converts first so that, if toCastMediaItem throws, neither list grows and the pair stays
     * aligned; the full CastMediaItem list is saved only after both appends.
     */
    public void updateMediaList(MediaInfo mediaInfo){
        try {
             mCastItemList.add(toCastMediaItem(mediaInfo));
             mQueueList.add(mediaInfo);

             UtilDeclarartions.saveMediaList(mAppContext , mCastItemList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the same two indices in both lists and saves; argument order does not matter because a
     * swap is symmetric.
     */
    public void setMediaList(int newPos, int oldPos){
        Collections.swap(mQueueList, oldPos, newPos);
        Collections.swap(mCastItemList, oldPos, newPos);
        UtilDeclarartions.saveMediaList(mAppContext , mCastItemList);
    }

    /**
     * Converts every entry before assigning either field, so a JSONException leaves the previous
     * queue in place; this method does not save the new list.
     */
    public void updateQueueList(ArrayList<MediaInfo> mediaInfo){
        try {
            List<CastMediaItem> castItems = new ArrayList<>();
            for (MediaInfo info : mediaInfo) {
                castItems.add(toCastMediaItem(info));
            }
            this.mQueueList = new CopyOnWriteArrayList<>(mediaInfo);
            this.mCastItemList = new CopyOnWriteArrayList<>(castItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the first image URL and the "token" and "url" strings from custom data; a missing key
     * makes getString throw JSONException.
     */
    private CastMediaItem toCastMediaItem(MediaInfo mediaInfo) throws JSONException {
        return new CastMediaItem(mediaInfo.getContentId(),mediaInfo.getStreamType(),mediaInfo.getContentType(),
                mediaInfo.getMetadata().getString(MediaMetadata.KEY_SUBTITLE),mediaInfo.getMetadata().getString(MediaMetadata.KEY_TITLE), mediaInfo.getMetadata().getImages().get(0).getUrl().toString(), mediaInfo.getCustomData().getString("token"), mediaInfo.getCustomData().getString("url"));
    }

    /**
     * Synchronized so concurrent first calls create one instance and one service Intent; every
     * call, not just the first, checks for QueueService and starts it if absent.
     */
    public static synchronized QueueProvider getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new QueueProvider(context);
            queueService = new Intent(context,QueueService.class);
        }

        if(!isMyServiceRunning(context, QueueService.class)){
            startCastService(context);
        }

        return mInstance;
    }
    /**
     * Uses the Intent created in getInstance, so getInstance must have run at least once before
     * this.
     */
    public static void startCastService(Context context){
        Log.d(TAG, "startcast" );

        context.startService(queueService);
    }

    public int getQueCount() {

        return mQueueList.size();
    }

    public MediaInfo getQueItem(int position) {
        return mQueueList.get(position);
    }

    /**
     * Empties both lists and the saved copy and resets the current item; it does not notify the
     * listener, which the session-ended handler does after calling it.
     */
    public void clearQueue() {
        Log.d(TAG, "clearItems");
        mDetachedQueue = true;
        mCurrentIem = null;
        mQueueList.clear();
        mCastItemList.clear();
        UtilDeclarartions.clearCastPrefer(mAppContext);
    }

    /**
     * Needs a non-null model from setCurrentItemId, since the field starts null and clearQueue
     * resets it.
     */
    public int getCurrentItemId() {
            return mCurrentIem.getPosition();
    }

    public void setCurrentItemId(MediaItemModel currentItem) {
        mCurrentIem = currentItem;
    }

    public void setNextItemId(int nextItem) {
        mNextItem = nextItem;
    }

    public int getNextItemID() {
        return mNextItem;
    }

    /**
     * Holds one listener; each call replaces the previous one.
     */
    public void setOnQueueDataChangedListener(OnQueueDataChangedListener listener) {
        this.mListener = listener;
    }


    private class MySessionManagerListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
        }

        @Override

        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Clears before notifying so the listener sees an empty queue when it redraws.
            clearQueue();
            if (QueueProvider.this.mListener != null) {
                QueueProvider.this.mListener.onQueueDataChanged();
            }
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }
    }

    /**
     * Later entries shift down by one, so positions stored elsewhere for them no longer match; the
     * removed position is then passed to stopCasting.
     */
    public void removeItem(int position) {
        mQueueList.remove(position);
        mCastItemList.remove(position);

        UtilDeclarartions.saveMediaList(mAppContext, mCastItemList);
        UtilDeclarartions.stopCasting(mAppContext, position);

    }

   /**
    * Matches the fully qualified class name against each service ActivityManager reports, with
    * Integer.MAX_VALUE so the list is not cut short.
    */
   private static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
