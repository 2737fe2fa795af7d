/*
 * Flattens a payment history DTO into the domain PaymentHistory. Null numbers become 0.0, and null
 * integer ids or statuses become -1. Null strings become "". The one payment date string is split
 * into two result fields, a date part and a time part.
 */
package com.ixrorel.rabbithole.data.mapper;

import kotlin.collections.CollectionsKt;

import com.ixrorel.rabbithole.data.model.PaymentHistoryDto;
import com.ixrorel.rabbithole.domain.model.PaymentHistory;


import java.util.List;

import kotlin.text.StringsKt;

public final class PaymentHistoryMapperKt {
    /**
     * Each field falls back on its own. A partly filled DTO therefore still yields a complete
     * PaymentHistory, with mixed real and default values.
     */
    public static final PaymentHistory toPaymentHistoryDto(PaymentHistoryDto dto) {
        String str;
        String last;
        Double amount = dto.getAmount();
        double doubleValue3 = amount != null ? amount.doubleValue() : 0.0d;
        Integer autoRenewStatus = dto.getAutoRenewStatus();
        int intValue = autoRenewStatus != null ? autoRenewStatus.intValue() : -1;
        String currency2 = dto.getCurrency();
        String str2 = currency2 == null ? "" : currency2;
        Integer id = dto.getId();
        int intValue2 = id != null ? id.intValue() : -1;
        String payer = dto.getPayer();
        String str3 = payer == null ? "" : payer;
        String paymentDate = dto.getPaymentDate();
        // The string is trimmed and then split on single spaces with no limit. For "A B" this
        // gives "A" here and "B" below. For "A  B" the split gives ["A", "", "B"], but the first
        // and last tokens are still "A" and "B". A value with no space gives the whole string to
        // both fields.
        if (!(paymentDate == null || paymentDate.length() == 0)) {
            String paymentDate2 = dto.getPaymentDate();
            // date part: first space-separated token
            List parts = StringsKt.split(StringsKt.trim(paymentDate2).toString(), new String[]{" "}, false, 0);
            // The split of a non-empty trimmed string always has at least one element, so the
            // firstOrNull fallback to "" only guards against an empty result.
            if ((str = (String) CollectionsKt.firstOrNull(parts)) == null) {
                str = "";
            }
        } else {
            str = "";
        }
        String paymentDate3 = dto.getPaymentDate();
        if (!(paymentDate3 == null || paymentDate3.length() == 0)) {
            String paymentDate4 = dto.getPaymentDate();
            // time part: last space-separated token
            List parts2 = StringsKt.split(StringsKt.trim(paymentDate4).toString(), new String[]{" "}, false, 0);
            // If the date has only one token, this last token is the same as the first token
            // above, so the date and time fields end up holding the same text.
            if ((last = (String) CollectionsKt.lastOrNull(parts2)) == null) {
                last = "";
            }
        } else {
            last = "";
        }
        String paymentDateTimestamp = dto.getPaymentDateTimestamp();
        if (paymentDateTimestamp == null) {
            paymentDateTimestamp = "";
        }
        String paymentStatus = dto.getPaymentStatus();
        if (paymentStatus == null) {
            paymentStatus = "";
        }
        Double storeAmount = dto.getStoreAmount();
        double doubleValue4 = storeAmount != null ? storeAmount.doubleValue() : 0.0d;
        String subscriptionId = dto.getSubscriptionId();
        String str5 = subscriptionId == null ? "" : subscriptionId;
        String subscriptionRequestId = dto.getSubscriptionRequestId();
        String str6 = subscriptionRequestId == null ? "" : subscriptionRequestId;
        String transactionId = dto.getTransactionId();
        String str7 = transactionId == null ? "" : transactionId;
        String userId = dto.getUserId();
        String str8 = userId == null ? "" : userId;
        String vendor = dto.getVendor();
        if (vendor == null) {
            vendor = "";
        }
        // The split date goes into the slot before the time, just after the payer. The raw
        // timestamp string goes next, unparsed.
        return new PaymentHistory(doubleValue3, intValue, str2, intValue2, str3, str, last, paymentDateTimestamp, paymentStatus, doubleValue4, str5, str6, str7, str8, vendor);
    }
}
