/*
 * Turns a CategoryDto into the domain Category, filling gaps with empty strings.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.CategoryDto;
import com.ixrorel.rabbithole.domain.model.Category;

import media.route.convert.HtmlUtils;

public final class CategoryMapperKt {
    /**
     * Missing strings become ""; only a non-empty image is resolved with absoluteUrl.
     */
    public static final Category toCategory(CategoryDto dto) {
        String id = dto.getId();
        String name = dto.getName();
        String image = dto.getImage();
        // The empty check comes before absoluteUrl, so a category with no image keeps "" and
        // absoluteUrl is only called with real text.
        return new Category(id == null ? "" : id, name == null ? "" : name,
                (image == null || image.length() == 0) ? "" : HtmlUtils.absoluteUrl(image));
    }
}
