/*
 * Shows a Leanback guided-step dialog on TV. The activity reads the title, message and button
 * labels from its intent extras, fills in defaults, and hands them to a nested fragment through
 * its arguments bundle. The fragment builds the guidance panel and one or two actions from those
 * arguments. On a click it sets the activity result to OK or canceled and finishes the activity.
 * The transaction uses the replace style when a guided step already sits under the shared tag, and
 * the entrance style otherwise.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import base.BaseGuidedStepFragment;

import com.ixrorel.rabbithole.R;

import host.GuidedStepHost;

import java.util.ArrayList;
import java.util.Objects;

public final class BrowseDialogActivity extends FragmentActivity implements GuidedStepHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If an extra is present but holds null, requireNonNull throws. If the positive extra is
        // absent, the label falls back to the okay string.
        String positiveText = getIntent().hasExtra("arg_positive_button") ? Objects.requireNonNull(getIntent().getStringExtra("arg_positive_button")) : getString(R.string.okay);
        // With no negative extra the label stays null, so the fragment builds only the positive
        // action.
        String negativeText = getIntent().hasExtra("arg_negative_button") ? Objects.requireNonNull(getIntent().getStringExtra("arg_negative_button")) : null;
        // A missing message falls back to the unknown_error string, and a missing title becomes
        // empty.
        String message = getIntent().hasExtra("arg_message") ? Objects.requireNonNull(getIntent().getStringExtra("arg_message")) : getString(R.string.unknown_error);
        String title = getIntent().hasExtra("arg_title") ? Objects.requireNonNull(getIntent().getStringExtra("arg_title")) : "";

        FragmentManager fm = getSupportFragmentManager();
        int uiStyle = BrowseDialogFragment.DEFAULT_UI_STYLE;
        BrowseDialogFragment fragment = BrowseDialogFragment.newInstance(title, message, positiveText, negativeText);

        // Looks up the tag that the replace at the end of this method uses, so a guided step
        // already in the container is found here.
        Fragment currentGuidedStepFragment = fm.findFragmentByTag("leanBackGuidedStepSupportFragment");
        GuidedStepSupportFragment currentGuidedStepSupportFragment = currentGuidedStepFragment instanceof GuidedStepSupportFragment ? (GuidedStepSupportFragment) currentGuidedStepFragment : null;
        boolean containsGuidedStepSupportFragment = currentGuidedStepSupportFragment != null;

        // Replace style when a guided step is already shown, entrance style otherwise;
        // the back stack entry is named after the chosen style.
        FragmentTransaction ft = fm.beginTransaction();
        fragment.setUiStyle(containsGuidedStepSupportFragment ? GuidedStepSupportFragment.UI_STYLE_REPLACE : GuidedStepSupportFragment.UI_STYLE_ENTRANCE);
        int style = fragment.getUiStyle();
        String stackEntryName = "";
        if (style == GuidedStepSupportFragment.UI_STYLE_REPLACE) {
            // For example, the replace style gives "GuidedStepDefault" followed by the fully
            // qualified name of BrowseDialogFragment.
            stackEntryName = "GuidedStepDefault".concat(BrowseDialogFragment.class.getName());
        } else if (style == GuidedStepSupportFragment.UI_STYLE_ENTRANCE) {
            stackEntryName = "GuidedStepEntrance".concat(BrowseDialogFragment.class.getName());
        }
        // The entry stays empty only if the style matches neither constant, which cannot happen
        // after the setUiStyle call above.
        ft.addToBackStack(stackEntryName);
        if (currentGuidedStepSupportFragment != null) {
            View view = currentGuidedStepSupportFragment.getView();
            view.findViewById(R.id.action_fragment_root);
            view.findViewById(R.id.action_fragment_background);
            view.findViewById(R.id.action_fragment);
            view.findViewById(R.id.guidedactions_root);
            view.findViewById(R.id.guidedactions_content);
            view.findViewById(R.id.guidedactions_list_background);
            view.findViewById(R.id.guidedactions_root2);
            view.findViewById(R.id.guidedactions_content2);
            view.findViewById(R.id.guidedactions_list_background2);
        }

        // Replaces whatever is in the activity's root content view and tags the fragment so the
        // lookup above finds it. Commit schedules the transaction rather than running it at once.
        ft.replace(android.R.id.content, fragment, "leanBackGuidedStepSupportFragment");
        ft.commit();
    }

    public static final class BrowseDialogFragment extends BaseGuidedStepFragment<GuidedStepHost> {
        public static final int DEFAULT_UI_STYLE = 0;

        public static BrowseDialogFragment newInstance(String title, String message, String positiveText, String negativeText) {
            Bundle arguments = new Bundle();
            // Null labels are stored as null, so onCreateActions can tell an absent negative
            // button from a given one.
            arguments.putString("arg_title", title);
            arguments.putString("arg_message", message);
            arguments.putString("arg_positive_button", positiveText);
            arguments.putString("arg_negative_button", negativeText);
            BrowseDialogFragment fragment = new BrowseDialogFragment();
            fragment.setArguments(arguments);
            return fragment;
        }


        @Override
        public final void onCreateActions(ArrayList<GuidedAction> actions) {
            // Falls back to the okay string when there are no arguments or the positive label is
            // null.
            String positiveText = getArguments() != null && getArguments().getString("arg_positive_button") != null ? getArguments().getString("arg_positive_button") : getString(R.string.okay);
            String negativeText = getArguments() != null ? getArguments().getString("arg_negative_button") : null;

            // Id 0 marks the positive action, which onGuidedActionClicked turns into RESULT_OK;
            // the id 1 used below cancels.
            GuidedAction nextAction = new GuidedAction.Builder(getContext())
                    .id(0L)
                    .title(positiveText)
                    .description("")
                    .build();
            actions.add(nextAction);

            if (negativeText != null) {
                GuidedAction cancelAction = new GuidedAction.Builder(getContext())
                        .id(1L)
                        .title(negativeText)
                        .description("")
                        .build();
                actions.add(cancelAction);
            }

        }

        @Override
        public final GuidanceStylist.Guidance onCreateGuidance() {
            String title = getArguments() != null ? getArguments().getString("arg_title") : null;
            String description = getArguments() != null ? getArguments().getString("arg_message") : null;
            String bottomTitle = "";
            // requireContext throws if the fragment is not attached when the guidance is built.
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_rabbit_hole_logo);
            return new GuidanceStylist.Guidance(title, description, bottomTitle, drawable);
        }

        @Override
        public final void onGuidedActionClicked(GuidedAction action) {
            // A null action and any id other than 0 both take the cancel branch.
            if (action != null && action.getId() == 0) {
                if (hostContext == null) {
                    hostContext = attachedContext;
                }
                // If hostContext was never set, attachedContext is used instead. requireNonNull
                // throws when both are null, and the cast throws unless the host is a
                // BrowseDialogActivity.
                Activity activity = (BrowseDialogActivity) (GuidedStepHost) Objects.requireNonNull(hostContext);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                if (hostContext == null) {
                    hostContext = attachedContext;
                }
                Activity activity = (BrowseDialogActivity) (GuidedStepHost) Objects.requireNonNull(hostContext);
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        }
    }
}
