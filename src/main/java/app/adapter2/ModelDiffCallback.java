/*
 * Gives RecyclerView's DiffUtil the two checks it makes for each pair of old and new list entries:
 * whether they are the same item, and whether that item's shown data changed. The kind fixed at
 * construction sends areItemsTheSame to a same-prefixed helper or an inline id or hash-code test.
 * It sends areContentsTheSame to an equal-prefixed helper or a direct Intrinsics.areEqual call.
 * Every helper switches on kind again, but in all of them except sameMenu each branch runs the
 * same comparison. Items are cast to the model type tied to the kind, so a list must hold only
 * that type, or the cast throws ClassCastException.
 */
package app.adapter2;

import com.ixrorel.rabbithole.domain.model.Cast;
import com.ixrorel.rabbithole.domain.model.Category;
import com.ixrorel.rabbithole.domain.model.ChannelDetail;
import com.ixrorel.rabbithole.domain.model.Episode;
import com.ixrorel.rabbithole.domain.model.HomeItem;
import com.ixrorel.rabbithole.domain.model.Menu;
import com.ixrorel.rabbithole.domain.model.PaymentHistory;
import com.ixrorel.rabbithole.domain.model.PaymentMethod;
import com.ixrorel.rabbithole.domain.model.Resolution;
import com.ixrorel.rabbithole.domain.model.Season;
import com.ixrorel.rabbithole.domain.model.Series;
import com.ixrorel.rabbithole.domain.model.Slider;
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan;
import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.domain.model.VideoSection;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

// One diff callback shared by many lists; the kind selects which model type is compared.
public final class ModelDiffCallback extends DiffUtil.ItemCallback<Object> {
   /**
    * Set once by the caller and never checked for range. Values 0 to 28 have their own branches in
    * both callbacks. Any other value, negative ones included, falls to the HomeItem default, so a
    * new list type needs a case in both switches or it is read as HomeItem.
    */
   public final int kind;

   /**
    * The instance holds no state besides kind, so one callback per kind can be shared across
    * lists.
    */
   public ModelDiffCallback(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Decides whether an item already matched by areItemsSame shows the same data. Most kinds
    * compare the whole model with Intrinsics.areEqual, so any field change counts as a content change.
    */
   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      // DiffUtil calls this only for pairs that areItemsTheSame accepted, so it decides whether an
      // existing row must be rebound, not whether the row moved.
      int kind = this.kind;
      // Both flags start true and are cleared only by their own hash-code branch, so each of those
      // cases returns true unless its one test fails.
      boolean sameSection = true;
      boolean sameHomeItem = true;
      switch(kind) {
      case 0:
         // Kinds 0 and 3 both hold Menu and get the same content test here, though sameMenu
         // identifies them differently.
         return this.equalMenus((Menu)oldItem, (Menu)newItem);
      case 1:
         // Ten kinds (1, 2, 7, 10, 11, 14, 22, 23, 26 and 28) hold Video. All of them reach
         // equalVideos, which throws on a null item before comparing.
         return this.equalVideos((Video)oldItem, (Video)newItem);
      case 2:
         return this.equalVideos((Video)oldItem, (Video)newItem);
      case 3:
         return this.equalMenus((Menu)oldItem, (Menu)newItem);
      case 4:
         return this.equalCategories((Category)oldItem, (Category)newItem);
      case 5:
         return this.equalCasts((Cast)oldItem, (Cast)newItem);
      case 6:
         return this.equalEpisodes((Episode)oldItem, (Episode)newItem);
      case 7:
         return this.equalVideos((Video)oldItem, (Video)newItem);
      case 8:
         // Types without a helper compare whole objects with Intrinsics.areEqual. It returns true
         // for two nulls and otherwise uses the first item's equals.
         return Intrinsics.areEqual((Resolution)oldItem, (Resolution)newItem);
      case 9:
         return Intrinsics.areEqual((Season)oldItem, (Season)newItem);
      case 10:
         return this.equalVideos((Video)oldItem, (Video)newItem);
      case 11:
         return this.equalVideos((Video)oldItem, (Video)newItem);
      case 12:
         return this.equalCategories((Category)oldItem, (Category)newItem);
      case 13:
         return this.equalSeries((Series)oldItem, (Series)newItem);
      case 14:
         return this.equalVideos((Video)oldItem, (Video)newItem);
      case 15:
         // Sections are matched here by hash code, the same test areItemsTheSame uses. So any pair
         // that passed that check is also reported unchanged and is never rebound.
         VideoSection oldSection = (VideoSection)oldItem;
         VideoSection newSection = (VideoSection)newItem;
         if(oldSection.hashCode() != newSection.hashCode()) {
            sameSection = false;
         }

         return sameSection;
      case 16:
         return this.equalChannelDetails((ChannelDetail)oldItem, (ChannelDetail)newItem);
      case 17:
         return this.equalChannelDetails((ChannelDetail)oldItem, (ChannelDetail)newItem);
      case 18:
         return this.equalSeries((Series)oldItem, (Series)newItem);
      case 19:
         return Intrinsics.areEqual((PaymentMethod)oldItem, (PaymentMethod)newItem);
      case 20:
         return Intrinsics.areEqual((SubscriptionPlan)oldItem, (SubscriptionPlan)newItem);
      case 21:
         return Intrinsics.areEqual((PaymentHistory)oldItem, (PaymentHistory)newItem);
      case 22:
         return this.equalVideos((Video)oldItem, (Video)newItem);
      case 23:
         return this.equalVideos((Video)oldItem, (Video)newItem);
      case 24:
         return this.equalCasts((Cast)oldItem, (Cast)newItem);
      case 25:
         return this.equalEpisodes((Episode)oldItem, (Episode)newItem);
      case 26:
         return this.equalVideos((Video)oldItem, (Video)newItem);
      case 27:
         return Intrinsics.areEqual((Slider)oldItem, (Slider)newItem);
      case 28:
         return this.equalVideos((Video)oldItem, (Video)newItem);
      default:
         // Every unlisted kind is read as HomeItem and tested by hash code, as in the identity
         // check. As with VideoSection, a matched pair is never reported as changed.
         HomeItem oldHomeItem = (HomeItem)oldItem;
         HomeItem newHomeItem = (HomeItem)newItem;
         if(oldHomeItem.hashCode() != newHomeItem.hashCode()) {
            sameHomeItem = false;
         }

         return sameHomeItem;
      }
   }

