/*
 * Builds domain objects from series DTOs. toSeries and toVideos both read the same SeriesDto, one
 * as a Series and one as a Video card. toSeriesDetail maps the full detail DTO and converts its
 * cast list through CastMapperKt. Every image or preview path that is non-empty goes through
 * HtmlUtils.absoluteUrl; a null or empty one becomes "". Missing integers become -1 and missing
 * strings become "".
 */
package com.ixrorel.rabbithole.data.mapper;

import kotlin.collections.CollectionsKt;

import com.ixrorel.rabbithole.data.model.CastDto;
import com.ixrorel.rabbithole.data.model.SeriesDetailDto;
import com.ixrorel.rabbithole.data.model.SeriesDto;
import com.ixrorel.rabbithole.domain.model.Series;
import com.ixrorel.rabbithole.domain.model.SeriesDetail;
import com.ixrorel.rabbithole.domain.model.Video;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import media.route.convert.HtmlUtils;

public final class SeriesMapperKt {
    public static final Series toSeries(SeriesDto dto) {
        String absoluteUrl;
        Integer id = dto.getId();
        // The id falls back to seriesId only when id is null, and to -1 only when both are null. A
        // DTO with only seriesId set still gets its real id.
        if (id == null && (id = dto.getSeriesId()) == null) {
            id = -1;
        }
        String image = dto.getImage();
        String str = "";
        if (!(image == null || image.length() == 0)) {
            String image2 = dto.getImage();
            str = HtmlUtils.absoluteUrl(image2);
        }
        // poster2 is preferred, poster1 is the fallback
        String poster2 = dto.getPoster2();
        // An empty poster2 counts as missing, the same as null. The fallback to poster1 therefore
        // also happens when poster2 is "".
        if (poster2 == null || poster2.length() == 0) {
            String poster1 = dto.getPoster1();
            if (poster1 == null || poster1.length() == 0) {
                absoluteUrl = "";
            } else {
                String poster12 = dto.getPoster1();
                absoluteUrl = HtmlUtils.absoluteUrl(poster12);
            }
        } else {
            String poster22 = dto.getPoster2();
            absoluteUrl = HtmlUtils.absoluteUrl(poster22);
        }
        String name = dto.getName();
        if (name == null) {
            name = "";
        }
        Integer noOfSeason = dto.getNoOfSeason();
        return new Series(id.intValue(), str, absoluteUrl, name, noOfSeason != null ? noOfSeason.intValue() : -1);
    }

