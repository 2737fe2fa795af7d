/*
 * Checks that a link inside a HyperLinkTextView opens when tapped. The test lays out the view at a
 * fixed width and feeds it a down and an up touch over the link. It then reads the ACTION_VIEW
 * intent that the activity starts.
 */
package com.ixrorel.rabbithole.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorel.rabbithole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A text whose links open when tapped. */
@RunWith(RobolectricTestRunner.class)
public class HyperLinkTextViewTest {
    @Test
    public void tappingALinkOpensIt() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set on the activity before setup runs onCreate, so views are created under
        // the app theme.
        controller.get().setTheme(R.style.Theme_Rabbithole);
        Activity activity = controller.setup().get();
        HyperLinkTextView view = new HyperLinkTextView(activity, null);
        view.setText(Html.fromHtml("<a href=\"https://www.example.com/terms\">Terms of service</a>"));
        // Only a LinkMovementMethod turns touches on URL spans into link clicks, so the view must
        // carry one.
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        activity.setContentView(view, new ViewGroup.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measuring and laying out gives the text a Layout, which is needed to map a touch
        // position to a character offset. The width is exactly 600 and the height is at most 200.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 600, view.getMeasuredHeight());

        long now = SystemClock.uptimeMillis();
        // The touch lands at x 10, halfway down the single line, which is over the start of the
        // link text.
        float y = view.getMeasuredHeight() / 2f;
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // A matching ACTION_UP 50 ms after the down completes the tap and fires the span's click.
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://www.example.com/terms"), opened.getData());
    }
}
