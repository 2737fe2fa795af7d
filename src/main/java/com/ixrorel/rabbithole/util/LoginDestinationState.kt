/*
 * Where to go after login: home, or a payment, redeem-code or subscription screen carrying content
 * id and type; Serializable so it can go in a Bundle.
 */
package com.ixrorel.rabbithole.util

import java.io.Serializable

sealed class LoginDestinationState: Serializable {
    object HomeState : LoginDestinationState()
    data class PaymentMethodState(val contentId: Int, val type: String) : LoginDestinationState()
    data class RedeemCodeState(val contentId: Int, val type: String) : LoginDestinationState()
    data class SubscriptionState(val contentId: Int, val type: String) : LoginDestinationState()
}
