/*
 * Translates payment method codes and subscription ids into singleton types and short lowercase
 * names. Each subclass carries its integer code in type. getType and the Int overload of
 * getPaymentMethodName both use the same code table. Any unlisted code, such as 6 or -1, lands on
 * Unknown or "unknown". The String overload instead scans the id for substrings, so the order of
 * its branches decides the result.
 */
package com.ixrorel.rabbithole.utilities

/**
 * type holds the code that each singleton below passes in, so a code can be read straight off the
 * object.
 */
sealed class PaymentMethodType(val type: Int) {

    object Bkash : PaymentMethodType(TYPE_BKASH)
    object GPay : PaymentMethodType(TYPE_G_PAY)
    object ApplePay : PaymentMethodType(TYPE_APPLE_PAY)
    object SSL : PaymentMethodType(TYPE_SSL)
    object Paypal : PaymentMethodType(TYPE_PAYPAL)
    object Unknown : PaymentMethodType(TYPE_UNKNOWN)
    object GpDob : PaymentMethodType(TYPE_GP_DOB)
    object RobiDob : PaymentMethodType(TYPE_ROBI_DOB)
    object Banglalink : PaymentMethodType(TYPE_BANGLALINK)
    object Nagad : PaymentMethodType(TYPE_NAGAD)

    companion object{

        private const val TYPE_BKASH = 1
        private const val TYPE_G_PAY = 2
        private const val TYPE_APPLE_PAY = 3
        private const val TYPE_SSL = 4
        private const val TYPE_PAYPAL = 5
        private const val TYPE_UNKNOWN = -1
        private const val TYPE_GP_DOB = 7
        private const val TYPE_ROBI_DOB = 8
        private const val TYPE_BANGLALINK = 9
        private const val TYPE_NAGAD = 10

        const val NAME_BKASH="bkash"
        const val NAME_GPAY="gpay"
        const val NAME_APPLE_PAY="apple"
        const val NAME_SSL="ssl"
        const val NAME_PAYPAL="paypal"
        const val NAME_UNKNOWN="unknown"
        const val NAME_GP="gp"
        const val NAME_ROBI="robi"
        const val NAME_BANGLALINK="bl"
        const val NAME_NAGAD="nagad"
        const val NAME_BKASH_DC="bkashdc"
        const val NAME_GOOGLE="google"

        /**
         * Unknown.type is -1, which matches no branch here. So getType(Unknown.type) still comes
         * back as Unknown, through else.
         */
        fun getType(type: Int): PaymentMethodType {
            return when (type) {
                TYPE_BKASH -> Bkash
                TYPE_G_PAY -> GPay
                TYPE_APPLE_PAY -> ApplePay
                TYPE_SSL -> SSL
                TYPE_PAYPAL -> Paypal
                TYPE_GP_DOB -> GpDob
                TYPE_ROBI_DOB -> RobiDob
                TYPE_BANGLALINK -> Banglalink
                TYPE_NAGAD -> Nagad
                else -> Unknown
            }
        }

        /**
         * Uses the same code table as getType but returns the name, so the two must be changed
         * together. For example, 7 gives "gp", 9 gives "bl", and 6 gives "unknown".
         */
        fun getPaymentMethodName(type: Int): String {
            return when (type) {
                TYPE_BKASH -> NAME_BKASH
                TYPE_G_PAY -> NAME_GPAY
                TYPE_APPLE_PAY -> NAME_APPLE_PAY
                TYPE_SSL -> NAME_SSL
                TYPE_PAYPAL -> NAME_PAYPAL
                TYPE_GP_DOB -> NAME_GP
                TYPE_ROBI_DOB -> NAME_ROBI
                TYPE_BANGLALINK -> NAME_BANGLALINK
                TYPE_NAGAD -> NAME_NAGAD
                else -> NAME_UNKNOWN
            }
        }
        /**
         * Checks run top to bottom and stop at the first id that contains the name,
         * case-sensitively. For example, "sub_bkashdc_monthly" contains "bkash", so it returns
         * "bkash" before any later branch is tried. Reordering the branches can change the
         * answers.
         */
        fun getPaymentMethodName(subscriptionId: String): String {
            return when {
                subscriptionId.contains(NAME_BKASH) -> NAME_BKASH
                subscriptionId.contains(NAME_GP) -> NAME_GP
                subscriptionId.contains(NAME_GPAY) -> NAME_GPAY
                subscriptionId.contains(NAME_APPLE_PAY) -> NAME_APPLE_PAY
                subscriptionId.contains(NAME_PAYPAL) -> NAME_PAYPAL
                subscriptionId.contains(NAME_SSL) -> NAME_SSL
                subscriptionId.contains(NAME_ROBI) -> NAME_ROBI
                subscriptionId.contains(NAME_BANGLALINK) -> NAME_BANGLALINK
                else -> NAME_UNKNOWN
            }
        }
    }
}
