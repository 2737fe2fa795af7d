/*
 * Three data-free outcomes for a payment: success, failure or pending.
 */
package com.ixrorel.rabbithole.utilities

sealed class PaymentStatus {

    object Success : PaymentStatus()
    object Failure : PaymentStatus()
    object Pending : PaymentStatus()
}
