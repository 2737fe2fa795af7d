/*
 * Converts video-related transfer objects from the data layer into domain models, and turns domain
 * sections into Leanback rows and Cast media descriptions. Numeric fields that arrive null become
 * -1 and most strings become empty, so the domain constructors receive no nulls; non-empty image
 * URLs pass through HtmlUtils.sanitize. Detail data flows from toVideoDetailData into
 * toVideoDetail, which calls toCastings for the cast list. Section data flows from toVideoSection
 * into toVideoRow, which for banner view types collapses the whole section into one synthesized
 * Video through toVideo(VideoSection). Nested items are handed to the cast, season, episode and
 * series mappers one by one, keeping list order.
 */
package com.ixrorel.rabbithole.data.mapper;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.net.Uri;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Row;

import androidx.leanback.widget.HeaderItem;
import com.ixrorel.rabbithole.data.model.CastDto;
import com.ixrorel.rabbithole.data.model.EpisodeDto;
import com.ixrorel.rabbithole.data.model.SeasonDto;
import com.ixrorel.rabbithole.data.model.SeriesDto;
import com.ixrorel.rabbithole.data.model.VideoDetailDataDto;
import com.ixrorel.rabbithole.data.model.VideoDetailDto;
import com.ixrorel.rabbithole.data.model.VideoDto;
import com.ixrorel.rabbithole.data.model.VideoSectionDto;
import com.ixrorel.rabbithole.domain.model.Cast;
import com.ixrorel.rabbithole.domain.model.Series;
import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.domain.model.VideoDetail;
import com.ixrorel.rabbithole.domain.model.VideoDetailData;
import com.ixrorel.rabbithole.domain.model.VideoSection;
import com.ixrorel.rabbithole.utilities.ContentViewType;
import com.ixrorel.rabbithole.utilities.DateTimeUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import kotlin.collections.EmptyList;

import presenters.ContentCardPresenter;
import app.tv.presenter.VideoCardPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import media.route.convert.HtmlUtils;


public final class VideoMapperKt {
    /**
     * Returns true when the video's type, lowercased with the root locale, is exactly "free", or
     * when the caller already has access. For example, type "FREE" with hasAccess false gives
     * true, while "paid" with false gives false. Because toVideo defaults a missing type to
     * "paid", videos without a type count as premium unless hasAccess is set.
     */
    public static final boolean isNotPremium(Video video, boolean hasAccess) {
        Intrinsics.checkNotNullParameter(video, "<this>");
        return video.getType().toLowerCase(Locale.ROOT).equals("free") || hasAccess;
    }

    /**
     * Maps a transfer video to the domain Video and fills every absent field, so the constructor
     * never sees null: ids become -1, text becomes empty and the type becomes "paid".
     */
    public static final Video toVideo(VideoDto videoDto) {
        Intrinsics.checkNotNullParameter(videoDto, "<this>");
        Integer catId = videoDto.getCatId();
        // -1 marks an absent category id; the same convention is used for every nullable integer
        // in this file.
        int catIdOrDefault = catId != null ? catId.intValue() : -1;
        String contentType = videoDto.getContentType();
        String contentTypeOrEmpty = contentType == null ? "" : contentType;
        // The note falls back to the description, and becomes empty only when both are null. An
        // empty but non-null note is kept as is and does not trigger the fallback.
        String videoNote = videoDto.getVideoNote();
        if (videoNote == null) {
            String description = videoDto.getDescription();
            videoNote = description == null ? "" : description;
        }
        // Image fields are sanitized only when they hold at least one character; null and empty
        // both map straight to the empty string without calling HtmlUtils.
        CharSequence image = videoDto.getImage();
        String imageOrEmpty = (image == null || image.length() == 0) ? "" : HtmlUtils.sanitize(videoDto.getImage());
        CharSequence posterImage1 = videoDto.getPosterImage1();
        String posterImage1OrEmpty = (posterImage1 == null || posterImage1.length() == 0) ? "" : HtmlUtils.sanitize(videoDto.getPosterImage1());
        CharSequence posterImage2 = videoDto.getPosterImage2();
        String posterImage2OrEmpty = (posterImage2 == null || posterImage2.length() == 0) ? "" : HtmlUtils.sanitize(videoDto.getPosterImage2());
        String releaseDate = videoDto.getReleaseDate();
        String releaseDateOrEmpty = releaseDate == null ? "" : releaseDate;
        String type = videoDto.getType();
        // A missing type is treated as paid, which makes isNotPremium depend on hasAccess alone
        // for such videos.
        if (type == null) {
            type = "paid";
        }
        Integer videoId = videoDto.getVideoId();
        int videoIdOrDefault = videoId != null ? videoId.intValue() : -1;
        String videoTitle = videoDto.getVideoTitle();
        String videoTitleOrEmpty = videoTitle == null ? "" : videoTitle;
        String videoUrl = videoDto.getVideoUrl();
        return new Video(catIdOrDefault, contentTypeOrEmpty, videoNote, imageOrEmpty, posterImage1OrEmpty, posterImage2OrEmpty, releaseDateOrEmpty, type, videoIdOrDefault, videoTitleOrEmpty, videoUrl == null ? "" : videoUrl);
    }

