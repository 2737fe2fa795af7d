/*
 * Handles the result of the delete-account confirmation for the TV account-delete fragment. A
 * RESULT_OK moves the fragment's delete view model to the permanently-delete state. Any other
 * result leaves the state as it was.
 */
package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixrorel.rabbithole.utilities.DeleteState;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

/**
 * The answer to the delete-account confirmation: OK moves on to the permanent-delete panel.
 */
public final class DeleteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final TvAccountDeleteFragment fragment;

    public DeleteResultCallback(TvAccountDeleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // PermanentlyDeleteAccount is a Kotlin object, so Java reaches its single value
            // through INSTANCE.
            fragment.getDeleteViewModel().setDeleteState(DeleteState.PermanentlyDeleteAccount.INSTANCE);
        }
    }
}
