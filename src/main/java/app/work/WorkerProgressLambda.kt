package app.work

import androidx.work.CoroutineWorker
import app.work.m_2
import xf.w_2

/**
 * Anyone awaiting this suspending block receives the exception thrown by invoke.
 */
class WorkerProgressLambda(
    private val progressHolder: m_2,
    private val worker: CoroutineWorker,
) : suspend (w_2) -> Unit {
    override suspend fun invoke(scope: w_2) {
        // This worker provides no foreground info, so the call always fails.
        throw IllegalStateException("Not implemented")
    }
}
