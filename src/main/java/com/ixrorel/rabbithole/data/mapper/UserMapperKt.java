/*
 * Builds a User from a UserDto, replacing each missing string with an empty one and deriving two
 * fields that are not copied directly: the display name and the device name. The device name is
 * read through ConnectedDeviceMapperKt, so a change to how connected devices are mapped also
 * changes what ends up here.
 */
package com.ixrorel.rabbithole.data.mapper;

import kotlin.collections.CollectionsKt;

import com.ixrorel.rabbithole.data.model.ConnectedDeviceDto;
import com.ixrorel.rabbithole.data.model.UserDto;
import com.ixrorel.rabbithole.domain.model.ConnectedDevice;
import com.ixrorel.rabbithole.domain.model.User;


import java.util.List;

public final class UserMapperKt {
   public static final User toUser(UserDto dto) {
      String email = dto.getEmail();
      String deviceName = "";
      if (email == null) {
         email = "";
      }

      // Falls back to the username when no first name is set.
      CharSequence firstName = dto.getFirstName();
      String displayName;
      boolean firstNameMissing;
      // An empty first name counts as missing, so a first name of "" with username "rabbit" gives
      // displayName "rabbit"; when both are missing the name is empty.
      if (firstName != null && firstName.length() != 0) {
         firstNameMissing = false;
      } else {
         firstNameMissing = true;
      }

      if (!firstNameMissing) {
         displayName = dto.getFirstName();
      } else {
         String username = dto.getUsername();
         if (username != null) {
            displayName = username;
         } else {
            displayName = "";
         }
      }

      String gender = dto.getGender();
      if (gender == null) {
         gender = "";
      }

      String id = dto.getId();
      if (id == null) {
         id = "";
      }

      String lastLogin = dto.getLastLogin();
      if (lastLogin == null) {
         lastLogin = "";
      }

      String oauthProvider = dto.getOauthProvider();
      if (oauthProvider == null) {
         oauthProvider = "";
      }

      String oauthUid = dto.getOauthUid();
      if (oauthUid == null) {
         oauthUid = "";
      }

      String mobile = dto.getMobile();
      if (mobile == null) {
         mobile = "";
      }

      String proPic = dto.getProPic();
      if (proPic == null) {
         proPic = "";
      }

      String userLevel = dto.getUserLevel();
      if (userLevel == null) {
         userLevel = "";
      }

      // Only the first device name is kept. A missing device, a null list or an empty list all
      // leave deviceName at the empty string set at the top, since firstOrNull returns null for an
      // empty list.
      ConnectedDeviceDto connectedDeviceDto = dto.getConnectedDevice();
      if (connectedDeviceDto != null) {
         ConnectedDevice connectedDevice = ConnectedDeviceMapperKt.toConnectedDevice(connectedDeviceDto);
         if (connectedDevice != null) {
            List<String> names = connectedDevice.getNames();
            if (names != null) {
               String firstDeviceName = (String)CollectionsKt.firstOrNull(names);
               if (firstDeviceName != null) {
                  deviceName = firstDeviceName;
               }
            }
         }
      }

      // deviceName is the last argument, after userLevel, matching the constructor's parameter
      // order; all eleven arguments are strings, so a swap would still compile.
      return new User(email, displayName, gender, id, lastLogin, oauthProvider, oauthUid, mobile, proPic, userLevel, deviceName);
   }
}
