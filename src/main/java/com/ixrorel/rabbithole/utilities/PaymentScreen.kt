/*
 * Three data-free singleton screens that a payment flow can show.
 */
package com.ixrorel.rabbithole.utilities

sealed class PaymentScreen {
    object Alert : PaymentScreen()
    object PhoneNumber : PaymentScreen()
    object OtpVerification : PaymentScreen()
}
