/*
 * Turns a GpSubscriptionDto, the subscription data from the gpPayment endpoint, into the domain
 * GpSubscription field by field.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.GpSubscriptionDto;
import com.ixrorel.rabbithole.domain.model.GpSubscription;

public final class GpSubscriptionMapperKt {
    /**
     * Missing numbers become -1 and missing strings "". Amount and dates stay raw strings.
     */
    public static final GpSubscription toGpSubscription(GpSubscriptionDto dto) {
        // Arguments are positional and must match the GpSubscription constructor order. Auto
        // renew, package id, payments and validity are unboxed after their null check, so a -1
        // from the server and a missing value look alike.
        return new GpSubscription(
                orEmpty(dto.getAmount()),
                dto.getAutoRenew() == null ? -1 : dto.getAutoRenew(),
                orEmpty(dto.getAutoRenewText()),
                orEmpty(dto.getCurrency()),
                orEmpty(dto.getCycle()),
                orEmpty(dto.getExpireDate()),
                orEmpty(dto.getNextPaymentDate()),
                dto.getPackageId() == null ? -1 : dto.getPackageId(),
                orEmpty(dto.getPaymentMethod()),
                dto.getPayments() == null ? -1 : dto.getPayments(),
                orEmpty(dto.getSec()),
                orEmpty(dto.getStartDate()),
                orEmpty(dto.getSubscriptionRequestId()),
                orEmpty(dto.getUserId()),
                dto.getValidity() == null ? -1 : dto.getValidity());
    }

    /**
     * Used for each of the eleven String fields.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
