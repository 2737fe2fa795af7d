/*
 * Handles clicks on the search screen, with the kind chosen at construction picking the action:
 * kind 0 hides the soft keyboard from the search field and then finishes the activity, and every
 * other kind empties the search field while leaving the screen open.
 */
package app.adapter3;

import android.view.View;

import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.DetailBinding;
import kotlin.jvm.internal.Intrinsics;
import com.ixrorel.rabbithole.extensions.view.ViewExtensionsKt;

public final class SearchClickListener implements View.OnClickListener {
    // Selects which of the search screen's click actions this listener performs
    public final int kind;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity searchActivity, int i) {
        this.kind = i;
        this.activity = searchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchActivity searchActivity = this.activity;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                DetailBinding detailBinding = (DetailBinding) searchActivity.binding;
                Intrinsics.checkNotNull(detailBinding);
                TextInputEditText editText = detailBinding.etSearch;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.etSearch");
                // The keyboard is hidden before finish is called.
                ViewExtensionsKt.hideKeyboard(editText);
                searchActivity.finish();
                return;
            default:
                SearchActivity searchActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(searchActivity2, "this$0");
                DetailBinding detailBinding2 = (DetailBinding) searchActivity2.binding;
                Intrinsics.checkNotNull(detailBinding2);
                // Any kind other than 0 lands here, so an unexpected kind value clears the field
                // instead of failing.
                detailBinding2.etSearch.setText("");
                return;
        }
    }
}
