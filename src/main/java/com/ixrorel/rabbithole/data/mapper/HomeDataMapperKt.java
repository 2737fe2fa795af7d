/*
 * Converts the home-screen response DTO into the domain HomeData. Each of its four lists (menu,
 * sliders, categories, sections) is run item by item through the matching mapper in this package.
 * The caller adds the offset, country and flash ad, which the DTO does not carry. A null list
 * becomes Kotlin's shared empty list, so no list in the result is ever null.
 */
package com.ixrorel.rabbithole.data.mapper;

import kotlin.collections.CollectionsKt;

import com.ixrorel.rabbithole.data.model.CategoryDto;
import com.ixrorel.rabbithole.data.model.HomeDataDto;
import com.ixrorel.rabbithole.data.model.MenuDto;
import com.ixrorel.rabbithole.data.model.SliderDto;
import com.ixrorel.rabbithole.data.model.VideoSectionDto;
import com.ixrorel.rabbithole.domain.model.FlashAd;
import com.ixrorel.rabbithole.domain.model.HomeData;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeDataMapperKt {
    /**
     * The result keeps the DTO order in every list. The offset, country and flashAd arguments are
     * stored in HomeData exactly as given.
     */
    public static final HomeData toHomeData(HomeDataDto dto, int offset, String country, FlashAd flashAd) {
        List emptyList;
        List emptyList2;
        List emptyList3;
        List emptyList4;
        List<MenuDto> menu = dto.getMenu();
        if (menu != null) {
            List<MenuDto> list = menu;
            // collectionSizeOrDefault returns the real size for a Collection and 10 otherwise, so
            // the ArrayList is sized up front and does not grow while it is filled.
            emptyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                emptyList.add(MenuMapperKt.toMenu((MenuDto) iterator.next()));
            }
        } else {
            // EmptyList.INSTANCE is immutable. Unlike the ArrayList branch, code that receives the
            // result must not try to add to this list.
            emptyList = EmptyList.INSTANCE;
        }
        List<SliderDto> sliders = dto.getSliders();
        if (sliders != null) {
            List<SliderDto> list2 = sliders;
            emptyList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator iterator2 = list2.iterator();
            while (iterator2.hasNext()) {
                emptyList2.add(SliderMapperKt.toSlider((SliderDto) iterator2.next()));
            }
        } else {
            emptyList2 = EmptyList.INSTANCE;
        }
        List<CategoryDto> categories = dto.getCategories();
        if (categories != null) {
            List<CategoryDto> list3 = categories;
            emptyList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
            Iterator iterator3 = list3.iterator();
            while (iterator3.hasNext()) {
                emptyList3.add(CategoryMapperKt.toCategory((CategoryDto) iterator3.next()));
            }
        } else {
            emptyList3 = EmptyList.INSTANCE;
        }
        List<VideoSectionDto> sections = dto.getSections();
        if (sections != null) {
            List<VideoSectionDto> list4 = sections;
            emptyList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
            Iterator iterator4 = list4.iterator();
            while (iterator4.hasNext()) {
                emptyList4.add(VideoMapperKt.toVideoSection((VideoSectionDto) iterator4.next()));
            }
        } else {
            emptyList4 = EmptyList.INSTANCE;
        }
        Integer totalSection = dto.getTotalSection();
        // A missing total section count becomes 0 here, not the -1 that other mappers in this
        // package use for missing integers.
        return new HomeData(emptyList, emptyList2, emptyList3, emptyList4, flashAd, country, offset, totalSection != null ? totalSection.intValue() : 0);
    }
}
