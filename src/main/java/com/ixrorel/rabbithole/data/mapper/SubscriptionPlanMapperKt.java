/*
 * Turns a subscription plan DTO into a SubscriptionPlan with no null fields, replacing each
 * missing value with a fixed default in one pass before calling the constructor. Text falls back
 * to empty strings, the three amounts to 0.0, and the auto-renew, duration, force-auto-renew and
 * id numbers to -1.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.SubscriptionPlanDto;
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan;

public final class SubscriptionPlanMapperKt {
   public static final SubscriptionPlan toSubscriptionPlan(SubscriptionPlanDto dto) {
      Double amountValue = dto.getAmount();
      // updatedAt starts empty and is only overwritten when the DTO carries a value, which gives
      // the same result as the null checks used for the other strings.
      String updatedAt = "";
      double amount;
      if (amountValue != null) {
         amount = amountValue;
      } else {
         amount = 0.0D;
      }

      Double amountBdtValue = dto.getAmountBdt();
      double amountBdt;
      if (amountBdtValue != null) {
         amountBdt = amountBdtValue;
      } else {
         amountBdt = 0.0D;
      }

      Double amountUsdValue = dto.getAmountUsd();
      double amountUsd;
      if (amountUsdValue != null) {
         amountUsd = amountUsdValue;
      } else {
         amountUsd = 0.0D;
      }

      Integer autoRenewStatusValue = dto.getAutoRenewStatus();
      int autoRenewStatus;
      if (autoRenewStatusValue != null) {
         autoRenewStatus = autoRenewStatusValue;
      } else {
         autoRenewStatus = -1;
      }

      String country = dto.getCountry();
      if (country == null) {
         country = "";
      }

      String createdAt = dto.getCreatedAt();
      if (createdAt == null) {
         createdAt = "";
      }

      String currency = dto.getCurrency();
      if (currency == null) {
         currency = "";
      }

      String cycle = dto.getCycle();
      if (cycle == null) {
         cycle = "";
      }

      String details = dto.getDetails();
      if (details == null) {
         details = "";
      }

      String deviceType = dto.getDeviceType();
      if (deviceType == null) {
         deviceType = "";
      }

      Long durationValue = dto.getDuration();
      long duration;
      if (durationValue != null) {
         duration = durationValue;
      } else {
         duration = -1L;
      }

      String externalPackageId = dto.getExternalPackageId();
      if (externalPackageId == null) {
         externalPackageId = "";
      }

      Integer forceAutoRenewValue = dto.getForceAutoRenew();
      int forceAutoRenew;
      if (forceAutoRenewValue != null) {
         forceAutoRenew = forceAutoRenewValue;
      } else {
         forceAutoRenew = -1;
      }

      Long idValue = dto.getId();
      long id;
      if (idValue != null) {
         id = idValue;
      } else {
         // A plan that arrives without an id gets -1 instead of causing an error.
         id = -1L;
      }

      String packageName = dto.getPackageName();
      if (packageName == null) {
         packageName = "";
      }

      String paymentMethodId = dto.getPaymentMethodId();
      if (paymentMethodId == null) {
         paymentMethodId = "";
      }

      String paymentMethodType = dto.getPaymentMethodType();
      if (paymentMethodType == null) {
         paymentMethodType = "";
      }

      String status = dto.getStatus();
      if (status == null) {
         status = "";
      }

      String updatedAtValue = dto.getUpdatedAt();
      if (updatedAtValue != null) {
         updatedAt = updatedAtValue;
      }

      // The nineteen arguments follow the constructor's parameter order; amount, amountBdt and
      // amountUsd are all doubles, so swapping them would still compile.
      return new SubscriptionPlan(amount, amountBdt, amountUsd, autoRenewStatus, country, createdAt, currency, cycle, details, deviceType, duration, externalPackageId, forceAutoRenew, id, packageName, paymentMethodId, paymentMethodType, status, updatedAt);
   }
}
