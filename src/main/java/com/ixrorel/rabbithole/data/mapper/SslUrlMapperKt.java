/*
 * Wraps the DTO's gateway page URL in an SslUrl. A null value becomes "", so callers can test for
 * an empty string rather than null.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.SslUrlDto;
import com.ixrorel.rabbithole.domain.model.SslUrl;

public final class SslUrlMapperKt {
    public static final SslUrl toSslUrl(SslUrlDto dto) {
        String gatewayPageURL = dto.getGatewayPageURL();
        if (gatewayPageURL == null) {
            gatewayPageURL = "";
        }
        return new SslUrl(gatewayPageURL);
    }
}
