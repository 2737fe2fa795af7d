/*
 * Builds the domain CountryWise from the country data response. Each series goes through
 * SeriesMapperKt and each channel through ChannelDetailMapperKt.toChannelDetail, so a channel here
 * gets the same -1 and empty-string defaults as on the channel page.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.ChannelDetailDto;
import com.ixrorel.rabbithole.data.model.CountryWiseDto;
import com.ixrorel.rabbithole.data.model.SeriesDto;
import com.ixrorel.rabbithole.domain.model.ChannelDetail;
import com.ixrorel.rabbithole.domain.model.CountryWise;
import com.ixrorel.rabbithole.domain.model.Series;

import java.util.ArrayList;
import java.util.List;

public final class CountryWiseMapperKt {
    /**
     * Series and channels are mapped in order; a missing list becomes an empty one.
     */
    public static final CountryWise toCountryWise(CountryWiseDto dto) {
        // Both lists start empty and are filled only when the server sent them, so the result
        // never holds a null list.
        List<Series> series = new ArrayList<>();
        if (dto.getSeries() != null) {
            for (SeriesDto seriesDto : dto.getSeries()) {
                series.add(SeriesMapperKt.toSeries(seriesDto));
            }
        }
        List<ChannelDetail> channels = new ArrayList<>();
        if (dto.getChannels() != null) {
            for (ChannelDetailDto channel : dto.getChannels()) {
                channels.add(ChannelDetailMapperKt.toChannelDetail(channel));
            }
        }
        return new CountryWise(series, channels);
    }
}
