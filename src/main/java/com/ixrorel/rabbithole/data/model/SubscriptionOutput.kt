/*
 * Gson response holder whose three parts are nullable and default to null, so absent JSON keys
 * stay null.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class SubscriptionOutput(
    @SerializedName("single_payment")
    val agreement: Agreement? = null,
    @SerializedName("user_agreement_details")
    val agreementDetail: AgreementDetail? = null,
    @SerializedName("subscription")
    val subscription: Subscription? = null,
)
