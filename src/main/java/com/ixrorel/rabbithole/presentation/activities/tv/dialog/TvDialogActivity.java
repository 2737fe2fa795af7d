/*
 * Shows a TV confirmation dialog and returns the user's choice as the activity result. onCreate
 * reads the title, message and button labels from the launching intent, fills in defaults and
 * copies them into the arguments of a guided-step fragment that it adds over the window content.
 * The fragment builds its guidance and actions only from those arguments. A click calls back into
 * the host through DialogResultListener, and finishWithResult then sets RESULT_OK or
 * RESULT_CANCELED and finishes.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.d0;

import com.ixrorel.rabbithole.R;

import java.util.List;

import base.BaseGuidedStepFragment;

import dialog.DialogResultListener;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TvDialogActivity extends FragmentActivity implements DialogResultListener
{
    
    /**
     * The fragment calls this on a click: true sets RESULT_OK (-1) and false sets RESULT_CANCELED
     * (0). The result is set before finish so that the caller receives it.
     */
    @Override
    public final void finishWithResult(boolean z) {
        this.setResult(z ? -1 : 0);
        this.finish();
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        String string;
        // Each of the four extras is handled the same way: if the key is present its string is
        // used, otherwise a default. If a key is present but holds null or a non-string value,
        // getStringExtra returns null and checkNotNull throws NullPointerException instead of
        // falling back.
        if (this.getIntent().hasExtra("arg_positive_button")) {
            final Intent intent = this.getIntent();
            String stringExtra;
            if (intent == null) {
                stringExtra = null;
            }
            else {
                stringExtra = intent.getStringExtra("arg_positive_button");
            }
            Intrinsics.checkNotNull(stringExtra);
            string = stringExtra;
        }
        else {
            // The positive label defaults to the okay resource, so the dialog always offers at
            // least one action.
            string = this.getString(R.string.okay);
        }
        String stringExtra2;
        if (this.getIntent().hasExtra("arg_negative_button")) {
            final Intent intent2 = this.getIntent();
            String stringExtra;
            if (intent2 == null) {
                stringExtra = null;
            }
            else {
                stringExtra = intent2.getStringExtra("arg_negative_button");
            }
            Intrinsics.checkNotNull(stringExtra);
            stringExtra2 = stringExtra;
        }
        else {
            // With no negative extra this stays null, and the fragment then shows only the
            // positive action.
            stringExtra2 = null;
        }
        String string2;
        if (this.getIntent().hasExtra("arg_message")) {
            final Intent intent3 = this.getIntent();
            String stringExtra3;
            if (intent3 == null) {
                stringExtra3 = null;
            }
            else {
                stringExtra3 = intent3.getStringExtra("arg_message");
            }
            Intrinsics.checkNotNull(stringExtra3);
            string2 = stringExtra3;
        }
        else {
            // With no message extra, the unknown_error string is shown.
            string2 = this.getString(R.string.unknown_error);
        }
        String string3;
        if (this.getIntent().hasExtra("arg_title")) {
            final Intent intent4 = this.getIntent();
            String stringExtra4;
            if (intent4 == null) {
                stringExtra4 = null;
            }
            else {
                stringExtra4 = intent4.getStringExtra("arg_title");
            }
            Intrinsics.checkNotNull(stringExtra4);
            string3 = stringExtra4;
        }
        else {
            // The title defaults to an empty string, not null.
            string3 = "";
        }
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final TvDialogFragment.Companion companion = TvDialogFragment.companion;
        // The resolved values go into the fragment arguments under the same keys. Arguments
        // survive fragment recreation, so the fragment can rebuild its guidance and actions from
        // them alone.
        final Bundle arguments = BundleKt.bundleOf(new Pair<>("arg_title", string3), new Pair<>("arg_message", string2),
                new Pair<>("arg_positive_button", string), new Pair<>("arg_negative_button", stringExtra2));
        final TvDialogFragment fragment = new TvDialogFragment();
        fragment.setArguments(arguments);
        // The fragment goes into the window's content container (android.R.id.content), so the
        // activity needs no layout of its own.
        GuidedStepSupportFragment.add(supportFragmentManager, fragment, android.R.id.content);
    }

    public static final class TvDialogFragment extends BaseGuidedStepFragment<DialogResultListener>
    {
        public final static Companion companion;
        
        @Override
        public final void addActions(final List<GuidedAction> list) {
            // The positive label falls back to the okay string again if the arguments or the key
            // are missing. The negative label has no fallback.
            final Bundle arguments = this.getArguments();
            String string;
            if (arguments == null) {
                string = null;
            }
            else {
                string = arguments.getString("arg_positive_button");
            }
            String string2;
            if ((string2 = string) == null) {
                string2 = this.getString(R.string.okay);
            }
            final Bundle arguments2 = this.getArguments();
            String string3;
            if (arguments2 == null) {
                string3 = null;
            }
            else {
                string3 = arguments2.getString("arg_negative_button");
            }
            final Context context = this.getContext();
            final GuidedAction.Builder builder = new GuidedAction.Builder(context);
            // This id must stay 0, because onActionClicked treats only id 0 as positive.
            builder.id(0L);
            builder.title(string2);
            builder.description("");
            list.add(builder.build());
            // For example, an intent with only arg_message produces one action titled with the
            // okay string. Adding arg_negative_button produces a second action with id 1.
            if (string3 != null) {
                final Context context2 = this.getContext();
                final GuidedAction.Builder builder2 = new GuidedAction.Builder(context2);
                builder2.id(1L);
                builder2.title(string3);
                builder2.description("");
                list.add(builder2.build());
            }
        }
        
        @Override
        public final d0.a_2 createGuidance() {
            // Title and message may come back null only if no arguments were set. requireContext
            // throws IllegalStateException if the fragment is not attached.
            final Bundle arguments = this.getArguments();
            String string;
            if (arguments == null) {
                string = null;
            }
            else {
                string = arguments.getString("arg_title");
            }
            final Bundle arguments2 = this.getArguments();
            String string2;
            if (arguments2 == null) {
                string2 = null;
            }
            else {
                string2 = arguments2.getString("arg_message");
            }
            final Context requireContext = this.requireContext();
            final Drawable drawable = ContextCompat.getDrawable(requireContext, R.drawable.ic_rabbit_hole_logo);
            return new d0.a_2(string, string2, drawable);
        }
        
        @Override
        public final void onActionClicked(final GuidedAction action) {
            // Action 0 is the positive button; anything else counts as negative.
            if (action != null && action.getId() == 0L) {
                // The listener is resolved lazily from the attached context on the first click and
                // cached in the inherited field. The host must implement DialogResultListener, or
                // the cast throws ClassCastException.
                if (this.listenerContext == null) {
                    this.listenerContext = this.attachedContext;
                }
                final Context listener = this.listenerContext;
                Intrinsics.checkNotNull(listener);
                ((DialogResultListener) listener).finishWithResult(true);
            }
            else {
                if (this.listenerContext == null) {
                    this.listenerContext = this.attachedContext;
                }
                final Context listener = this.listenerContext;
                Intrinsics.checkNotNull(listener);
                ((DialogResultListener) listener).finishWithResult(false);
            }
        }
        
        static {
            companion = new Companion();
        }
        
        public static final class Companion
        {
        }
    }
}
