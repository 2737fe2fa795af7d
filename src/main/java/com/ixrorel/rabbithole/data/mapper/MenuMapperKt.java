/*
 * Turns a menu DTO into a Menu. A missing content id becomes -1, and a missing name or type
 * becomes "".
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.MenuDto;
import com.ixrorel.rabbithole.domain.model.Menu;

import media.route.convert.HtmlUtils;

public final class MenuMapperKt {
    public static final Menu toMenu(MenuDto dto) {
        String str;
        Integer contentId = dto.getContentId();
        int intValue = contentId != null ? contentId.intValue() : -1;
        String imageUrl = dto.getImageUrl();
        // Null and empty image paths both give "", so HtmlUtils.absoluteUrl only ever receives a
        // non-empty value.
        if (imageUrl == null || imageUrl.length() == 0) {
            str = "";
        } else {
            String imageUrl2 = dto.getImageUrl();
            str = HtmlUtils.absoluteUrl(imageUrl2);
        }
        String name = dto.getName();
        if (name == null) {
            name = "";
        }
        String type = dto.getType();
        return new Menu(intValue, name, str, type != null ? type : "");
    }
}
