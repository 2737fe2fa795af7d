/*
 * Runs one of several unrelated deferred tasks as a single Runnable type. An int opcode picks the
 * task, and three untyped slots are cast to whatever that task needs. The tasks cover media
 * service connection, font delivery, result dispatch, device id storage, badge placement and
 * report sending. Case 3 runs a Callable and then posts a second instance with opcode 2 to a
 * Handler, which delivers the result there. The Reporter constructor uses opcode 8, which has no
 * case and so falls to the default branch.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.e0_2;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.badge.BadgeDrawable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

import callbacks.ResultConsumer;
import device.DeviceInfo;
import dispatch.Dispatcher;
import dispatch.ResultData;
import dispatch.ResultHandler;
import font.FontCallback;
import model.Payload;
import model.Request;
import report.Reporter;
import text.Strings;
import util.BitMixer;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class f_2 implements Runnable {
    /**
     * Values 0 to 7 select a matching case; any other value, including 8, runs the default
     * report-sending branch.
     */
    public int a_3;

    public final Object b;

    public final Object c;

    public final Object d;


    /**
     * The arguments arrive in the order b, c, d, with the opcode last; callers must match this
     * order, because every case casts the slots by position.
     */
    public f_2(Object second, Object third, Object first, int opcode) {
        this.a_3 = opcode;
        this.b = second;
        this.c = third;
        this.d = first;
    }

    /**
     * The opcode comes first, then the slots in the order d, b, c.
     */
    public f_2(int opcode, Object first, Object second, Object third) {
        this.a_3 = opcode;
        this.d = first;
        this.b = second;
        this.c = third;
    }

    public void run() {
        int opcode = this.a_3;
        Object second = this.b;
        Object third = this.c;
        Object first = this.d;

        // The opcode selects which of the deferred tasks this runnable carries out.
        switch (opcode) {
            case 0:
                final h_2 connection = (h_2) first;
                final ComponentName componentName = (ComponentName) second;
                if (!k_2.b) {
                    connection.a("onServiceConnected");
                    throw null;
                }
                Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + componentName + " binder=" + ((IBinder) third));
                BitMixer.check(connection.a);
                throw null;
            case 1:
                final e0_2 holder = (e0_2) second;
                final Typeface typeface = (Typeface) third;

                // A holder with no callback is allowed; the loaded typeface is then simply
                // dropped.
                final FontCallback callback = (FontCallback) holder.b;
                if (callback != null) {
                    callback.onTypefaceLoaded(typeface);
                    return;
                }
                return;
            case 2:
                final ResultConsumer consumer = (ResultConsumer) second;
                consumer.accept(third);
                return;
            case 3:
                // Any exception from the Callable is swallowed, so the consumer receives null when
                // the call fails.
                Object result = null;
                try {
                    result = ((Callable) second).call();
                } catch (Exception ignored) {
                }
                final Handler handler = (Handler) first;
                final ResultConsumer publishTask = (ResultConsumer) third;
                // With the (int, first, second, third) constructor this sets d to this, b to
                // publishTask and c to result, so case 2 then calls publishTask.accept(result) on
                // the handler's thread instead of the current one.
                handler.post(new f_2(2, this, publishTask, result));

                return;
            case 4:
                Boolean blocked;
                try {
                    // get() blocks this thread until the future completes; if it is interrupted or
                    // the future fails, the request is treated as blocked (true).
                    blocked = ((ListenableFuture<Boolean>) first).get();
                } catch (InterruptedException | ExecutionException exception) {
                    blocked = true;
                }
                ((ResultHandler) second).handle(((Request) third), blocked);
                return;
            case 5:
                final Dispatcher dispatcher = (Dispatcher) second;
                final ResultData requestOutcomeData = (ResultData) third;
                dispatcher.listener.dispatch(requestOutcomeData, (Payload) first);
                return;
            case 6:
                final DeviceInfo info = (DeviceInfo) second;
                String deviceId = (String) third;
                // The id is stored and written under "device_id" only when info has a non-empty
                // device name; it is written through the preferences of the DeviceInfo in slot d,
                // which may be a different object from info.
                if (!Strings.isEmpty(info.deviceName)) {
                    info.deviceId = deviceId;
                    ((DeviceInfo) first).preferences.putString("device_id", deviceId);
                }
                return;
            case 7:
                final BadgeDrawable badge = (BadgeDrawable) first;
                final View view = (View) second;
                final FrameLayout parent = (FrameLayout) third;

                badge.updateBadgeCoordinates(view, parent);
                return;
            default:
                final Reporter reporter = (Reporter) first;
                final CrashlyticsReportWithSessionId reportEntry = (CrashlyticsReportWithSessionId) second;
                final TaskCompletionSource<CrashlyticsReportWithSessionId> source = (TaskCompletionSource) third;

                reporter.sendReport(reportEntry, source);
                reporter.dataCollector.resetDroppedOnDemandExceptions();
                // For example, 10 reports per minute gives 6000 ms; with base 2 and exponent 3
                // this becomes 48000 ms, and the result is capped at 3600000 ms, which is one
                // hour.
                double delay = 60000.0 / (double) reporter.reportsPerMinute;
                double exponent = reporter.getExponent();
                double resolvedDelay = Math.min(3600000.0, delay * Math.pow(reporter.base, exponent));
                Logger.getLogger().d("Delay for: " + String.format(Locale.US, "%.2f", (double) (resolvedDelay / 1000.0D)) + " s for report: " + reportEntry.getSessionId());
                // The cast drops any fractional milliseconds.
                long milliSeconds = (long) resolvedDelay;
                try {
                    // The sleep holds this thread for the computed delay after the send; an
                    // interruption ends the wait early without any signal.
                    Thread.sleep(milliSeconds);
                } catch (InterruptedException ignored) {
                }
        }
    }

    /**
     * This passes opcode 8, which routes run() to the default report-sending branch.
     */
    public f_2(Reporter reporter, CrashlyticsReportWithSessionId crashlyticsReportWithSessionId, TaskCompletionSource<CrashlyticsReportWithSessionId> completionSource) {
        this(8, reporter, crashlyticsReportWithSessionId, completionSource);
    }
}
