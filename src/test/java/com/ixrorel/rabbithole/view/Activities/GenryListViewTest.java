/*
 * Checks a genre's list screen end to end. It starts the screen with the genre's path and display
 * name as extras, then waits until the server's two assets of that genre are laid out as rows. It
 * then clicks the second row and checks that the intent opens the program's detail destination
 * with that asset's id and type.
 */
package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.rabbithole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A genre's list: the server's assets of that genre; a row opens the program's details. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view", qualifiers = "w360dp-h800dp")
public class GenryListViewTest {

    @Test
    public void listsTheGenreAndOpensAnAsset() {
        // Called only for its effects: it points the eco base URL at the backend and makes
        // Retrofit post callbacks on the main looper; the returned backend is not needed here.
        GenATesting.backend();
        Intent intent = new Intent().putExtra("FCMToken", "vod/movies/genres/comedy").putExtra("genere", "Comedy");
        GenryListView screen = GenATesting.start(GenryListView.class, intent);
        assertEquals("Comedy", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.recycler_view_notifications);
        // The rows appear only after the server answers on another thread, so the wait needs both
        // an adapter and exactly two laid-out children before the rows are read.
        GenATesting.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("Paper Kites", ((TextView) list.getChildAt(0).findViewById(R.id.tvtitile)).getText().toString());
        assertEquals("The Wedding Caterer", ((TextView) list.getChildAt(1).findViewById(R.id.tvtitile)).getText().toString());

        list.getChildAt(1).performClick();
        Bundle args = GenATesting.assertProgramScreen(GenATesting.nextStarted(), R.id.detailFragment);
        assertEquals(104, args.getInt("video_id"));
        assertEquals("video", args.getString("type"));
    }
}
