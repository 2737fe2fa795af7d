/*
 * Builds a DeviceInfo request value from the running device's OS release and brand plus the
 * caller's device type, with the remaining constructor arguments fixed literals.
 */
package com.ixrorel.rabbithole.util;

import android.os.Build;

import com.ixrorel.rabbithole.data.remote.request.DeviceInfo;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceManager {

     public static final DeviceManager INSTANCE = new DeviceManager();
     private DeviceManager() {
     }

     public static DeviceInfo getDeviceInfo(String deviceType) {
          Intrinsics.checkNotNullParameter(deviceType, "deviceType");
          final String release = Build.VERSION.RELEASE;
          final String brand = Build.BRAND;
          // Both platform fields are checked after reading, so a null in either throws
          // NullPointerException before any DeviceInfo is built.
          Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
          Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
          return new DeviceInfo(brand, "rabbithole", "152", "Android", deviceType, release);
     }
}
