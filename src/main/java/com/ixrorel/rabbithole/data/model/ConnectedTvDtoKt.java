package com.ixrorel.rabbithole.data.model;

import com.ixrorel.rabbithole.domain.model.ConnectedDevice;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedTvDtoKt {
    /**
     * Missing data never yields null. No connectedTv or names gives an empty list, and a null
     * total gives 0, e.g. ConnectedDevice([], 0).
     */
    public static final ConnectedDevice toConnectedDevice(ConnectedTvDto dto) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        ConnectedDeviceDto connectedTv = dto.getConnectedTv();
        List names = connectedTv != null ? connectedTv.getNames() : null;
        if (names == null) {
            names = EmptyList.INSTANCE;
        }
        ConnectedDeviceDto connectedTv2 = dto.getConnectedTv();
        Integer total = connectedTv2 != null ? connectedTv2.getTotal() : null;
        return new ConnectedDevice(names, total != null ? total.intValue() : 0);
    }
}
