/*
 * Turns an EpisodeDto from a season's video list into the domain Episode, with a default for every
 * missing field and one chosen poster.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.EpisodeDto;
import com.ixrorel.rabbithole.domain.model.Episode;

import media.route.convert.HtmlUtils;

public final class EpisodeMapperKt {
    /**
     * Missing numbers become -1 and missing strings "". The image is poster 2, else poster 1,
     * resolved with absoluteUrl.
     */
    public static final Episode toEpisode(EpisodeDto dto) {
        // Poster 2 is used when it has text. When poster 2 is null or empty, the code falls back
        // to poster 1, and when both are empty the image is "". For example, a null poster 2 with
        // a non-empty poster 1 gives absoluteUrl of poster 1.
        String poster = dto.getPosterImage2();
        if (poster == null || poster.length() == 0) {
            poster = dto.getPosterImage1();
        }
        return new Episode(
                dto.getVideoId() == null ? -1 : dto.getVideoId(),
                dto.getCatId() == null ? -1 : dto.getCatId(),
                orEmpty(dto.getVideoTitle()),
                dto.getDuration() == null ? -1 : dto.getDuration(),
                (poster == null || poster.length() == 0) ? "" : HtmlUtils.absoluteUrl(poster),
                orEmpty(dto.getReleaseDate()),
                orEmpty(dto.getType()),
                orEmpty(dto.getVideoUrl()),
                orEmpty(dto.getVideoNote()),
                orEmpty(dto.getDescription()));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
