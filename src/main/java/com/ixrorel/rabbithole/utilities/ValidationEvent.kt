/*
 * Result of a validation: a typed value on success, or a message.
 */
package com.ixrorel.rabbithole.utilities

sealed class ValidationEvent<out T> {
    data class Success<T>(val data: T) : ValidationEvent<T>()
    /**
     * Using Nothing lets Failure stand in for a ValidationEvent of any type.
     */
    data class Failure(val message: String) : ValidationEvent<Nothing>()
}
