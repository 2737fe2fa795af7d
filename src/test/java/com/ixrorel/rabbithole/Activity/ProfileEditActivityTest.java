/*
 * Robolectric tests of ProfileEditActivity against the backend reached through GenBSession. The
 * first checks that the form opens with the sign-up name and that an empty name keeps the screen
 * open and leaves the server's record alone. It also checks that a full update finishes the
 * activity and lands in both the server's user record and SessionManager. The second feeds a
 * picked picture through the crop screen and expects the saved profile path on the server and in
 * the session.
 */
package com.ixrorel.rabbithole.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The older version's profile edit: name, phone, gender and a new picture go to the server and into
 * the session.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {
    @Test
    public void updatesTheProfileAndRefusesAnEmptyName() throws Exception {
        GenBSession session = new GenBSession(RuntimeEnvironment.getApplication(), "rita@example.com", "Rita", "female");
        ActivityController<ProfileEditActivity> controller = Robolectric.buildActivity(ProfileEditActivity.class);
        // The theme is set on the not-yet-created activity so that it is in place when setup
        // inflates the layout.
        controller.get().setTheme(R.style.Theme_Rabbithole);
        ProfileEditActivity activity = controller.setup().get();
        EditText name = activity.findViewById(R.id.nameET);
        assertEquals("Rita", name.getText().toString());
        // The verification status arrives after the screen opens, so the test waits until it is
        // non-empty before checking that it is no.
        GenBSession.await(() -> !SessionManager.getInstance().getNumberVerificationStatus().isEmpty());
        assertEquals("no", SessionManager.getInstance().getNumberVerificationStatus());

        // An empty name: the server refuses it and the screen stays.
        name.setText("");
        activity.findViewById(R.id.profile_update_button).performClick();
        // Waiting for this toast makes sure the refused update has been answered before the checks
        // that follow.
        GenBSession.await(() -> "Image upload failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The server still holds the sign-up name, so the refused update changed nothing there.
        assertEquals("Rita", session.serverUser().getString("first_name"));

        name.setText("Rita Rahman");
        ((EditText) activity.findViewById(R.id.phoneET)).setText("01711000333");
        ((RadioGroup) activity.findViewById(R.id.radioGroup)).check(R.id.radioMale);
        activity.findViewById(R.id.profile_update_button).performClick();
        // A successful update finishes the activity, which signals that the server call and the
        // session writes are done.
        GenBSession.await(activity::isFinishing);

        JSONObject user = session.serverUser();
        assertEquals("Rita Rahman", user.getString("first_name"));
        assertEquals("male", user.getString("gender"));
        assertEquals("01711000333", user.getString("mobile"));
        assertEquals("Rita Rahman", SessionManager.getInstance().getName());
        assertEquals("01711000333", SessionManager.getInstance().getPhone());
        assertTrue(SessionManager.getInstance().getGender().equalsIgnoreCase("male"));
    }

    @Test
    public void aPickedPictureIsCroppedResizedAndUploaded() throws Exception {
        GenBSession session = new GenBSession(RuntimeEnvironment.getApplication(), "pia@example.com", "Pia", "female");
        ActivityController<ProfileEditActivity> controller = Robolectric.buildActivity(ProfileEditActivity.class);
        controller.get().setTheme(R.style.Theme_Rabbithole);
        ProfileEditActivity activity = controller.setup().get();
        File picture = new File(activity.getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A small 40 by 30 PNG written to app storage serves as the picked picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.update_profile_image).performClick();
        // The permission answer is handed straight to the activity, so the test never waits on a
        // permission dialog.
        activity.onRequestPermissionsResult(2011, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The picker's answer carries the file's uri, which leads the activity to start the crop
        // screen next.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        // The crop screen is actually created, and its own result code and data are handed back as
        // the activity's crop result.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        activity.findViewById(R.id.profile_update_button).performClick();
        GenBSession.await(activity::isFinishing);
        String uploaded = session.serverUser().getString("pro_pic");
        // The path is passed as the failure message so that a wrong value shows up in the report.
        assertTrue(uploaded, uploaded.startsWith("uploads/profile/"));
        assertEquals(uploaded, SessionManager.getInstance().getProfileUrl());
    }
}
