/*
 * Builds the domain CategoryData for a category page from its DTO. Each category goes through
 * CategoryMapperKt and each video section through VideoMapperKt.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.CategoryDataDto;
import com.ixrorel.rabbithole.data.model.CategoryDto;
import com.ixrorel.rabbithole.data.model.VideoSectionDto;
import com.ixrorel.rabbithole.domain.model.Category;
import com.ixrorel.rabbithole.domain.model.CategoryData;
import com.ixrorel.rabbithole.domain.model.VideoSection;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDataMapperKt {
    /**
     * Categories and sections are mapped in order; a missing list becomes an empty one.
     */
    public static final CategoryData toCategoryData(CategoryDataDto dto) {
        // Each list is a fresh ArrayList owned by the result, so a list the server left out never
        // reaches the domain as null.
        List<Category> categories = new ArrayList<>();
        if (dto.getCategories() != null) {
            for (CategoryDto category : dto.getCategories()) {
                categories.add(CategoryMapperKt.toCategory(category));
            }
        }
        List<VideoSection> sections = new ArrayList<>();
        if (dto.getSections() != null) {
            for (VideoSectionDto section : dto.getSections()) {
                sections.add(VideoMapperKt.toVideoSection(section));
            }
        }
        return new CategoryData(categories, sections);
    }
}
