/*
 * Maps channel DTOs into domain channel records. toChannelDetailData walks a channel response: it
 * sends the current channel and each listed channel through toChannelDetail, and each related
 * video through VideoMapperKt. toChannelDetail relies on the private helpers orEmpty and imageUrl
 * for its defaults, and on CastMapperKt for the cast. toChannelUrl then picks the address to play
 * from an already mapped channel.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.CastDto;
import com.ixrorel.rabbithole.data.model.ChannelDetailDataDto;
import com.ixrorel.rabbithole.data.model.ChannelDetailDto;
import com.ixrorel.rabbithole.data.model.VideoDto;
import com.ixrorel.rabbithole.domain.model.Cast;
import com.ixrorel.rabbithole.domain.model.ChannelDetail;
import com.ixrorel.rabbithole.domain.model.ChannelDetailData;
import com.ixrorel.rabbithole.domain.model.Video;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

import media.route.convert.HtmlUtils;

/**
 * Builds ChannelDetail and ChannelDetailData from the channel DTOs. Missing numbers become -1,
 * missing strings "", missing lists empty lists; only non-empty logo and poster paths are
 * resolved with absoluteUrl.
 */
public final class ChannelDetailMapperKt {
    /**
     * The DTO's name becomes the title. Times and dates stay as the raw strings.
     */
    public static final ChannelDetail toChannelDetail(ChannelDetailDto dto) {
        // Casts are mapped one by one in server order; a missing casting list gives an empty,
        // mutable ArrayList.
        List<CastDto> castingInfo = dto.getCastingInfo();
        List<Cast> casts = new ArrayList<>();
        if (castingInfo != null) {
            for (CastDto castDto : castingInfo) {
                casts.add(CastMapperKt.toCast(castDto));
            }
        }
        // A missing tag list becomes Kotlin's shared EmptyList singleton, cast raw to List, rather
        // than a new ArrayList like the casts.
        List<String> tags = dto.getTags();
        // The arguments are positional and must follow the ChannelDetail constructor order
        // exactly. Most of them are Strings, so swapping two of them still compiles but puts
        // values in the wrong fields.
        return new ChannelDetail(
                orEmpty(dto.getAccessControl()),
                orEmpty(dto.getBase()),
                dto.getCatId() == null ? -1 : dto.getCatId(),
                casts,
                dto.getChannelId() == null ? -1 : dto.getChannelId(),
                orEmpty(dto.getContentPosition()),
                orEmpty(dto.getContentType()),
                orEmpty(dto.getCounterUrl()),
                orEmpty(dto.getCountry()),
                orEmpty(dto.getCreatedAt()),
                orEmpty(dto.getCurlTokenUrl()),
                orEmpty(dto.getDescription()),
                orEmpty(dto.getEndTime()),
                orEmpty(dto.getHomeContent()),
                orEmpty(dto.getIdentifier()),
                orEmpty(dto.getIphoneBase()),
                imageUrl(dto.getLogo()),
                orEmpty(dto.getName()),
                orEmpty(dto.getPlayableUrl()),
                orEmpty(dto.getPlayerType()),
                imageUrl(dto.getPoster()),
                orEmpty(dto.getPrimarySource()),
                dto.getRating() == null ? -1 : dto.getRating(),
                orEmpty(dto.getSeconderySource()),
                orEmpty(dto.getSliderStatus()),
                orEmpty(dto.getStartTime()),
                orEmpty(dto.getStatus()),
                tags == null ? (List) EmptyList.INSTANCE : tags,
                orEmpty(dto.getTime()),
                orEmpty(dto.getType()),
                dto.getTypeId() == null ? -1 : dto.getTypeId(),
                orEmpty(dto.getUpdatedAt()));
    }

    /**
     * A missing current channel stays null; the channel list and the related content keep their
     * order.
     */
    public static final ChannelDetailData toChannelDetailData(ChannelDetailDataDto dto) {
        // The current channel is read once and checked before mapping, because toChannelDetail
        // calls getters on its DTO straight away and would fail on null.
        ChannelDetailDto currentChannel = dto.getCurrentChannel();
        List<ChannelDetail> channels = new ArrayList<>();
        if (dto.getChannels() != null) {
            for (ChannelDetailDto channel : dto.getChannels()) {
                channels.add(toChannelDetail(channel));
            }
        }
        List<Video> videos = new ArrayList<>();
        if (dto.getRelatedContent() != null) {
            for (VideoDto video : dto.getRelatedContent()) {
                videos.add(VideoMapperKt.toVideo(video));
            }
        }
        return new ChannelDetailData(currentChannel == null ? null : toChannelDetail(currentChannel), channels, videos);
    }

    /**
     * The address a channel plays from: its playable URL, or its primary source when that is
     * missing.
     */
    public static final String toChannelUrl(ChannelDetail channel) {
        // Mapping has already turned nulls into "", so isEmpty covers both a missing and an empty
        // playable URL. When both fields are empty, the result is "".
        return channel.getPlayableUrl().isEmpty() ? channel.getPrimarySource() : channel.getPlayableUrl();
    }

    /**
     * Used for the logo and the poster. The empty check means absoluteUrl never sees a null or
     * empty path.
     */
    private static String imageUrl(String path) {
        return (path == null || path.length() == 0) ? "" : HtmlUtils.absoluteUrl(path);
    }

    /**
     * Shared by every String field of toChannelDetail.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
