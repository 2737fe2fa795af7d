/*
 * Wraps the DTO's redirect URL in a RobiUrl. A null value becomes "", so callers get an empty
 * string rather than null.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.RobiUrlDto;
import com.ixrorel.rabbithole.domain.model.RobiUrl;

public final class RobiUrlMapperKt {
    public static final RobiUrl toRobiUrl(RobiUrlDto dto) {
        String redirectUrl = dto.getRedirectUrl();
        if (redirectUrl == null) {
            redirectUrl = "";
        }
        return new RobiUrl(redirectUrl);
    }
}