    /**
     * Returns the received cast entries mapped in their original order when there are any. A null
     * or empty list switches to the fallback branch, so the result is never empty.
     */
    public static final List<Cast> toCastings(VideoDetailDto videoDetailDto) {
        Intrinsics.checkNotNullParameter(videoDetailDto, "<this>");
        Collection<CastDto> castingInfo = videoDetailDto.getCastingInfo();
        if (castingInfo == null || castingInfo.isEmpty()) {
            // Without casting info, the main details are shown as entries instead
            Cast[] casts = new Cast[6];
            String videoTitle = videoDetailDto.getVideoTitle();
            if (videoTitle == null) {
                videoTitle = "";
            }
            casts[0] = new Cast("1", "Title", videoTitle);
            String releaseDate = videoDetailDto.getReleaseDate();
            // The release date is reformatted through DateTimeUtils.getRenewDate only when it is
            // non-empty, so a null or empty date yields an empty value without a formatting call.
            casts[1] = new Cast("2", "Release Date", (releaseDate == null || releaseDate.length() == 0) ? "" : DateTimeUtils.INSTANCE.getRenewDate(videoDetailDto.getReleaseDate()));
            String catName = videoDetailDto.getCatName();
            if (catName == null) {
                catName = "";
            }
            casts[2] = new Cast("3", "Category", catName);
            String totalDuration = videoDetailDto.getTotalDuration();
            if (totalDuration == null) {
                totalDuration = "";
            }
            casts[3] = new Cast("4", "Total Duration", totalDuration);
            Integer rating = videoDetailDto.getRating();
            // Rating is an Integer, so a value of 4 becomes the text "4" and a null rating becomes
            // the empty string.
            String ratingText = rating != null ? rating.toString() : null;
            casts[4] = new Cast("5", "Average Rating", ratingText != null ? ratingText : "");
            String description = videoDetailDto.getDescription();
            casts[5] = new Cast("6", "Description", description != null ? description : "");
            return CollectionsKt.listOf(casts);
        }
        Iterable<CastDto> castingItems = videoDetailDto.getCastingInfo();
        // Pre-sizes the result to the source size when the source is a collection, else to 10,
        // then maps each item through CastMapperKt.toCast.
        Collection castList = new ArrayList(CollectionsKt.collectionSizeOrDefault(castingItems, 10));
        for (CastDto castDto : castingItems) {
            castList.add(CastMapperKt.toCast(castDto));
        }
        return (List) castList;
    }

