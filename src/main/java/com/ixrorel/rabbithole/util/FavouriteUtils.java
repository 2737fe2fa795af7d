/*
 * Keeps one in-memory list of favourite video ids in a static field shared by all callers: the
 * bulk setters replace its contents, the single-id methods add or remove one entry, and
 * hasFavouriteVideo checks membership.
 */
package com.ixrorel.rabbithole.util;

import com.ixrorel.rabbithole.data.mapper.FavouriteMapperKt;
import com.ixrorel.rabbithole.domain.model.Favourite;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteUtils {

     private static final String TAG = "FavoriteUtils";
     public static final FavouriteUtils INSTANCE = new FavouriteUtils();
     private static final List<Integer> mFavouriteIds = new ArrayList();

     private FavouriteUtils() {
          super();
     }

     public static final boolean hasFavouriteVideo(int id) {
          final List<Integer> mFavouriteIds;
          // An empty list short-circuits to false; otherwise contains compares by Integer
          // equality.
          return !(mFavouriteIds = FavouriteUtils.mFavouriteIds).isEmpty() ? mFavouriteIds.contains(id) : false;
     }

     public static final void removeFromFavourite(int id) {
          List<Integer> mFavouriteIds = FavouriteUtils.mFavouriteIds;
          final int indexOf;
          // Only the first equal entry is removed, by its index.
          if ((indexOf = mFavouriteIds.indexOf(id)) > -1) {
               mFavouriteIds.remove(indexOf);
          }
     }

     public static final void updateFavouriteId(int id) {
          // There is no duplicate check: adding 7 twice stores two entries, so one
          // removeFromFavourite(7) still leaves hasFavouriteVideo(7) true.
          mFavouriteIds.add(id);
     }

     public static final void updateFavouriteIds(List<Favourite> favourites) {
          Intrinsics.checkNotNullParameter(favourites, "favourites");
          final List<Integer> mFavouriteIds = FavouriteUtils.mFavouriteIds;
          // Clearing first makes each bulk call a full replacement, and an empty input leaves no
          // favourites.
          mFavouriteIds.clear();
          mFavouriteIds.addAll(FavouriteMapperKt.toFavouriteIds(favourites));
     }

     public static final void updateFavourites(List<Integer> favourites) {
          Intrinsics.checkNotNullParameter(favourites, "favourites");
          List<Integer> mFavouriteIds = FavouriteUtils.mFavouriteIds;
          mFavouriteIds.clear();
          mFavouriteIds.addAll(favourites);
     }
}
