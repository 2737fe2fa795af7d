/*
 * Maps a payment method DTO to PaymentMethod. Null id and method type become -1, and null strings
 * become "". The light and dark image paths are each passed through HtmlUtils.absoluteUrl only
 * when they are non-empty.
 */
package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.data.model.PaymentMethodDto;
import com.ixrorel.rabbithole.domain.model.PaymentMethod;

import media.route.convert.HtmlUtils;

public final class PaymentMethodMapperKt {
    public static final PaymentMethod toPaymentMethod(PaymentMethodDto dto) {
        String str;
        String str2;
        String active = dto.getActive();
        String str10 = active == null ? "" : active;
        String deviceType = dto.getDeviceType();
        String str11 = deviceType == null ? "" : deviceType;
        Integer id = dto.getId();
        int intValue = id != null ? id.intValue() : -1;
        String imageUrlLight = dto.getImageUrlLight();
        // The light and dark images are resolved separately. If one is missing, it becomes "" even
        // when the other is present; neither is used in place of the other.
        if (imageUrlLight == null || imageUrlLight.length() == 0) {
            str = "";
        } else {
            String imageUrlLight2 = dto.getImageUrlLight();
            str = HtmlUtils.absoluteUrl(imageUrlLight2);
        }
        String imageUrlDark = dto.getImageUrlDark();
        if (imageUrlDark == null || imageUrlDark.length() == 0) {
            str2 = "";
        } else {
            String imageUrlDark2 = dto.getImageUrlDark();
            str2 = HtmlUtils.absoluteUrl(imageUrlDark2);
        }
        String methodName = dto.getMethodName();
        String str12 = methodName == null ? "" : methodName;
        Integer methodType = dto.getMethodType();
        // The constructor order is active, device type, id, light image, dark image, name, method
        // type. Both images are strings, so a swap would still compile.
        return new PaymentMethod(str10, str11, intValue, str, str2, str12, methodType != null ? methodType.intValue() : -1);
    }
}
