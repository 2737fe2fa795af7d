/*
 * Copies one cast entry, as found in a channel's casting list, into the domain Cast, keeping
 * serial, title and value in that order.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.CastDto;
import com.ixrorel.rabbithole.domain.model.Cast;

public final class CastMapperKt {
    /**
     * Missing serial, title or value becomes "".
     */
    public static final Cast toCast(CastDto dto) {
        String serial = dto.getSerial();
        String title = dto.getTitle();
        String value = dto.getValue();
        return new Cast(serial == null ? "" : serial, title == null ? "" : title, value == null ? "" : value);
    }
}
