package com.ixrorel.rabbithole.utilities

/**
 * Because T is declared out and the subclasses use Nothing, Failure and Loading fit any
 * Resource<T>.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T): Resource<T>()
    data class Failure(val message: String, val code: Int): Resource<Nothing>()
    /**
     * nothing is always null. It only exists because a data class needs at least one constructor
     * parameter.
     */
    data class Loading(val nothing: Nothing? = null): Resource<Nothing>()
}
