/*
 * Converts a nullable subscription DTO into a SubscriptionInfo with no null fields, then answers
 * status questions by comparing its text fields against fixed keywords in any letter case. Missing
 * strings become empty and missing numbers become -1, 0 or 0.0, so for values from
 * toSubscriptionInfo the predicates can call toLowerCase without null checks.
 * hasActiveSubscription combines the other predicates with the cancellation-date check from
 * DateTimeUtils into one decision.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.SubscriptionInfoDto;
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo;
import com.ixrorel.rabbithole.utilities.DateTimeUtils;

import java.util.Locale;

public final class SubscriptionInfoMapperKt {
   /**
    * Locale.ROOT keeps the lowering independent of the device language; under a Turkish locale
    * "EXPIRED" would lower with a dotless i and fail to match. An empty status gives false.
    */
   public static final boolean expired(SubscriptionInfo info) {
      String subscriptionStatus = info.getSubscriptionStatus();
      Locale locale = Locale.ROOT;
      String lowerStatus = subscriptionStatus.toLowerCase(locale);
      return lowerStatus.equals("expired");
   }

   /**
    * True only for an agreement status of "completed" in any letter case; the empty string the
    * mapper stores for a missing status gives false.
    */
   public static final boolean hasActiveAgreement(SubscriptionInfo info) {
      String agreementStatus = info.getAgreementStatus();
      Locale locale = Locale.ROOT;
      String lowerStatus = agreementStatus.toLowerCase(locale);
      return lowerStatus.equals("completed");
   }

   /**
    * All three must hold: a status of succeeded or expired, a vendor among the six listed names in
    * any case, and auto-renew on with no cancellation date that DateTimeUtils accepts. For
    * example, status "SUCCEEDED", vendor "GP", autoRenewStatus 1 and a cancellation date rejected
    * by hasValidDate give true, while the same values with an unlisted vendor or with
    * autoRenewStatus -1 give false.
    */
   public static final boolean hasActiveSubscription(SubscriptionInfo info) {
      if ((succeeded(info) || expired(info)) && (info.getVendor().toLowerCase(Locale.ROOT).equals("bkash") || info.getVendor().toLowerCase(Locale.ROOT).equals("gp") || info.getVendor().toLowerCase(Locale.ROOT).equals("google") || info.getVendor().toLowerCase(Locale.ROOT).equals("robi") || info.getVendor().toLowerCase(Locale.ROOT).equals("bl") || info.getVendor().toLowerCase(Locale.ROOT).equals("bkashdc"))) {
         if (hasAutoRenew(info) && !validCancellationDate(info)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Only the value 1 counts as on, so the -1 that the mapper stores for a missing flag counts as
    * off.
    */
   public static final boolean hasAutoRenew(SubscriptionInfo info) {
      return info.getAutoRenewStatus() == 1;
   }

   /**
    * Matches only "bkashdc", so plain "bkash" returns false even though both are accepted by
    * hasActiveSubscription.
    */
   public static final boolean isBkashDirectCharge(SubscriptionInfo info) {
      String vendor = info.getVendor();
      Locale locale = Locale.ROOT;
      String lowerVendor = vendor.toLowerCase(locale);
      return lowerVendor.equals("bkashdc");
   }

   /**
    * Uses the same root-locale lowering as expired and matches only "succeeded".
    */
   public static final boolean succeeded(SubscriptionInfo info) {
      String subscriptionStatus = info.getSubscriptionStatus();
      Locale locale = Locale.ROOT;
      String lowerStatus = subscriptionStatus.toLowerCase(locale);
      return lowerStatus.equals("succeeded");
   }

   /**
    * Fills every absent field with a default before building the domain object: empty strings for
    * text, 0.0 for amount, lastPayment and totalPayment, and -1 for the token, receipt, auto-renew
    * and duration numbers.
    */
   public static final SubscriptionInfo toSubscriptionInfo(SubscriptionInfoDto dto) {
      String agreementStatus = dto.getAgreementStatus();
      if (agreementStatus == null) {
         agreementStatus = "";
      }

      Double amountValue = dto.getAmount();
      double amount;
      if (amountValue != null) {
         amount = amountValue;
      } else {
         amount = 0.0D;
      }

      Integer androidPurchaseTokenValue = dto.getAndroidPurchaseToken();
      int androidPurchaseToken;
      if (androidPurchaseTokenValue != null) {
         androidPurchaseToken = androidPurchaseTokenValue;
      } else {
         androidPurchaseToken = -1;
      }

      Integer autoRenewStatusValue = dto.getAutoRenewStatus();
      int autoRenewStatus;
      if (autoRenewStatusValue != null) {
         autoRenewStatus = autoRenewStatusValue;
      } else {
         // A default of -1 keeps a missing flag from being read as on by hasAutoRenew.
         autoRenewStatus = -1;
      }

      // Empty dates and the literal text "null" both map to an empty date.
      String cancellationDate;
      CharSequence cancellationText = dto.getCancellationDate();
      boolean isNullOrEmpty = cancellationText == null || cancellationText.length() == 0;

      if (isNullOrEmpty || "null".equals(dto.getCancellationDate())) {
         cancellationDate = "";
      } else {
         // Any other text is kept unchanged; whether it is a usable date is decided later by
         // validCancellationDate.
         cancellationDate = dto.getCancellationDate();
      }

      String currency = dto.getCurrency();
      if (currency == null) {
         currency = "";
      }

      String cycle = dto.getCycle();
      if (cycle == null) {
         cycle = "";
      }

      Long durationValue = dto.getDuration();
      long duration;
      if (durationValue != null) {
         duration = durationValue;
      } else {
         duration = -1L;
      }

      String expireDate = dto.getExpireDate();
      if (expireDate == null) {
         expireDate = "";
      }

      Integer iosReceiptValue = dto.getIosReceipt();
      int iosReceipt;
      if (iosReceiptValue != null) {
         iosReceipt = iosReceiptValue;
      } else {
         iosReceipt = -1;
      }

      Double lastPaymentValue = dto.getLastPayment();
      double lastPayment;
      if (lastPaymentValue != null) {
         lastPayment = lastPaymentValue;
      } else {
         lastPayment = 0.0D;
      }

      String nextPaymentDate = dto.getNextPaymentDate();
      if (nextPaymentDate == null) {
         nextPaymentDate = "";
      }

      String packageName = dto.getPackageName();
      if (packageName == null) {
         packageName = "";
      }

      String startDate = dto.getStartDate();
      if (startDate == null) {
         startDate = "";
      }

      String subscriptionId = dto.getSubscriptionId();
      if (subscriptionId == null) {
         subscriptionId = "";
      }

      String subscriptionRequestId = dto.getSubscriptionRequestId();
      if (subscriptionRequestId == null) {
         subscriptionRequestId = "";
      }

      String subscriptionStatus = dto.getSubscriptionStatus();
      if (subscriptionStatus == null) {
         subscriptionStatus = "";
      }

      Double totalPaymentValue = dto.getTotalPayment();
      double totalPayment;
      if (totalPaymentValue != null) {
         totalPayment = totalPaymentValue;
      } else {
         totalPayment = 0.0D;
      }

      String vendor = dto.getVendor();
      if (vendor == null) {
         vendor = "";
      }

      Integer nagadRememberTokenValue = dto.getNagadRememberToken();
      int nagadRememberToken;
      if (nagadRememberTokenValue != null) {
         nagadRememberToken = nagadRememberTokenValue;
      } else {
         // Unlike the other integer fields, a missing value here defaults to 0 rather than -1.
         nagadRememberToken = 0;
      }

      // The twenty arguments follow the constructor's parameter order; many neighbours share a
      // type, so a swap would still compile.
      return new SubscriptionInfo(agreementStatus, amount, androidPurchaseToken, autoRenewStatus, cancellationDate, currency, cycle, duration, expireDate, iosReceipt, lastPayment, nextPaymentDate, packageName, startDate, subscriptionId, subscriptionRequestId, subscriptionStatus, totalPayment, vendor, nagadRememberToken);
   }

   /**
    * A true result here makes hasActiveSubscription return false.
    */
   public static final boolean validCancellationDate(SubscriptionInfo info) {
      return DateTimeUtils.INSTANCE.hasValidDate(info.getCancellationDate());
   }
}
