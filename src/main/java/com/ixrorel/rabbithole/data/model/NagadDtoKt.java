package com.ixrorel.rabbithole.data.model;

import com.ixrorel.rabbithole.domain.model.Nagad;

import kotlin.jvm.internal.Intrinsics;

public final class NagadDtoKt {
    public static final Nagad toNagad(NagadDto dto) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        String gatewayPageURL = dto.getGatewayPageURL();
        // A missing gateway URL becomes an empty string rather than null.
        return new Nagad(gatewayPageURL == null ? "" : gatewayPageURL);
    }
}