    public static final SeriesDetail toSeriesDetail(SeriesDetailDto dto) {
        List castingInfo2;
        String str2;
        String accessControl = dto.getAccessControl();
        // str starts as "" and is the preview URL's value unless a non-empty previewUrl replaces
        // it further down.
        String str = "";
        if (accessControl == null) {
            accessControl = "";
        }
        List<CastDto> castingInfo = dto.getCastingInfo();
        // A null cast list becomes the immutable empty list. Otherwise each CastDto is mapped in
        // order into a new presized list.
        if (castingInfo != null) {
            List<CastDto> list = castingInfo;
            castingInfo2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                castingInfo2.add(CastMapperKt.toCast((CastDto) iterator.next()));
            }
        } else {
            castingInfo2 = EmptyList.INSTANCE;
        }
        Integer catId = dto.getCatId();
        int intValue = catId != null ? catId.intValue() : -1;
        Integer contentPosition = dto.getContentPosition();
        int intValue2 = contentPosition != null ? contentPosition.intValue() : -1;
        String contentType = dto.getContentType();
        if (contentType == null) {
            contentType = "";
        }
        String country = dto.getCountry();
        if (country == null) {
            country = "";
        }
        String createdAt = dto.getCreatedAt();
        if (createdAt == null) {
            createdAt = "";
        }
        String description = dto.getDescription();
        if (description == null) {
            description = "";
        }
        String duration = dto.getDuration();
        if (duration == null) {
            duration = "";
        }
        String fileName = dto.getFileName();
        if (fileName == null) {
            fileName = "";
        }
        String homeContent = dto.getHomeContent();
        if (homeContent == null) {
            homeContent = "";
        }
        Integer id = dto.getId();
        int intValue3 = id != null ? id.intValue() : -1;
        String language = dto.getLanguage();
        if (language == null) {
            language = "";
        }
        String name = dto.getName();
        if (name == null) {
            name = "";
        }
        Integer noOfSeason = dto.getNoOfSeason();
        int intValue4 = noOfSeason != null ? noOfSeason.intValue() : -1;
        // posterImage1 is preferred, posterImage2 is the fallback
        String posterImage1 = dto.getPosterImage1();
        if (posterImage1 == null || posterImage1.length() == 0) {
            String posterImage2 = dto.getPosterImage2();
            if (posterImage2 == null || posterImage2.length() == 0) {
                str2 = "";
            } else {
                String posterImage22 = dto.getPosterImage2();
                str2 = HtmlUtils.absoluteUrl(posterImage22);
            }
        } else {
            String posterImage12 = dto.getPosterImage1();
            str2 = HtmlUtils.absoluteUrl(posterImage12);
        }
        String previewUrl = dto.getPreviewUrl();
        // If previewUrl is null or empty, str keeps the "" it was given at the start.
        if (!(previewUrl == null || previewUrl.length() == 0)) {
            String previewUrl2 = dto.getPreviewUrl();
            str = HtmlUtils.absoluteUrl(previewUrl2);
        }
        Integer rating = dto.getRating();
        int intValue5 = rating != null ? rating.intValue() : -1;
        String releaseDate = dto.getReleaseDate();
        if (releaseDate == null) {
            releaseDate = "";
        }
        String showInHome = dto.getShowInHome();
        if (showInHome == null) {
            showInHome = "";
        }
        Integer status = dto.getStatus();
        int intValue6 = status != null ? status.intValue() : -1;
        String updatedAt = dto.getUpdatedAt();
        if (updatedAt == null) {
            updatedAt = "";
        }
        String verticalImageUrl = dto.getVerticalImageUrl();
        // The vertical image follows the same rule as the other image paths: non-empty paths are
        // resolved and anything else gives "".
        String absoluteUrl = (verticalImageUrl == null || verticalImageUrl.length() == 0) ? "" : HtmlUtils.absoluteUrl(dto.getVerticalImageUrl());
        List<String> tags = dto.getTags();
        // A non-null tag list is passed on as the very same list object, with no copy. A null one
        // becomes the shared immutable empty list.
        List tagList = tags == null ? EmptyList.INSTANCE : tags;
        // This constructor has 24 arguments, and many are strings or ints in adjacent slots. A
        // reorder would compile without complaint, so keep this order the same as SeriesDetail's
        // fields.
        return new SeriesDetail(accessControl, castingInfo2, intValue, intValue2, contentType, country, createdAt, description, duration, fileName, homeContent, intValue3, language, name, intValue4, str2, str, intValue5, releaseDate, showInHome, intValue6, tagList, updatedAt, absoluteUrl);
    }

    /**
     * Unlike toSeries, this uses categoryId, and it keeps poster1 and poster2 as separate fields
     * instead of choosing one. It does not fall back from id to seriesId, so a DTO with only
     * seriesId gets id -1 here.
     */
    public static final Video toVideos(SeriesDto dto) {
        String str2;
        String str3;
        Integer categoryId = dto.getCategoryId();
        int intValue = categoryId != null ? categoryId.intValue() : -1;
        String image = dto.getImage();
        // str holds "" as the default for the image and poster1. It is then reassigned to the
        // poster2 result, which is why the poster2 branch sets "" again itself.
        String str = "";
        if (image == null || image.length() == 0) {
            str2 = str;
        } else {
            String image2 = dto.getImage();
            str2 = HtmlUtils.absoluteUrl(image2);
        }
        String poster1 = dto.getPoster1();
        if (poster1 == null || poster1.length() == 0) {
            str3 = str;
        } else {
            String poster12 = dto.getPoster1();
            str3 = HtmlUtils.absoluteUrl(poster12);
        }
        String poster2 = dto.getPoster2();
        if (poster2 == null || poster2.length() == 0) {
            str = "";
        } else {
            String poster22 = dto.getPoster2();
            str = HtmlUtils.absoluteUrl(poster22);
        }
        Integer id = dto.getId();
        int intValue2 = id != null ? id.intValue() : -1;
        String name = dto.getName();
        if (name == null) {
            name = "";
        }
        // Only the category id, image, poster1, poster2, id and name come from the DTO. The other
        // slots hold fixed literals ("video", "", "paid"), so every series mapped here gets the
        // same values there.
        return new Video(intValue, "video", "", str2, str3, str, "", "paid", intValue2, name, "");
    }
}
