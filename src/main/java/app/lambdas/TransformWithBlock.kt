package app.lambdas

import kotlinx.coroutines.CoroutineScope

/**
 * Calls [block] with [transformResult] and returns its result.
 */
class TransformWithBlock(
    val block: suspend (Any?) -> Any?,
    val transformResult: Any?,
) {
    /**
     * Its result or exception reaches the caller directly.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return block(transformResult)
    }
}
