package app.adapter3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity;
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayFragment;
import com.hbb20.CountryCodePicker;

import app.adapter2.ObserverFunctionAdapter;
import app.binding.DetailBinding;
import app.binding.FragmentGpDobPayBinding;
import app.login.LoginListener;
import checks.Checks;
import androidx.viewbinding.ViewBinding;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * One class serves several screens. The type of target depends on kind and is cast unchecked, so a
 * mismatched pair throws ClassCastException.
 */
public final class SearchTextWatcher implements TextWatcher {
    // Selects which of the merged text watchers this instance acts as
    public final int kind;
    public final Object target;

    public SearchTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String obj;
        switch (this.kind) {
            case 0:
                if (editable != null) {
                    obj = editable.toString();
                    if (obj.length() > 0) {
                        SearchActivity searchActivity = (SearchActivity) this.target;
                        // The results list and empty card are hidden on each change, so views from
                        // the previous query do not stay on screen while the new search runs.
                        View imageView = SearchActivity.bindingOf(searchActivity).backdrop;
                        Checks.requireExpressionNotNull(imageView, "binding.ivClear");
                        imageView.setVisibility(0);
                        ViewBinding binding2 = searchActivity.binding;
                        Checks.requireNotNull(binding2);
                        View linearLayout = ((DetailBinding) binding2).actionBar;
                        Checks.requireExpressionNotNull(linearLayout, "binding.llTrending");
                        linearLayout.setVisibility(8);
                        ViewBinding binding3 = searchActivity.binding;
                        Checks.requireNotNull(binding3);
                        View recyclerView = ((DetailBinding) binding3).episodeList;
                        Checks.requireExpressionNotNull(recyclerView, "binding.rvSearch");
                        recyclerView.setVisibility(8);
                        ViewBinding binding4 = searchActivity.binding;
                        Checks.requireNotNull(binding4);
                        View cardView = ((DetailBinding) binding4).card;
                        Checks.requireExpressionNotNull(cardView, "binding.cvSearchEmptyView");
                        cardView.setVisibility(8);
                        SearchViewModel searchViewModel = (SearchViewModel) searchActivity.viewModel.getValue();
                        // Every non-empty edit starts a new search and adds a new observer tied to
                        // the activity's lifecycle.
                        searchViewModel.repository.doSearch(obj, 0).observe(searchActivity, new ObserverFunctionAdapter(1, new SearchStateObserver(searchActivity)));
                        return;
                    }
                    // Empty text returns the idle state: list, clear button and empty card are
                    // hidden, and trending is shown again. The null branch below does the same.
                    SearchActivity searchActivity2 = (SearchActivity) this.target;
                    View recyclerView2 = SearchActivity.bindingOf(searchActivity2).episodeList;
                    Checks.requireExpressionNotNull(recyclerView2, "binding.rvSearch");
                    recyclerView2.setVisibility(8);
                    ViewBinding binding5 = searchActivity2.binding;
                    Checks.requireNotNull(binding5);
                    View imageView2 = ((DetailBinding) binding5).backdrop;
                    Checks.requireExpressionNotNull(imageView2, "binding.ivClear");
                    imageView2.setVisibility(8);
                    ViewBinding binding6 = searchActivity2.binding;
                    Checks.requireNotNull(binding6);
                    View cardView2 = ((DetailBinding) binding6).card;
                    Checks.requireExpressionNotNull(cardView2, "binding.cvSearchEmptyView");
                    cardView2.setVisibility(8);
                    ViewBinding binding7 = searchActivity2.binding;
                    Checks.requireNotNull(binding7);
                    View linearLayout2 = ((DetailBinding) binding7).actionBar;
                    Checks.requireExpressionNotNull(linearLayout2, "binding.llTrending");
                    linearLayout2.setVisibility(0);
                    return;
                } else {
                    SearchActivity searchActivity3 = (SearchActivity) this.target;
                    View recyclerView3 = SearchActivity.bindingOf(searchActivity3).episodeList;
                    Checks.requireExpressionNotNull(recyclerView3, "binding.rvSearch");
                    recyclerView3.setVisibility(8);
                    ViewBinding binding8 = searchActivity3.binding;
                    Checks.requireNotNull(binding8);
                    View imageView3 = ((DetailBinding) binding8).backdrop;
                    Checks.requireExpressionNotNull(imageView3, "binding.ivClear");
                    imageView3.setVisibility(8);
                    ViewBinding binding9 = searchActivity3.binding;
                    Checks.requireNotNull(binding9);
                    View cardView3 = ((DetailBinding) binding9).card;
                    Checks.requireExpressionNotNull(cardView3, "binding.cvSearchEmptyView");
                    cardView3.setVisibility(8);
                    ViewBinding binding10 = searchActivity3.binding;
                    Checks.requireNotNull(binding10);
                    View linearLayout3 = ((DetailBinding) binding10).actionBar;
                    Checks.requireExpressionNotNull(linearLayout3, "binding.llTrending");
                    linearLayout3.setVisibility(0);
                    return;
                }
            case 1:
                if (editable != null) {
                    obj = editable.toString();
                    if (obj != null && obj.length() > 0) {
                        GpDobPayFragment gpDobPayFragment = (GpDobPayFragment) this.target;
                        // Kind 1 hides the invalid-number message on typing, but only if it is
                        // currently visible (0 = VISIBLE).
                        if (GpDobPayFragment.bindingOf(gpDobPayFragment).containerPhoneNumber.tvInvalidPhone.getVisibility() == 0) {
                            ViewBinding binding = gpDobPayFragment.binding;
                            Checks.requireNotNull(binding);
                            View textView = ((FragmentGpDobPayBinding) binding).containerPhoneNumber.tvInvalidPhone;
                            Checks.requireExpressionNotNull(textView, "binding.containerPhoneNumber.tvInvalidPhone");
                            textView.setVisibility(8);
                        }
                    }
                }
                return;
            case 2:
            default:
                return;
            case 3:
                CountryCodePicker countryCodePicker = (CountryCodePicker) this.target;
                // Nothing is reported while E0 is null; otherwise it must be a LoginListener or
                // the cast throws.
                if (countryCodePicker.E0 != null) {
                    boolean isValid = countryCodePicker.g();
                    // The listener is called only when validity flips against the last value kept
                    // in y0, so further edits with the same result send no repeat call.
                    if (isValid != countryCodePicker.y0) {
                        countryCodePicker.y0 = isValid;
                        ((LoginListener) countryCodePicker.E0).setPhoneValid(isValid);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Kind 2 and kinds above 3 act on every keystroke; kinds 0, 1 and 3 act only in
        // afterTextChanged.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                com.hbb20.g_2 adapter = (com.hbb20.g_2) this.target;
                String query = charSequence.toString();
                // The empty view is hidden first and shown again only when the filter yields no
                // rows.
                View emptyView = adapter.c;
                emptyView.setVisibility(8);
                // The query is lower-cased before filtering, so "+AB" filters on "ab"; the result
                // replaces a before the adapter is notified.
                String lowerQuery = query.toLowerCase();
                // A leading '+' is ignored when filtering
                if ((adapter.a = adapter.a(lowerQuery.length() > 0 && lowerQuery.charAt(0) == '+' ? lowerQuery.substring(1) : lowerQuery)).size() == 0) {
                    emptyView.setVisibility(0);
                }
                adapter.notifyDataSetChanged();
                // The clear button follows the trimmed text, so input of only spaces counts as
                // blank and hides it.
                boolean isBlank = charSequence.toString().trim().equals("");
                ImageView clearButton = adapter.i;
                if (isBlank) {
                    clearButton.setVisibility(8);
                    return;
                }
                clearButton.setVisibility(0);
                return;
            case 3:
                return;
            default:
                // The remaining kinds pass the raw text on as the OTP, together with its length.
                OtpTextView otpTextView = (OtpTextView) this.target;
                otpTextView.setOTP(charSequence);
                OtpTextView.a(otpTextView, charSequence.length());
                return;
        }
    }
}
