package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.BlinkVerifyDto;
import com.ixrorel.rabbithole.domain.model.BlinkVerify;

public final class BlinkVerifyMapperKt {
    /**
     * isSuccess and message are not read from the DTO: they come from the response around it
     * (its status and message), as HomeDataMapperKt takes the country. A missing DTO or flag
     * counts as false, and a missing message becomes "".
     */
    public static final BlinkVerify toBlinkVerify(BlinkVerifyDto dto, boolean isSuccess, String message) {
        Boolean invalidPin = dto != null ? dto.getInvalidPin() : null;
        Boolean pendingPayment = dto != null ? dto.getPendingPayment() : null;
        return new BlinkVerify(
                isSuccess,
                invalidPin != null && invalidPin,
                pendingPayment != null && pendingPayment,
                message == null ? "" : message);
    }
}
