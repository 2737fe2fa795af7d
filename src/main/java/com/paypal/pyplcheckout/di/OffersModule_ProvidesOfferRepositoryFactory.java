/*
 * Produces an OfferRepository on demand. get fetches a FundingOptionsDao from the held source,
 * hands it to OffersModule.providesOfferRepository, and passes the result to g_2.m before
 * returning it. Nothing is stored between calls, so each get builds a new repository.
 */
package com.paypal.pyplcheckout.di;

import com.paypal.pyplcheckout.data.daos.fundingoptions.FundingOptionsDao;
import com.paypal.pyplcheckout.data.repositories.OfferRepository;

import i3.g_2;

public final class OffersModule_ProvidesOfferRepositoryFactory implements xe.a_2 {
   /**
    * This source is asked for a DAO on every get call rather than once at construction.
    */
   private final xe.a_2 fundingOptionsDaoProvider;
   private final OffersModule module;

   public OffersModule_ProvidesOfferRepositoryFactory(OffersModule module, xe.a_2 fundingOptionsDaoProvider) {
      this.module = module;
      this.fundingOptionsDaoProvider = fundingOptionsDaoProvider;
   }

   public static OffersModule_ProvidesOfferRepositoryFactory create(OffersModule module, xe.a_2 fundingOptionsDaoProvider) {
      return new OffersModule_ProvidesOfferRepositoryFactory(module, fundingOptionsDaoProvider);
   }

   public static OfferRepository providesOfferRepository(OffersModule instance, FundingOptionsDao fundingOptionsDao) {
      OfferRepository repository = instance.providesOfferRepository(fundingOptionsDao);
      g_2.m(repository);
      return repository;
   }

   public OfferRepository get() {
      // The cast expects the source to yield a FundingOptionsDao. Any other object throws
      // ClassCastException here.
      return providesOfferRepository(this.module, (FundingOptionsDao)this.fundingOptionsDaoProvider.get());
   }
}
