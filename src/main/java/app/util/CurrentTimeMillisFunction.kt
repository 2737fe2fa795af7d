/*
 * Wraps System.currentTimeMillis as a zero-argument function object that returns the current epoch
 * milliseconds boxed as Any?.
 */
package app.util

import kotlin.jvm.internal.FunctionReferenceImpl

object CurrentTimeMillisFunction : FunctionReferenceImpl(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0), () -> Any? {
    override fun invoke(): Any? {
        return System.currentTimeMillis()
    }
}
