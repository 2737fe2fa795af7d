/*
 * Adapts the platform MeasurementManager's callback-based calls into suspend-style methods.
 * fetchApiStatus, registerSource and registerTrigger each wrap the caller's intercepted
 * continuation in a CancellableContinuation. Each then passes the platform an executor object and
 * a ContinuationCallback built around that continuation, and returns what getResult yields. That
 * result is either the suspension marker, meaning the caller will be resumed later, or a result
 * already available. The manager is fetched once from the Context in the constructor and shared by
 * all calls.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import app.coroutine.context.Continuation;

import core.Unit;

import coroutines.CoroutineSingletons;

import checks.Checks;

import executors.ResultCallback;

import callbacks.ContinuationCallback;

import ads.MeasurementBase;

import continuations.CancellableContinuation;

import intrinsics.Intrinsics;

public final class MeasurementManagerWrapper extends MeasurementBase {

    public final MeasurementManager manager;

    public MeasurementManagerWrapper(Context context) {
        // Looks the service up by class and checks that the result is not null before casting it
        // and keeping it for every later call.
        Object service = context.getSystemService(MeasurementManager.class);
        Checks.checkNotNullExpressionValue(
                service,
                "context.getSystemService\u2026:class.java\n            )"
        );
        manager = (MeasurementManager) service;
    }

    @Override
    public Object fetchApiStatus(Continuation<? super Integer> continuation) {
        CancellableContinuation cancellable = new CancellableContinuation(1, Intrinsics.intercepted(continuation));
        cancellable.initCancellability();

        manager.getMeasurementApiStatus(
                new ResultCallback(2),
                new ContinuationCallback(cancellable)
        );

        // The status value is returned as is, unlike in the register methods, which replace a
        // non-suspended result with Unit.
        return cancellable.getResult();
    }

    @Override
    public Object registerSource(
            Uri uri,
            InputEvent inputEvent,
            Continuation<? super Unit> continuation
    ) {
        CancellableContinuation cancellable = new CancellableContinuation(1, Intrinsics.intercepted(continuation));
        cancellable.initCancellability();

        manager.registerSource(
                uri,
                inputEvent,
                new ResultCallback(6),
                new ContinuationCallback(cancellable)
        );

        Object result = cancellable.getResult();
        // If the call has not completed yet, the suspension marker is passed up so the caller
        // suspends; otherwise the outcome is reported as Unit, since the caller expects no value.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(
            Uri uri,
            Continuation<? super Unit> continuation
    ) {
        // Same bridge as registerSource, with only the URI passed to the platform.
        CancellableContinuation cancellable = new CancellableContinuation(1, Intrinsics.intercepted(continuation));
        cancellable.initCancellability();

        manager.registerTrigger(
                uri,
                new ResultCallback(3),
                new ContinuationCallback(cancellable)
        );

        Object result = cancellable.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public Object deleteRecords(
            DeleteRecordsRequest request,
            Continuation<? super Unit> continuation
    ) {
        CancellableContinuation cancellable = new CancellableContinuation(1, Intrinsics.intercepted(continuation));
        cancellable.initCancellability();

        MeasurementStubs.newDeletionRequestBuilder();
        // Always ends in a NullPointerException.
        throw null;
    }

    public Object deleteRegistrations(
            PlanState state,
            Continuation<? super Unit> continuation
    ) {
        CancellableContinuation cancellable = new CancellableContinuation(1, Intrinsics.intercepted(continuation));
        cancellable.initCancellability();

        MeasurementStubs.clearState();
        // Always ends in a NullPointerException.
        throw null;
    }

    public Object deleteAllData(
            DeleteAllDataRequest request,
            Continuation<? super Unit> continuation
    ) {
        CancellableContinuation cancellable = new CancellableContinuation(1, Intrinsics.intercepted(continuation));
        cancellable.initCancellability();

        MeasurementStubs.flushState();
        // Always ends in a NullPointerException.
        throw null;
    }
}