    /**
     * Maps the full detail transfer object field by field. Integers default to -1, strings to
     * empty and tags to an empty list. The cast list always comes from toCastings, so it is never
     * empty, holding the six fallback entries when the API sends no cast.
     */
    public static final VideoDetail toVideoDetail(VideoDetailDto videoDetailDto) {
        Intrinsics.checkNotNullParameter(videoDetailDto, "<this>");
        String accessControl = videoDetailDto.getAccessControl();
        String accessControlOrEmpty = accessControl == null ? "" : accessControl;
        Integer catId = videoDetailDto.getCatId();
        int catIdOrDefault = catId != null ? catId.intValue() : -1;
        String catName = videoDetailDto.getCatName();
        String catNameOrEmpty = catName == null ? "" : catName;
        List castings = toCastings(videoDetailDto);
        Integer contentPosition = videoDetailDto.getContentPosition();
        int contentPositionOrDefault = contentPosition != null ? contentPosition.intValue() : -1;
        String contentType = videoDetailDto.getContentType();
        String contentTypeOrEmpty = contentType == null ? "" : contentType;
        String country = videoDetailDto.getCountry();
        String countryOrEmpty = country == null ? "" : country;
        String createdAt = videoDetailDto.getCreatedAt();
        String createdAtOrEmpty = createdAt == null ? "" : createdAt;
        String description = videoDetailDto.getDescription();
        String descriptionOrEmpty = description == null ? "" : description;
        String duration = videoDetailDto.getDuration();
        String durationOrEmpty = duration == null ? "" : duration;
        String eom = videoDetailDto.getEom();
        String eomOrEmpty = eom == null ? "" : eom;
        Integer episode = videoDetailDto.getEpisode();
        int episodeOrDefault = episode != null ? episode.intValue() : -1;
        String fileName = videoDetailDto.getFileName();
        String fileNameOrEmpty = fileName == null ? "" : fileName;
        String genre = videoDetailDto.getGenre();
        String genreOrEmpty = genre == null ? "" : genre;
        String homeContent = videoDetailDto.getHomeContent();
        String homeContentOrEmpty = homeContent == null ? "" : homeContent;
        CharSequence horizontalImageUrl = videoDetailDto.getHorizontalImageUrl();
        // Horizontal and poster image URLs go through HtmlUtils.sanitize only when non-empty,
        // matching the treatment in toVideo.
        String horizontalImageUrlOrEmpty = (horizontalImageUrl == null || horizontalImageUrl.length() == 0) ? "" : HtmlUtils.sanitize(videoDetailDto.getHorizontalImageUrl());
        CharSequence horizontalLargeImageUrl = videoDetailDto.getHorizontalLargeImageUrl();
        String horizontalLargeImageUrlOrEmpty = (horizontalLargeImageUrl == null || horizontalLargeImageUrl.length() == 0) ? "" : HtmlUtils.sanitize(videoDetailDto.getHorizontalLargeImageUrl());
        String language = videoDetailDto.getLanguage();
        String languageOrEmpty = language == null ? "" : language;
        CharSequence posterImage1 = videoDetailDto.getPosterImage1();
        String posterImage1OrEmpty = (posterImage1 == null || posterImage1.length() == 0) ? "" : HtmlUtils.sanitize(videoDetailDto.getPosterImage1());
        CharSequence posterImage2 = videoDetailDto.getPosterImage2();
        String posterImage2OrEmpty = (posterImage2 == null || posterImage2.length() == 0) ? "" : HtmlUtils.sanitize(videoDetailDto.getPosterImage2());
        Integer rating = videoDetailDto.getRating();
        int ratingOrDefault = rating != null ? rating.intValue() : -1;
        String referenceVideoUrl = videoDetailDto.getReferenceVideoUrl();
        String referenceVideoUrlOrEmpty = referenceVideoUrl == null ? "" : referenceVideoUrl;
        String releaseDate = videoDetailDto.getReleaseDate();
        String releaseDateOrEmpty = releaseDate == null ? "" : releaseDate;
        Integer seasonId = videoDetailDto.getSeasonId();
        int seasonIdOrDefault = seasonId != null ? seasonId.intValue() : -1;
        Integer seriesId = videoDetailDto.getSeriesId();
        int seriesIdOrDefault = seriesId != null ? seriesId.intValue() : -1;
        String showInHome = videoDetailDto.getShowInHome();
        String showInHomeOrEmpty = showInHome == null ? "" : showInHome;
        String sliderStatus = videoDetailDto.getSliderStatus();
        String sliderStatusOrEmpty = sliderStatus == null ? "" : sliderStatus;
        String som = videoDetailDto.getSom();
        String somOrEmpty = som == null ? "" : som;
        String subtitleFileName = videoDetailDto.getSubtitleFileName();
        String subtitleFileNameOrEmpty = subtitleFileName == null ? "" : subtitleFileName;
        // A null tag list becomes an empty list, so later reads, such as the addAll in toTags,
        // need no null check.
        List<String> tags = videoDetailDto.getTags();
        if (tags == null) {
            tags = EmptyList.INSTANCE;
        }
        String totalDuration = videoDetailDto.getTotalDuration();
        String totalDurationOrEmpty = totalDuration == null ? "" : totalDuration;
        String totalRunningDuration = videoDetailDto.getTotalRunningDuration();
        String totalRunningDurationOrEmpty = totalRunningDuration == null ? "" : totalRunningDuration;
        Integer totalView = videoDetailDto.getTotalView();
        int totalViewOrDefault = totalView != null ? totalView.intValue() : -1;
        String transcodingStatus = videoDetailDto.getTranscodingStatus();
        String transcodingStatusOrEmpty = transcodingStatus == null ? "" : transcodingStatus;
        String type = videoDetailDto.getType();
        String typeOrEmpty = type == null ? "" : type;
        String updatedAt = videoDetailDto.getUpdatedAt();
        String updatedAtOrEmpty = updatedAt == null ? "" : updatedAt;
        String verticalImageUrl = videoDetailDto.getVerticalImageUrl();
        String verticalImageUrlOrEmpty = verticalImageUrl == null ? "" : verticalImageUrl;
        Integer videoId = videoDetailDto.getVideoId();
        int videoIdOrDefault = videoId != null ? videoId.intValue() : -1;
        String videoNote = videoDetailDto.getVideoNote();
        String videoNoteOrEmpty = videoNote == null ? "" : videoNote;
        String videoTitle = videoDetailDto.getVideoTitle();
        String videoTitleOrEmpty = videoTitle == null ? "" : videoTitle;
        String videoUrl = videoDetailDto.getVideoUrl();
        String videoUrlOrEmpty = videoUrl == null ? "" : videoUrl;
        String workflowStatus = videoDetailDto.getWorkflowStatus();
        String workflowStatusOrEmpty = workflowStatus == null ? "" : workflowStatus;
        String youtubeEmbededCode = videoDetailDto.getYoutubeEmbededCode();
        String youtubeEmbededCodeOrEmpty = youtubeEmbededCode == null ? "" : youtubeEmbededCode;
        Integer status = videoDetailDto.getStatus();
        int statusOrDefault = status != null ? status.intValue() : -1;
        Integer noOfSeason = videoDetailDto.getNoOfSeason();
        int noOfSeasonOrDefault = noOfSeason != null ? noOfSeason.intValue() : -1;
        Integer noOfEpisodes = videoDetailDto.getNoOfEpisodes();
        int noOfEpisodesOrDefault = noOfEpisodes != null ? noOfEpisodes.intValue() : -1;
        String previewUrl = videoDetailDto.getPreviewUrl();
        String previewUrlOrEmpty = previewUrl == null ? "" : previewUrl;
        String trailerUrl = videoDetailDto.getTrailerUrl();
        // The constructor takes 48 arguments by position, so any change to VideoDetail's parameter
        // order must be mirrored here. noOfSeason, previewUrl, status and noOfEpisodes are passed
        // in a different order from the order in which they are read above.
        return new VideoDetail(accessControlOrEmpty, castings, catIdOrDefault, catNameOrEmpty, contentPositionOrDefault, contentTypeOrEmpty, countryOrEmpty, createdAtOrEmpty, descriptionOrEmpty, durationOrEmpty, eomOrEmpty, episodeOrDefault, fileNameOrEmpty, genreOrEmpty, homeContentOrEmpty, horizontalImageUrlOrEmpty, horizontalLargeImageUrlOrEmpty, languageOrEmpty, posterImage1OrEmpty, posterImage2OrEmpty, ratingOrDefault, referenceVideoUrlOrEmpty, releaseDateOrEmpty, seasonIdOrDefault, seriesIdOrDefault, showInHomeOrEmpty, sliderStatusOrEmpty, somOrEmpty, subtitleFileNameOrEmpty, tags, totalDurationOrEmpty, totalRunningDurationOrEmpty, totalViewOrDefault, transcodingStatusOrEmpty, typeOrEmpty, updatedAtOrEmpty, verticalImageUrlOrEmpty, videoIdOrDefault, videoNoteOrEmpty, videoTitleOrEmpty, videoUrlOrEmpty, workflowStatusOrEmpty, youtubeEmbededCodeOrEmpty, noOfSeasonOrDefault, previewUrlOrEmpty, statusOrDefault, noOfEpisodesOrDefault, trailerUrl == null ? "" : trailerUrl);
    }

