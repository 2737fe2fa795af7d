/*
 * Serializes updates to a shared value under a mutex: it rejects calls once initialization is
 * flagged complete, runs the collector on the current value, and writes and keeps the result only
 * if it changed.
 */
package app.lambdas

import eg.Mutex
import eg.MutexImpl
import kotlin.jvm.internal.Ref

class DataStoreUpdater(
    val store: Mutex,
    val initializationComplete: Ref.BooleanRef,
    val currentData: Ref.ObjectRef<Any?>,
    val initDataCompleted: MigrationStep,
) {

    suspend fun updateData(transform: MigrationCollector): Any? {
        (store as MutexImpl).lock()
        try {
            check(!initializationComplete.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val data = transform.collect(currentData.element)
            // Equality, not identity, decides, so an equal result skips the write.
            if (data != currentData.element) {
                initDataCompleted.writeData(data)
                currentData.element = data
            }
            return currentData.element
        } finally {
            (store as MutexImpl).unlock(null)
        }
    }
}
