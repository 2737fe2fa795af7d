/*
 * Builds the navigation action that leads from the highlights screen to one section's see-all
 * list. A static factory wraps the four values in an action object, and the NavController reads
 * that object's action id and argument Bundle when navigating.
 */
package highlights;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixrorel.rabbithole.R;

/**
 * The highlights screen's way out: to the see-all list of one highlight section, with the keys
 * SeeAllHighlightsFragmentArgs reads (cat_id, title, content_view_type, category_id).
 */
public final class HighlightsFragmentDirections {
    /**
     * The class holds only static members, so it never has instances.
     */
    private HighlightsFragmentDirections() {
    }

    public static NavDirections actionHighlightsFragmentToSeeAllHighlightsFragment(int catId,
            String title, String contentViewType, String categoryId) {
        return new ActionHighlightsFragmentToSeeAllHighlightsFragment(catId, title, contentViewType, categoryId);
    }

    public static final class ActionHighlightsFragmentToSeeAllHighlightsFragment implements NavDirections {
        public final int catId;
        public final String title;
        public final String contentViewType;
        public final String categoryId;

        public ActionHighlightsFragmentToSeeAllHighlightsFragment(int catId, String title,
                String contentViewType, String categoryId) {
            this.catId = catId;
            this.title = title;
            this.contentViewType = contentViewType;
            this.categoryId = categoryId;
        }

        @Override
        public int getActionId() {
            // This action id must be reachable from the current destination, or the NavController
            // cannot navigate with it.
            return R.id.action_highlightsFragment_to_seeAllHighlightsFragment;
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a new Bundle, so changing one returned Bundle leaves the action's
            // fields and later Bundles as they were.
            Bundle bundle = new Bundle();
            bundle.putInt("cat_id", catId);
            // The strings go in as given, null included, because putString stores a null value
            // without complaint.
            bundle.putString("title", title);
            bundle.putString("content_view_type", contentViewType);
            bundle.putString("category_id", categoryId);
            return bundle;
        }
    }
}
