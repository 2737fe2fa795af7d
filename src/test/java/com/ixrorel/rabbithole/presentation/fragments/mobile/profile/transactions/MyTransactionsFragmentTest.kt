/*
 * Checks, under Robolectric, that the transactions screen opened from the profile lists the
 * signed-in user's payments. The test gives the user a plan with AccountSteps.bkashPlan, then
 * starts a second payment and only fetches its gateway URL, so that unpaid payment is listed as
 * well.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.transactions

import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.AccountSteps
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My transactions (P16). */
@RunWith(RobolectricTestRunner::class)
class MyTransactionsFragmentTest {
    @Before
    fun start() = AppHost.start()

    @Test
    fun theUsersPaymentsAreListed() {
        AppHost.signIn("01711000121")
        AccountSteps.bkashPlan()
        // A payment the gateway left unpaid is listed too.
        AccountSteps.call("GET", AccountSteps.call("POST", "payment/bkashPayment/pay", """{"packageId":"2","autoRenewable":"0"}""")
            .second["bkashURL"].asString)
        val screen = AccountSteps.openFromProfile(AppHost.launchMain()) { it.btnMyTransactions } as MyTransactionsFragment
        // The count of two relies on bkashPlan leaving one payment on record besides the unpaid
        // one.
        assertEquals(2, screen.adapter!!.itemCount)
        val texts = AppHost.texts(screen.binding.root)
        // "75" and "20" need only appear as substrings somewhere in the screen's texts. The
        // failure message prints the whole text list.
        assertTrue(texts.toString(), texts.any { it.contains("75") } && texts.any { it.contains("20") })
    }
}
