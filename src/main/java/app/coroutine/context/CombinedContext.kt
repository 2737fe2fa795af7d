/*
 * Keeps a coroutine context as a left-leaning chain, where each node pairs one element with the
 * context to its left and the chain ends in a single element. Lookup and removal start at the
 * outermost element and walk left. Fold visits the leftmost element first. Serialization flattens
 * the chain into an array through fold and ElementCollector.
 */
package app.coroutine.context

import lambdas.ContextLambdas
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

class CombinedContext(
    element: CoroutineContext.Element,
    left: CoroutineContext
) : CoroutineContext, Serializable {
    val left: CoroutineContext
    val element: CoroutineContext.Element

    init {
        this.left = left
        this.element = element
    }

    // Serializes as a flat array of all elements
    private fun writeReplace(): Any {
        // The array is sized by size(), and the collector bumps index once per element, so the
        // check below fails if fold visited a different count.
        val cSize = size()
        val elements = arrayOfNulls<CoroutineContext>(cSize)
        val index = Ref.IntRef()
        fold(Unit, ElementCollector(elements, index))
        if (index.element == cSize) {
            return CombinedContextSerialized(elements)
        }
        throw IllegalStateException("Check failed.")
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folding the left part first means this node's element is visited last.
        return operation(left.fold(initial, operation), element)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return com.google.firebase.installations.remote.a_2.F(this, context)
    }

    // Number of elements in this chain; the innermost left is a single element
    fun size(): Int {
        var cur = this
        // The count starts at 2: this node's element plus the single element at the chain's end.
        // Three nodes give 2 + 2 = 4.
        var count = 2
        while (true) {
            val next = cur.left as? CombinedContext ?: break
            cur = next
            count++
        }
        return count
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matching sizes plus each element being found in other under its key make equality ignore
        // element order.
        if (other is CombinedContext && other.size() == size()) {
            var cur = this
            while (true) {
                if (other.get(cur.element.key) != cur.element) {
                    return false
                }
                val next = cur.left
                if (next is CombinedContext) {
                    cur = next
                } else {
                    val validElement = next as CoroutineContext.Element
                    return other.get(validElement.key) == validElement
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Summing the element hashes keeps the hash order-independent, which matches equals.
        return left.hashCode() + element.hashCode()
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val self: CoroutineContext = this
        if (element.get(key) != null) {
            return left
        }
        val remaining = left.minusKey(key)
        // If nothing was removed, this node is reused. If only this element remains, it is
        // returned unwrapped.
        return if (remaining === left) {
            self
        } else if (remaining === EmptyCoroutineContext) {
            element
        } else {
            CombinedContext(element, remaining)
        }
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CoroutineContext = this
        while (true) {
            cur as CombinedContext
            val e = cur.element.get(key)
            if (e != null) {
                return e
            }
            val next = cur.left
            if (next !is CombinedContext) {
                return next.get(key)
            }
            cur = next
        }
    }

    override fun toString(): String {
        return "[" + fold("", ContextLambdas.elementJoiner) + "]"
    }
}
