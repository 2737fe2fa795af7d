package com.ixrorel.rabbithole.data.model;

import com.ixrorel.rabbithole.domain.model.FlashAd;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FlashAdDtoKt {
    public static final FlashAd toFlashAd(FlashAdDto dto) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        FlashAd.Type adType = dto.getAdType();
        // A missing ad type maps to Unknown, so the domain model never holds a null type.
        if (adType == null) {
            adType = FlashAd.Type.Unknown;
        }
        // Comma-separated values become trimmed, lower-cased entries
        String distributions = dto.getDistributions();
        List distributionList;
        if (distributions != null) {
            // Empty parts are kept, so "a, ,B" gives ["a", "", "b"]. An empty string gives one
            // empty entry, not an empty list.
            Iterable parts = (Iterable) StringsKt.split(distributions, new String[]{","}, false, 0);
            ArrayList lowered = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                // Locale.ROOT keeps lowercasing independent of the device language.
                String value = StringsKt.trim(part).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                lowered.add(value);
            }
            distributionList = lowered;
        } else {
            distributionList = EmptyList.INSTANCE;
        }
        String externalUrl = dto.getExternalUrl();
        // Missing strings become empty strings, so FlashAd receives no null text fields.
        if (externalUrl == null) {
            externalUrl = "";
        }
        Long id = dto.getId();
        // A missing id becomes 0, which cannot be told apart from a real id of 0.
        long adId = id != null ? id.longValue() : 0L;
        String mediaUrlLargeScreen = dto.getMediaUrlLargeScreen();
        if (mediaUrlLargeScreen == null) {
            mediaUrlLargeScreen = "";
        }
        String mediaUrlSmallScreen = dto.getMediaUrlSmallScreen();
        if (mediaUrlSmallScreen == null) {
            mediaUrlSmallScreen = "";
        }
        String platforms = dto.getPlatforms();
        List platformList;
        // Platforms follow the same split, trim and lowercase rules as distributions.
        if (platforms != null) {
            Iterable parts = (Iterable) StringsKt.split(platforms, new String[]{","}, false, 0);
            ArrayList lowered = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                String value = StringsKt.trim(part).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                lowered.add(value);
            }
            platformList = lowered;
        } else {
            platformList = EmptyList.INSTANCE;
        }
        String status = dto.getStatus();
        if (status == null) {
            status = "";
        }
        return new FlashAd(adType, distributionList, externalUrl, adId, mediaUrlLargeScreen, mediaUrlSmallScreen, platformList, status);
    }
}
