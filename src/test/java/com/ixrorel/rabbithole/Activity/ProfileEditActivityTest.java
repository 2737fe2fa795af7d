package com.ixrorel.rabbithole.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.test.core.app.ApplicationProvider;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The older version's profile edit: name, phone and gender go to the server and into the session. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {
    @Test
    public void updatesTheProfileAndRefusesAnEmptyName() throws Exception {
        GenBSession session = new GenBSession(ApplicationProvider.getApplicationContext(), "rita@example.com", "Rita", "female");
        ActivityController<ProfileEditActivity> controller = Robolectric.buildActivity(ProfileEditActivity.class);
        controller.get().setTheme(R.style.Theme_Rabbithole);
        ProfileEditActivity activity = controller.setup().get();
        EditText name = activity.findViewById(R.id.nameET);
        assertEquals("Rita", name.getText().toString());
        GenBSession.await(() -> !SessionManager.getInstance().getNumberVerificationStatus().isEmpty());
        assertEquals("no", SessionManager.getInstance().getNumberVerificationStatus());

        // An empty name: the server refuses it and the screen stays.
        name.setText("");
        activity.findViewById(R.id.profile_update_button).performClick();
        GenBSession.await(() -> "Image upload failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("Rita", session.serverUser().getString("first_name"));

        name.setText("Rita Rahman");
        ((EditText) activity.findViewById(R.id.phoneET)).setText("01711000333");
        ((RadioGroup) activity.findViewById(R.id.radioGroup)).check(R.id.radioMale);
        activity.findViewById(R.id.profile_update_button).performClick();
        GenBSession.await(activity::isFinishing);

        JSONObject user = session.serverUser();
        assertEquals("Rita Rahman", user.getString("first_name"));
        assertEquals("male", user.getString("gender"));
        assertEquals("01711000333", user.getString("mobile"));
        assertEquals("Rita Rahman", SessionManager.getInstance().getName());
        assertEquals("01711000333", SessionManager.getInstance().getPhone());
        assertTrue(SessionManager.getInstance().getGender().equalsIgnoreCase("male"));
    }
}
