/*
 * Opens a category page for the vod/movies path and waits for the server to fill its three lists:
 * three promo pages, three genre buttons and three sections. Clicking the second genre, Comedy,
 * starts the genre list screen with the genre's own path and name. These are the same extras that
 * GenryListViewTest passes to that screen.
 */
package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixrorel.rabbithole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A category page: its promo pages, its genres and its sections; a genre opens its list. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view", qualifiers = "w360dp-h800dp")
public class SubcategoriesActivityTest {

    @Test
    public void showsTheCategoryAndOpensAGenre() {
        GenATesting.backend();
        SubcategoriesActivity screen = GenATesting.start(SubcategoriesActivity.class, new Intent().putExtra("FCMToken", "vod/movies"));
        assertEquals("movies", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        ViewPager promos = screen.findViewById(R.id.pagervod);
        RecyclerView genres = screen.findViewById(R.id.recycler_textCarousal), sections = screen.findViewById(R.id.my_recycler_view);
        // Waits for all three adapters, and for the genre row to lay out its three children,
        // because the button is read from a child view.
        GenATesting.idleUntil(() -> promos.getAdapter() != null && genres.getAdapter() != null && sections.getAdapter() != null
                && genres.getChildCount() == 3);
        assertEquals(3, promos.getAdapter().getCount());
        assertEquals(3, sections.getAdapter().getItemCount());

        Button comedy = genres.getChildAt(1).findViewById(R.id.btn_textcarousal);
        assertEquals("Comedy", comedy.getText().toString());
        comedy.performClick();
        Intent genre = GenATesting.nextStarted();
        assertEquals(GenryListView.class.getName(), genre.getComponent().getClassName());
        assertEquals("vod/movies/genres/comedy", genre.getStringExtra("FCMToken"));
        assertEquals("Comedy", genre.getStringExtra("genere"));
    }
}