    /**
     * Assembles the data for a detail screen: one VideoDetail, plus seasons, episodes and related
     * videos. Each list is mapped in order and replaced by an empty list when null.
     */
    public static final VideoDetailData toVideoDetailData(VideoDetailDataDto videoDetailDataDto) {
        Intrinsics.checkNotNullParameter(videoDetailDataDto, "<this>");
        VideoDetailDto detailDto;
        // Falls back to the series detail when there is no video detail
        VideoDetailDto videoDetailDto = videoDetailDataDto.getVideoDetail();
        // The video detail is used whenever it is present. The series detail is used only when the
        // video detail is null, and when both are null the resulting VideoDetail is null.
        if ((videoDetailDto != null ? toVideoDetail(videoDetailDto) : null) == null) {
            VideoDetailDto seriesDetail = videoDetailDataDto.getSeriesDetail();
            detailDto = (seriesDetail != null ? toVideoDetail(seriesDetail) : null) != null ? videoDetailDataDto.getSeriesDetail() : null;
        } else {
            detailDto = videoDetailDataDto.getVideoDetail();
        }
        VideoDetail videoDetail = detailDto != null ? toVideoDetail(detailDto) : null;
        List<SeasonDto> seasons = videoDetailDataDto.getSeasons();
        List seasonList;
        if (seasons != null) {
            // Seasons and episodes go through their own mappers, one output per input, so the
            // lists keep the API's order and length.
            Collection mappedSeasons = new ArrayList(CollectionsKt.collectionSizeOrDefault(seasons, 10));
            Iterator<SeasonDto> seasonIterator = seasons.iterator();
            while (seasonIterator.hasNext()) {
                mappedSeasons.add(SeasonMapperKt.toSeason(seasonIterator.next()));
            }
            seasonList = (List) mappedSeasons;
        } else {
            seasonList = EmptyList.INSTANCE;
        }
        List<EpisodeDto> episodes = videoDetailDataDto.getEpisodes();
        List episodeList;
        if (episodes != null) {
            Collection mappedEpisodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(episodes, 10));
            Iterator<EpisodeDto> episodeIterator = episodes.iterator();
            while (episodeIterator.hasNext()) {
                mappedEpisodes.add(EpisodeMapperKt.toEpisode(episodeIterator.next()));
            }
            episodeList = (List) mappedEpisodes;
        } else {
            episodeList = EmptyList.INSTANCE;
        }
        List<VideoDto> relatedVideos = videoDetailDataDto.getRelatedVideos();
        List relatedVideoList;
        // Related videos reuse toVideo, so they get the same defaults, including type "paid" when
        // the API omits it.
        if (relatedVideos != null) {
            Collection mappedVideos = new ArrayList(CollectionsKt.collectionSizeOrDefault(relatedVideos, 10));
            Iterator<VideoDto> videoIterator = relatedVideos.iterator();
            while (videoIterator.hasNext()) {
                mappedVideos.add(toVideo(videoIterator.next()));
            }
            relatedVideoList = (List) mappedVideos;
        } else {
            relatedVideoList = EmptyList.INSTANCE;
        }
        return new VideoDetailData(videoDetail, seasonList, episodeList, relatedVideoList);
    }

    /**
     * Describes the detail for a Cast receiver. The content id is the numeric video id as text,
     * both title and subtitle carry the detail's title, and the single image is the detail's image
     * parsed as a URI.
     */
    public static final MediaInfo toMediaInfo(VideoDetail videoDetail) {
        Intrinsics.checkNotNullParameter(videoDetail, "<this>");
        MediaMetadata mediaMetadata = new MediaMetadata(1);
        mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", videoDetail.getTitle());
        mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", videoDetail.getTitle());
        mediaMetadata.addImage(new WebImage(Uri.parse(videoDetail.getImage())));
        // The content type is left empty and no media tracks are attached; the builder is given
        // only the id, the stream type and the metadata.
        MediaInfo mediaInfo = new MediaInfo.Builder(String.valueOf(videoDetail.getVideoId())).setStreamType(2).setContentType("").setMetadata(mediaMetadata).setMediaTracks(EmptyList.INSTANCE).build();
        // Kotlin's null assertion on the built MediaInfo; the message text only labels the
        // expression in the exception.
        Intrinsics.checkNotNullExpressionValue(mediaInfo, "Builder(videoId.toString\u2026yList())\n        .build()");
        return mediaInfo;
    }

    /**
     * Maps a section: ids default to -1 and text to empty, the banner image is sanitized when
     * non-empty, and videos and series are mapped item by item in order, with null lists becoming
     * empty.
     */
    public static final VideoSection toVideoSection(VideoSectionDto videoSectionDto) {
        Intrinsics.checkNotNullParameter(videoSectionDto, "<this>");
        Integer catId = videoSectionDto.getCatId();
        int catIdOrDefault = catId != null ? catId.intValue() : -1;
        Integer seriesId = videoSectionDto.getSeriesId();
        int seriesIdOrDefault = seriesId != null ? seriesId.intValue() : -1;
        String deviceType = videoSectionDto.getDeviceType();
        if (deviceType == null) {
            deviceType = "";
        }
        String title = videoSectionDto.getTitle();
        if (title == null) {
            title = "";
        }
        String viewType = videoSectionDto.getViewType();
        if (viewType == null) {
            viewType = "";
        }
        CharSequence bannerImageUrl = videoSectionDto.getBannerImageUrl();
        String bannerImage = (bannerImageUrl == null || bannerImageUrl.length() == 0) ? "" : HtmlUtils.sanitize(videoSectionDto.getBannerImageUrl());
        String bannerClickableUrl = videoSectionDto.getBannerClickableUrl();
        if (bannerClickableUrl == null) {
            bannerClickableUrl = "";
        }
        List<VideoDto> videos = videoSectionDto.getVideos();
        List videoList;
        if (videos != null) {
            Collection mappedVideos = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
            for (VideoDto videoDto : videos) {
                mappedVideos.add(toVideo(videoDto));
            }
            videoList = (List) mappedVideos;
        } else {
            videoList = EmptyList.INSTANCE;
        }
        List<SeriesDto> series = videoSectionDto.getSeries();
        List seriesList;
        if (series != null) {
            Collection mappedSeries = new ArrayList(CollectionsKt.collectionSizeOrDefault(series, 10));
            for (SeriesDto seriesDto : series) {
                mappedSeries.add(SeriesMapperKt.toSeries(seriesDto));
            }
            seriesList = (List) mappedSeries;
        } else {
            seriesList = EmptyList.INSTANCE;
        }
        return new VideoSection(catIdOrDefault, seriesIdOrDefault, deviceType, title, viewType, bannerImage, bannerClickableUrl, videoList, seriesList);
    }

    /**
     * Performs the same field mapping as toVideoSection step for step, building a VideoSection
     * from the same values.
     */
    public static final VideoSection toVideoSectionTv(VideoSectionDto videoSectionDto) {
        Intrinsics.checkNotNullParameter(videoSectionDto, "<this>");
        Integer catId = videoSectionDto.getCatId();
        int catIdOrDefault = catId != null ? catId.intValue() : -1;
        Integer seriesId = videoSectionDto.getSeriesId();
        int seriesIdOrDefault = seriesId != null ? seriesId.intValue() : -1;
        String deviceType = videoSectionDto.getDeviceType();
        if (deviceType == null) {
            deviceType = "";
        }
        String title = videoSectionDto.getTitle();
        if (title == null) {
            title = "";
        }
        String viewType = videoSectionDto.getViewType();
        if (viewType == null) {
            viewType = "";
        }
        CharSequence bannerImageUrl = videoSectionDto.getBannerImageUrl();
        String bannerImage = (bannerImageUrl == null || bannerImageUrl.length() == 0) ? "" : HtmlUtils.sanitize(videoSectionDto.getBannerImageUrl());
        String bannerClickableUrl = videoSectionDto.getBannerClickableUrl();
        if (bannerClickableUrl == null) {
            bannerClickableUrl = "";
        }
        List<VideoDto> videos = videoSectionDto.getVideos();
        List videoList;
        if (videos != null) {
            Collection mappedVideos = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
            for (VideoDto videoDto : videos) {
                mappedVideos.add(toVideo(videoDto));
            }
            videoList = (List) mappedVideos;
        } else {
            videoList = EmptyList.INSTANCE;
        }
        List<SeriesDto> series = videoSectionDto.getSeries();
        List seriesList;
        if (series != null) {
            Collection mappedSeries = new ArrayList(CollectionsKt.collectionSizeOrDefault(series, 10));
            for (SeriesDto seriesDto : series) {
                mappedSeries.add(SeriesMapperKt.toSeries(seriesDto));
            }
            seriesList = (List) mappedSeries;
        } else {
            seriesList = EmptyList.INSTANCE;
        }
        return new VideoSection(catIdOrDefault, seriesIdOrDefault, deviceType, title, viewType, bannerImage, bannerClickableUrl, videoList, seriesList);
    }

    /**
     * Collapses a section into a single Video that a banner row can display. The content type is
     * fixed as "banner" and the type as "paid", so isNotPremium returns the caller's access flag
     * for it.
     */
    public static final Video toVideo(VideoSection videoSection) {
        Intrinsics.checkNotNullParameter(videoSection, "<this>");
        int catId = videoSection.getCatId();
        String bannerImageUrl = videoSection.getBannerImageUrl();
        // Both poster slots get the banner image, or the clickable URL when the image is empty.
        // For example, an empty image with clickable URL U puts U in both slots.
        if (bannerImageUrl.length() == 0) {
            bannerImageUrl = videoSection.getBannerClickableUrl();
        }
        String secondBannerImageUrl = videoSection.getBannerImageUrl();
        if (secondBannerImageUrl.length() == 0) {
            secondBannerImageUrl = videoSection.getBannerClickableUrl();
        }
        // The banner takes its id and title from the first video, else from the first series
        Video firstVideo = (Video) CollectionsKt.firstOrNull(videoSection.getVideos());
        // The id comes from the first video, then from the first series, then from the section's
        // own seriesId. A section with no videos and no series and seriesId 7 yields id 7; with
        // the -1 default it yields -1.
        int videoId;
        if (firstVideo != null) {
            videoId = firstVideo.getVideoId();
        } else {
            Series series = (Series) CollectionsKt.firstOrNull(videoSection.getSeries());
            videoId = series != null ? series.getId() : videoSection.getSeriesId();
        }
        Video titleVideo = (Video) CollectionsKt.firstOrNull(videoSection.getVideos());
        String videoTitle;
        // The title falls back to the first series' name, and to the empty string when there are
        // no series; unlike the id, it never falls back to the section's own title.
        if (titleVideo == null || (videoTitle = titleVideo.getVideoTitle()) == null) {
            Series series = (Series) CollectionsKt.firstOrNull(videoSection.getSeries());
            videoTitle = series != null ? series.getName() : "";
        }
        Video urlVideo = (Video) CollectionsKt.firstOrNull(videoSection.getVideos());
        // With no videos the URL is empty, even when series exist.
        String videoUrl = urlVideo != null ? urlVideo.getVideoUrl() : null;
        return new Video(catId, "banner", "", "", bannerImageUrl, secondBannerImageUrl, "", "paid", videoId, videoTitle, videoUrl == null ? "" : videoUrl);
    }

    /**
     * Builds the tag list for a detail. The first element is a summary line of episode count,
     * release year and genre, joined by " | ". It is followed by the detail's own tags, in order.
     */
    public static final List<String> toTags(VideoDetail videoDetail) {
        Intrinsics.checkNotNullParameter(videoDetail, "<this>");
        StringBuilder sb = new StringBuilder();
        // The count text is singular only for exactly one episode, and empty for zero or the -1
        // default: 1 gives "1 episode" and 3 gives "3 episodes".
        String episodesText = videoDetail.getNoOfEpisodes() > 0 ? videoDetail.getNoOfEpisodes() == 1 ? videoDetail.getNoOfEpisodes() + " episode" : videoDetail.getNoOfEpisodes() + " episodes" : "";
        sb.append(episodesText);
        // The year comes from DateTimeUtils.getLocalYear applied to the raw release date; an empty
        // result leaves the year out.
        String localYear = DateTimeUtils.INSTANCE.getLocalYear(videoDetail.getReleaseDate());
        if (localYear.length() > 0) {
            if (episodesText.length() > 0) {
                sb.append(" | ");
            }
            sb.append(localYear);
        }
        if (videoDetail.getGenre().length() > 0) {
            // A separator is written only when something comes before the genre. With 3 episodes,
            // year text Y and genre Drama the line reads "3 episodes | Y | Drama", while a genre
            // alone gives just "Drama".
            if (localYear.length() > 0 || episodesText.length() > 0) {
                sb.append(" | ");
            }
            sb.append(videoDetail.getGenre());
        }
        // The summary is added even when all three parts are empty, so the list always starts with
        // one element, which may be the empty string.
        List<String> tagList = CollectionsKt.mutableListOf(new String[]{sb.toString()});
        tagList.addAll(videoDetail.getTags());
        return tagList;
    }

    /**
     * Wraps search results in one Leanback row: each video is added, in list order, to an adapter
     * drawn by VideoCardPresenter, under a header with the given title.
     */
    public static final Row toSearchRow(List<Video> list, String title) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        VideoCardPresenter videoCardPresenter = new VideoCardPresenter();
        ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter(videoCardPresenter);
        int i = 0;
        for (Object item : list) {
            int nextIndex = i + 1;
            // Counter check from an indexed loop: throwIndexOverflow throws once the count wraps
            // negative after Integer.MAX_VALUE items.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            arrayObjectAdapter.add((Video) item);
            i = nextIndex;
        }
        return new ListRow(new HeaderItem(title), arrayObjectAdapter);
    }

    /**
     * Turns a section into a Leanback row whose cards are drawn by ContentCardPresenter, using the
     * view type parsed from the section's viewType string.
     */
    public static final Row toVideoRow(VideoSection videoSection, Activity activity) {
        Intrinsics.checkNotNullParameter(videoSection, "<this>");
        Intrinsics.checkNotNullParameter(activity, "activity");
        ContentViewType viewType = ContentViewType.Companion.getViewType(videoSection.getViewType());
        ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter(new ContentCardPresenter(activity, viewType));
        // Banner and call-to-action banner rows hold exactly one card, the Video built by
        // toVideo(VideoSection). Every other view type lists the section's videos in order, and
        // the section's series are not added as cards.
        if ((viewType instanceof ContentViewType.Banner) || (viewType instanceof ContentViewType.BannerCallToAction)) {
            arrayObjectAdapter.add(toVideo(videoSection));
        } else {
            int i = 0;
            for (Object item : videoSection.getVideos()) {
                int nextIndex = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                arrayObjectAdapter.add((Video) item);
                i = nextIndex;
            }
        }
        // Banner rows have no header title
        return new ListRow(new HeaderItem((Intrinsics.areEqual(viewType, ContentViewType.BannerCallToAction.INSTANCE) || Intrinsics.areEqual(viewType, ContentViewType.Banner.INSTANCE)) ? "" : HtmlUtils.clean(videoSection.getTitle())), arrayObjectAdapter);
    }
}
