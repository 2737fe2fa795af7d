/*
 * Records the always-use-balance preference by passing the flag unchanged to the
 * BillingAgreementsRepository given at construction.
 */
package com.paypal.pyplcheckout.domain.billingagreements;

import com.paypal.pyplcheckout.data.repositories.BillingAgreementsRepository;

import pc.a_2;

public final class BillingAgreementsSetBalancePrefUseCase {
    private final BillingAgreementsRepository repository;

    public BillingAgreementsSetBalancePrefUseCase(BillingAgreementsRepository billingAgreementsRepository) {
        a_2.n(billingAgreementsRepository, "repository");
        this.repository = billingAgreementsRepository;
    }

    /**
     * Both true and false are forwarded as is; there is no check or conversion at this level.
     */
    public final void invoke(boolean z) {
        this.repository.setAlwaysUseBalancePreference(z);
    }
}
