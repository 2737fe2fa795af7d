/*
 * Builds OfferRepository instances: each call to providesOfferRepository wraps the supplied
 * FundingOptionsDao in a new repository, with nothing cached.
 */
package com.paypal.pyplcheckout.di;

import com.paypal.pyplcheckout.data.daos.fundingoptions.FundingOptionsDao;
import com.paypal.pyplcheckout.data.repositories.OfferRepository;

public final class OffersModule {
    public final OfferRepository providesOfferRepository(FundingOptionsDao fundingOptionsDao) {
        pc.a_2.n(fundingOptionsDao, "fundingOptionsDao");
        return new OfferRepository(fundingOptionsDao);
    }
}