   /**
    * A false result makes DiffUtil treat the old entry as removed and the new one as inserted;
    * true lets it keep or move the row. Most kinds compare one key (id, video id, serial, channel
    * id or content id), either through a helper or inline.
    */
   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      int kind = this.kind;
      // Each flag starts true and is cleared only by its own branch. same is reused by the plan,
      // slider and HomeItem branches, but only one branch runs per call, so no value carries over.
      boolean same = true;
      boolean sameMethod = true;
      boolean sameSection = true;
      boolean sameSeason = true;
      boolean sameResolution = true;
      switch(kind) {
      case 0:
         return this.sameMenu((Menu)oldItem, (Menu)newItem);
      case 1:
         return this.sameVideoId((Video)oldItem, (Video)newItem);
      case 2:
         return this.sameVideoId((Video)oldItem, (Video)newItem);
      case 3:
         return this.sameMenu((Menu)oldItem, (Menu)newItem);
      case 4:
         return this.sameCategoryId((Category)oldItem, (Category)newItem);
      case 5:
         return this.sameCastSerial((Cast)oldItem, (Cast)newItem);
      case 6:
         return this.sameEpisodeId((Episode)oldItem, (Episode)newItem);
      case 7:
         return this.sameVideoId((Video)oldItem, (Video)newItem);
      case 8:
         Resolution oldResolution = (Resolution)oldItem;
         Resolution newResolution = (Resolution)newItem;
         // Resolutions match by id alone. A resolution whose other fields changed but whose id
         // stayed is kept in place, and areContentsTheSame then compares the whole object to
         // decide on a rebind.
         if(oldResolution.getId() != newResolution.getId()) {
            sameResolution = false;
         }

         return sameResolution;
      case 9:
         Season oldSeason = (Season)oldItem;
         Season newSeason = (Season)newItem;
         // Seasons follow the same rule: the id alone decides identity, and the full object
         // decides content.
         if(oldSeason.getId() != newSeason.getId()) {
            sameSeason = false;
         }

         return sameSeason;
      case 10:
         return this.sameVideoId((Video)oldItem, (Video)newItem);
      case 11:
         return this.sameVideoId((Video)oldItem, (Video)newItem);
      case 12:
         return this.sameCategoryId((Category)oldItem, (Category)newItem);
      case 13:
         return this.sameSeriesId((Series)oldItem, (Series)newItem);
      case 14:
         return this.sameVideoId((Video)oldItem, (Video)newItem);
      case 15:
         VideoSection oldSection = (VideoSection)oldItem;
         VideoSection newSection = (VideoSection)newItem;
         // Identity is the hash code, so a section whose hash changes between lists is dropped and
         // reinserted instead of rebound.
         if(oldSection.hashCode() != newSection.hashCode()) {
            sameSection = false;
         }

         return sameSection;
      case 16:
         return this.sameChannelId((ChannelDetail)oldItem, (ChannelDetail)newItem);
      case 17:
         return this.sameChannelId((ChannelDetail)oldItem, (ChannelDetail)newItem);
      case 18:
         return this.sameSeriesId((Series)oldItem, (Series)newItem);
      case 19:
         PaymentMethod oldMethod = (PaymentMethod)oldItem;
         PaymentMethod newMethod = (PaymentMethod)newItem;
         // Payment methods are keyed on id, and the whole object is compared later in
         // areContentsTheSame.
         if(oldMethod.getId() != newMethod.getId()) {
            sameMethod = false;
         }

         return sameMethod;
      case 20:
         SubscriptionPlan oldPlan = (SubscriptionPlan)oldItem;
         SubscriptionPlan newPlan = (SubscriptionPlan)newItem;
         // Subscription plans are keyed on id in the same way.
         if(oldPlan.getId() != newPlan.getId()) {
            same = false;
         }

         return same;
      case 21:
         // Payment history has no key: identity is full equality. Any changed field therefore
         // makes DiffUtil remove the old row and insert a new one, and areContentsTheSame for kind
         // 21 only ever sees equal pairs.
         return Intrinsics.areEqual((PaymentHistory)oldItem, (PaymentHistory)newItem);
      case 22:
         return this.sameVideoId((Video)oldItem, (Video)newItem);
      case 23:
         return this.sameVideoId((Video)oldItem, (Video)newItem);
      case 24:
         return this.sameCastSerial((Cast)oldItem, (Cast)newItem);
      case 25:
         return this.sameEpisodeId((Episode)oldItem, (Episode)newItem);
      case 26:
         return this.sameVideoId((Video)oldItem, (Video)newItem);
      case 27:
         Slider oldSlider = (Slider)oldItem;
         Slider newSlider = (Slider)newItem;
         // Sliders are keyed on content id, so two sliders with the same content id count as one
         // item even if their other fields differ.
         if(oldSlider.getContentId() != newSlider.getContentId()) {
            same = false;
         }

         return same;
      case 28:
         return this.sameVideoId((Video)oldItem, (Video)newItem);
      default:
         HomeItem oldHomeItem = (HomeItem)oldItem;
         HomeItem newHomeItem = (HomeItem)newItem;
         // HomeItem identity is the hash code, which makes a home entry with any hash change a
         // removal plus an insertion.
         if(oldHomeItem.hashCode() != newHomeItem.hashCode()) {
            same = false;
         }

         return same;
      }
   }

   /**
    * Whole-object equality for Cast, used by kinds 5 and 24. The kind 5 branch and the default
    * make the same call, so both kinds behave alike.
    */
   public final boolean equalCasts(Cast oldItem, Cast newItem) {
      switch(this.kind) {
      case 5:
         return Intrinsics.areEqual(oldItem, newItem);
      default:
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   /**
    * Whole-object equality for Category, used by kinds 4 and 12; both branches are identical.
    */
   public final boolean equalCategories(Category oldItem, Category newItem) {
      switch(this.kind) {
      case 4:
         return Intrinsics.areEqual(oldItem, newItem);
      default:
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   /**
    * Whole-object equality for ChannelDetail, used by kinds 16 and 17; both branches are
    * identical.
    */
   public final boolean equalChannelDetails(ChannelDetail oldItem, ChannelDetail newItem) {
      switch(this.kind) {
      case 16:
         return Intrinsics.areEqual(oldItem, newItem);
      default:
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   /**
    * Whole-object equality for Episode, used by kinds 6 and 25; both branches are identical.
    */
   public final boolean equalEpisodes(Episode oldItem, Episode newItem) {
      switch(this.kind) {
      case 6:
         return Intrinsics.areEqual(oldItem, newItem);
      default:
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   /**
    * Whole-object equality for Menu, used by kinds 0 and 3. Unlike sameMenu, both branches here do
    * the same thing.
    */
   public final boolean equalMenus(Menu oldItem, Menu newItem) {
      switch(this.kind) {
      case 0:
         return Intrinsics.areEqual(oldItem, newItem);
      default:
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   /**
    * Whole-object equality for Series, used by kinds 13 and 18; both branches are identical.
    */
   public final boolean equalSeries(Series oldItem, Series newItem) {
      switch(this.kind) {
      case 13:
         return Intrinsics.areEqual(oldItem, newItem);
      default:
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   /**
    * Every branch checks both items with checkNotNullParameter, which throws on null, and then
    * compares whole objects. The kind has no effect on the result, and a kind not listed reaches
    * the same code through the default.
    */
   public final boolean equalVideos(Video oldItem, Video newItem) {
      switch(this.kind) {
      case 1:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      case 2:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      case 7:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      case 10:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      case 11:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      case 14:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      case 22:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      case 23:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      case 26:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      default:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   /**
    * Cast entries are keyed on serial through Intrinsics.areEqual, so two casts whose serials are
    * both null count as the same item. Both branches are identical.
    */
   public final boolean sameCastSerial(Cast oldItem, Cast newItem) {
      switch(this.kind) {
      case 5:
         return Intrinsics.areEqual(oldItem.getSerial(), newItem.getSerial());
      default:
         return Intrinsics.areEqual(oldItem.getSerial(), newItem.getSerial());
      }
   }

   /**
    * The category ids are compared through Intrinsics.areEqual rather than !=, unlike the other id
    * checks.
    */
   public final boolean sameCategoryId(Category oldItem, Category newItem) {
      // With areEqual, two null ids match, and a non-null id matches only an equal one. Kinds 4
      // and 12 get the same test.
      switch(this.kind) {
      case 4:
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      default:
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
   }

   /**
    * ChannelDetail entries, kinds 16 and 17, are keyed on channel id. Both branches run the same
    * test.
    */
   public final boolean sameChannelId(ChannelDetail oldItem, ChannelDetail newItem) {
      boolean same = true;
      switch(this.kind) {
      case 16:
         if(oldItem.getChannelId() != newItem.getChannelId()) {
            same = false;
         }

         return same;
      default:
         if(oldItem.getChannelId() != newItem.getChannelId()) {
            same = false;
         }

         return same;
      }
   }

   /**
    * Episodes, kinds 6 and 25, are keyed on id. Both branches run the same test.
    */
   public final boolean sameEpisodeId(Episode oldItem, Episode newItem) {
      boolean same = true;
      switch(this.kind) {
      case 6:
         if(oldItem.getId() != newItem.getId()) {
            same = false;
         }

         return same;
      default:
         if(oldItem.getId() != newItem.getId()) {
            same = false;
         }

         return same;
      }
   }

   /**
    * This is the one helper whose branches differ. Kind 0 keys menus on hashCode, while kind 3,
    * and any other kind that reaches it, keys on content id. For example, two menus with content
    * id 7 but different hash codes match under kind 3 and are removed and reinserted under kind 0.
    */
   public final boolean sameMenu(Menu oldItem, Menu newItem) {
      boolean same = true;
      switch(this.kind) {
      case 0:
         // Under kind 0 a matched pair has equal hash codes, and equalMenus then still compares
         // the full objects for content.
         if(oldItem.hashCode() != newItem.hashCode()) {
            same = false;
         }

         return same;
      default:
         // Menus with the same content id keep their row here; a changed field is left for
         // equalMenus to detect as a content change.
         if(oldItem.getContentId() != newItem.getContentId()) {
            same = false;
         }

         return same;
      }
   }

   /**
    * Series, kinds 13 and 18, are keyed on id. Both branches run the same test.
    */
   public final boolean sameSeriesId(Series oldItem, Series newItem) {
      boolean same = true;
      switch(this.kind) {
      case 13:
         if(oldItem.getId() != newItem.getId()) {
            same = false;
         }

         return same;
      default:
         if(oldItem.getId() != newItem.getId()) {
            same = false;
         }

         return same;
      }
   }

   /**
    * Video entries in all ten Video kinds are keyed on video id after the same null checks, which
    * throw on null. Every branch is identical, so a new Video kind gets the same behaviour through
    * the default without its own case.
    */
   public final boolean sameVideoId(Video oldItem, Video newItem) {
      boolean same = true;
      switch(this.kind) {
      case 1:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         if(oldItem.getVideoId() != newItem.getVideoId()) {
            same = false;
         }

         return same;
      case 2:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         if(oldItem.getVideoId() != newItem.getVideoId()) {
            same = false;
         }

         return same;
      case 7:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         if(oldItem.getVideoId() != newItem.getVideoId()) {
            same = false;
         }

         return same;
      case 10:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         if(oldItem.getVideoId() != newItem.getVideoId()) {
            same = false;
         }

         return same;
      case 11:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         if(oldItem.getVideoId() != newItem.getVideoId()) {
            same = false;
         }

         return same;
      case 14:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         if(oldItem.getVideoId() != newItem.getVideoId()) {
            same = false;
         }

         return same;
      case 22:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         if(oldItem.getVideoId() != newItem.getVideoId()) {
            same = false;
         }

         return same;
      case 23:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         if(oldItem.getVideoId() != newItem.getVideoId()) {
            same = false;
         }

         return same;
      case 26:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         if(oldItem.getVideoId() != newItem.getVideoId()) {
            same = false;
         }

         return same;
      default:
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         if(oldItem.getVideoId() != newItem.getVideoId()) {
            same = false;
         }

         return same;
      }
   }
}
