/*
 * Static helpers: one creates and discards a deletion-request builder, and the other two do
 * nothing.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;

public abstract class MeasurementStubs {
    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }
    public static void clearState() {}
    public static void flushState() {}
}
