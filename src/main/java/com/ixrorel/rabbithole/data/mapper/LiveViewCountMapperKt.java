/*
 * Maps a live view count DTO to the domain type. A null status becomes "failed" and a null count
 * becomes "0", so neither field is ever null.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.LiveViewCountDto;
import com.ixrorel.rabbithole.domain.model.LiveViewCount;

public final class LiveViewCountMapperKt {
    public static final LiveViewCount toViewCount(LiveViewCountDto dto) {
        String status = dto.getStatus();
        if (status == null) {
            status = "failed";
        }
        String count = dto.getCount();
        if (count == null) {
            count = "0";
        }
        return new LiveViewCount(status, count);
    }
}
