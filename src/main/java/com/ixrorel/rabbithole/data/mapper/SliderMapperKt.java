/*
 * Maps a home slider DTO to Slider. A non-empty banner image path goes through
 * HtmlUtils.absoluteUrl, and a null or empty one becomes "". Missing category and content ids
 * become -1, and missing content type, subscription type or title become "".
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.SliderDto;
import com.ixrorel.rabbithole.domain.model.Slider;

import media.route.convert.HtmlUtils;

public final class SliderMapperKt {
    public static final Slider toSlider(SliderDto dto) {
        String bannerImage = dto.getBannerImage();
        String str = "";
        // The check treats an empty banner path like null, so absoluteUrl is never called with "".
        if (!(bannerImage == null || bannerImage.length() == 0)) {
            String bannerImage2 = dto.getBannerImage();
            str = HtmlUtils.absoluteUrl(bannerImage2);
        }
        Integer catId = dto.getCatId();
        int intValue = catId != null ? catId.intValue() : -1;
        Integer contentId = dto.getContentId();
        int intValue2 = contentId != null ? contentId.intValue() : -1;
        String contentType = dto.getContentType();
        if (contentType == null) {
            contentType = "";
        }
        String subscriptionType = dto.getSubscriptionType();
        if (subscriptionType == null) {
            subscriptionType = "";
        }
        String title = dto.getTitle();
        // The banner URL goes first and the title goes last. The four strings sit in slots a
        // reorder would not catch at compile time.
        return new Slider(str, intValue, intValue2, contentType, subscriptionType, title != null ? title : "");
    }
}
