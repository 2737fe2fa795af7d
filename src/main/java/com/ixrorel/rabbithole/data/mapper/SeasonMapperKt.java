/*
 * Maps a season DTO to Season. A missing id or episode count becomes -1, and a missing name
 * becomes "". A real count of zero therefore stays different from an absent one.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.SeasonDto;
import com.ixrorel.rabbithole.domain.model.Season;

public final class SeasonMapperKt {
    public static final Season toSeason(SeasonDto dto) {
        Integer id = dto.getId();
        int intValue = id != null ? id.intValue() : -1;
        String name = dto.getName();
        if (name == null) {
            name = "";
        }
        Integer noOfEpisode = dto.getNoOfEpisode();
        return new Season(intValue, name, noOfEpisode != null ? noOfEpisode.intValue() : -1);
    }
}
