package app.work

import androidx.work.CoroutineWorker
import xf.w_2

class WorkerResultLambda(private val worker: CoroutineWorker) : suspend (w_2) -> Unit {
    override suspend fun invoke(scope: w_2) {
        // Completes the worker's future with the result, or with the failure.
        try {
            val result = worker.g()
            worker.f.h(result)
        } catch (t: Throwable) {
            worker.f.i(t)
        }
    }
}
