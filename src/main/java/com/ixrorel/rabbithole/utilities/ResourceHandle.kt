package com.ixrorel.rabbithole.utilities

/**
 * Hands a result to a screen: Loading runs showLoading; Success and Failure first run stopLoading,
 * then showContent on the data or showError on the message.
 */
inline fun <T> Resource<T>.handle(
    showContent: T.() -> Unit,
    showLoading: () -> Unit,
    showError: String.() -> Unit,
    stopLoading: () -> Unit
) {
    when (this) {
        is Resource.Loading -> showLoading()
        is Resource.Success -> {
            stopLoading()
            data.showContent()
        }
        is Resource.Failure -> {
            stopLoading()
            message.showError()
        }
    }
}
