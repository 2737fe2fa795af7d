/*
 * Converts a view-update transfer object into the domain ViewUpdate, replacing a missing id with
 * -1 and a missing message with an empty string, so the constructor never receives null.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.ViewUpdateDto;
import com.ixrorel.rabbithole.domain.model.ViewUpdate;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUpdateMapperKt {
    public static final ViewUpdate toViewUpdate(ViewUpdateDto viewUpdateDto) {
        Intrinsics.checkNotNullParameter(viewUpdateDto, "<this>");
        Long id = viewUpdateDto.getId();
        long idValue = id != null ? id.longValue() : -1L;
        String message = viewUpdateDto.getMessage();
        return new ViewUpdate(idValue, message == null ? "" : message);
    }
}
