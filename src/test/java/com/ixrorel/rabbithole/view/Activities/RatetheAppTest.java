/*
 * Checks the rating screen's two outcomes through one helper that starts the screen, sets the
 * stars and presses submit. Two stars show the label Average and the rating_msg_two message and
 * hide the submit button. Five stars show Excellent and turn the button into Let's Begin, and its
 * click starts the in-app web view on the store page.
 */
package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rate the app: a low rating is thanked; five stars lead on to the store page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view")
public class RatetheAppTest {

    /**
     * Sets the rating directly on the RatingBar instead of simulating touches, then submits; the
     * screen is returned in its post-submit state.
     */
    private static RatetheApp rate(float stars) {
        RatetheApp screen = GenATesting.start(RatetheApp.class, new Intent());
        ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(stars);
        screen.findViewById(R.id.submit_rating).performClick();
        return screen;
    }

    @Test
    public void twoStarsAreThankedAndTheButtonGoes() {
        RatetheApp screen = rate(2);
        assertEquals("Average", ((TextView) screen.findViewById(R.id.tv_rate_msg)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.submit_rating).getVisibility());
        assertEquals(screen.getString(R.string.rating_msg_two), ((TextView) screen.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        RatetheApp screen = rate(5);
        Button next = screen.findViewById(R.id.submit_rating);
        assertEquals("Excellent", ((TextView) screen.findViewById(R.id.tv_rate_msg)).getText().toString());
        assertEquals("Let's Begin", next.getText().toString());
        // This second click on the same button starts the web view, and the store URL travels in
        // the internal_intent_url extra.
        next.performClick();
        Intent store = GenATesting.nextStarted();
        assertEquals(InternalWebViewActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixrorel.rabbithole", store.getStringExtra("internal_intent_url"));
    }
}
