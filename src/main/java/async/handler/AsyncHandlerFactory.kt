/*
 * Builds Handlers whose messages are asynchronous, so synchronization barriers do not hold them
 * back. It uses the public factory on Android 9 and later and the hidden three-argument
 * constructor on older releases.
 */
package async.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object AsyncHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread context; a failure leaves it null.
        val mainContext = runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    /**
     * Create a new asynchronous Handler instance.
     */
    fun createHandler(looper: Looper): Handler {
        // createAsync is a static method, so reflection invokes it with a null receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }

        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
        // The third argument, true, requests asynchronous messages; the callback is null.
        return constructor.newInstance(looper, null, true)
    }
}
