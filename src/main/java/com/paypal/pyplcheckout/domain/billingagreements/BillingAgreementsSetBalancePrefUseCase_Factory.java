/*
 * Creates BillingAgreementsSetBalancePrefUseCase objects. get pulls a BillingAgreementsRepository
 * from the held source and passes it to newInstance, which calls the constructor, so each get
 * yields a new use case.
 */
package com.paypal.pyplcheckout.domain.billingagreements;

import com.paypal.pyplcheckout.data.repositories.BillingAgreementsRepository;

public final class BillingAgreementsSetBalancePrefUseCase_Factory implements xe.a_2 {
   private final xe.a_2 repositoryProvider;

   public BillingAgreementsSetBalancePrefUseCase_Factory(xe.a_2 repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static BillingAgreementsSetBalancePrefUseCase_Factory create(xe.a_2 repositoryProvider) {
      return new BillingAgreementsSetBalancePrefUseCase_Factory(repositoryProvider);
   }

   public static BillingAgreementsSetBalancePrefUseCase newInstance(BillingAgreementsRepository repository) {
      return new BillingAgreementsSetBalancePrefUseCase(repository);
   }

   public BillingAgreementsSetBalancePrefUseCase get() {
      // The source is queried on every call. A value that is not a BillingAgreementsRepository
      // fails the cast with ClassCastException.
      return newInstance((BillingAgreementsRepository)this.repositoryProvider.get());
   }
}
