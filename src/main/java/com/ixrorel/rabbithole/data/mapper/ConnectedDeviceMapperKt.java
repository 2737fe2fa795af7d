/*
 * Turns a ConnectedDeviceDto into the domain ConnectedDevice.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.ConnectedDeviceDto;
import com.ixrorel.rabbithole.domain.model.ConnectedDevice;

import kotlin.collections.EmptyList;

import java.util.List;

public final class ConnectedDeviceMapperKt {
    /**
     * Missing names give an empty list and a missing total gives 0.
     */
    public static final ConnectedDevice toConnectedDevice(ConnectedDeviceDto dto) {
        List<String> names = dto.getNames();
        Integer total = dto.getTotal();
        // Missing names fall back to Kotlin's shared EmptyList rather than a new list. The raw
        // List cast lets it pass as List<String>.
        return new ConnectedDevice(names == null ? (List) EmptyList.INSTANCE : names, total == null ? 0 : total);
    }
}
