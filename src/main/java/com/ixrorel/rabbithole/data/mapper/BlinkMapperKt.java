/*
 * Turns the BlinkDto returned when a Blink payment is created into the domain Blink, keeping only
 * its subscription request id.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.BlinkDto;
import com.ixrorel.rabbithole.domain.model.Blink;

public final class BlinkMapperKt {
    /**
     * A missing request id becomes "".
     */
    public static final Blink toBlink(BlinkDto dto) {
        String subscriptionRequestId = dto.getSubscriptionRequestId();
        return new Blink(subscriptionRequestId == null ? "" : subscriptionRequestId);
    }
}
