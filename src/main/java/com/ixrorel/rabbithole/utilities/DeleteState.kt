/*
 * A closed set of four data-free states, compared by identity, for a deletion flow.
 */
package com.ixrorel.rabbithole.utilities

sealed class DeleteState {

    object Initial : DeleteState()
    object StopAutoRenew : DeleteState()
    object PermanentlyDeleteAccount : DeleteState()
    object DeleteAccount : DeleteState()
}
