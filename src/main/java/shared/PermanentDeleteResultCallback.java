/*
 * Handles the result of the permanent-delete confirmation. On RESULT_OK it asks the delete view
 * model to delete the user and observes the returned LiveData on the fragment's view lifecycle.
 * Loading shows the progress bar. Success hides it, then either calls deleteAccount(true) when the
 * status counts as success or puts the server's message in the subtitle. Failure hides it and
 * shows the failure message.
 */
package shared;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse;
import com.ixrorel.rabbithole.utilities.Resource;

import databinding.FragmentTvAccountDeleteBinding;

import media.route.convert.HtmlUtils;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

/**
 * The answer to the permanent-delete confirmation (kind 2): OK deletes the account on the server;
 * while the request runs the spinner shows, and a deleted account ends in the fragment's
 * deleteAccount(true). A refusal shows the server's message.
 */
public final class PermanentDeleteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final TvAccountDeleteFragment fragment;
    public final int kind;

    public PermanentDeleteResultCallback(TvAccountDeleteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        // Observing with the view lifecycle owner stops updates once the fragment's view is
        // destroyed, so the observer does not outlive its views.
        fragment.getDeleteViewModel().deleteUser().observe(fragment.getViewLifecycleOwner(), resource -> {
            FragmentTvAccountDeleteBinding binding = (FragmentTvAccountDeleteBinding) fragment.binding;
            // The binding is read again on each emission and may be null once the view is gone;
            // such an emission is dropped.
            if (binding == null) {
                return;
            }
            if (resource instanceof Resource.Loading) {
                binding.pbLoading.setVisibility(View.VISIBLE);
            } else if (resource instanceof Resource.Success) {
                binding.pbLoading.setVisibility(View.GONE);
                SuccessResponse response = (SuccessResponse) ((Resource.Success<?>) resource).getData();
                if (HtmlUtils.isSuccessStatus(response.getStatus())) {
                    fragment.deleteAccount(true);
                } else {
                    binding.tvSubtitle.setText(response.getMessage());
                }
            } else if (resource instanceof Resource.Failure) {
                binding.pbLoading.setVisibility(View.GONE);
                binding.tvSubtitle.setText(((Resource.Failure) resource).getMessage());
            }
        });
    }
}
