/*
 * Maps a TV token DTO to a TvToken, using an empty token and a timeToLeave of 0 when either value
 * is missing.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.TvTokenDto;
import com.ixrorel.rabbithole.domain.model.TvToken;

public final class TvTokenMapperKt {
   public static final TvToken toTvToken(TvTokenDto dto) {
      String token = dto.getToken();
      if (token == null) {
         token = "";
      }

      Long timeToLeaveValue = dto.getTimeToLeave();
      long timeToLeave;
      if (timeToLeaveValue != null) {
         timeToLeave = timeToLeaveValue;
      } else {
         // Zero, not -1, is the default here.
         timeToLeave = 0L;
      }

      return new TvToken(token, timeToLeave);
   }
}
