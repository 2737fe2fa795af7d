/*
 * Reacts to text edits for several unrelated screens, with the kind chosen at construction fixing
 * both the target object's type and what happens. Kind 0 drives the search screen: each change to
 * the search field either switches to the results state and starts a new repository search
 * observed through a SearchStateObserver, or returns the screen to its trending state when the
 * text is empty. Kind 1 hides the invalid-phone message on the payment fragment once something is
 * typed, and kinds above 3 forward every keystroke to an OtpTextView. The only state kept between
 * calls is the LiveData of the current search, which each new search or idle transition
 * unsubscribes from.
 */
package app.adapter3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity;
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayFragment;

import app.adapter2.ObserverFunctionAdapter;
import app.binding.DetailBinding;
import app.binding.FragmentGpDobPayBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Android calls the three callbacks around every edit in the order beforeTextChanged,
 * onTextChanged, afterTextChanged.
 */
public final class SearchTextWatcher implements TextWatcher {
    // Selects which of the merged text watchers this instance acts as
    public final int kind;
    /**
     * Cast to the kind's expected type on use: a SearchActivity for kind 0, a GpDobPayFragment for
     * kind 1, an OtpTextView for kinds above 3; any other object throws ClassCastException when
     * that branch runs.
     */
    public final Object target;
    // The most recent search result source observed for kind 0
    private LiveData searchLiveData;

    public SearchTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String obj;
        switch (this.kind) {
            case 0:
                // Text of length at least 1 takes the search path; for example typing a single
                // letter starts a search, and deleting it back to empty text falls through to the
                // idle path below.
                if (editable != null) {
                    obj = editable.toString();
                    if (obj.length() > 0) {
                        SearchActivity searchActivity = (SearchActivity) this.target;
                        View imageView = searchActivity.binding.ivClear;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivClear");
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so at the start of each
                        // search only the clear button is shown, and the trending block, results
                        // list and empty card are hidden.
                        imageView.setVisibility(0);
                        ViewBinding binding2 = searchActivity.binding;
                        Intrinsics.checkNotNull(binding2);
                        View linearLayout = ((DetailBinding) binding2).llTrending;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llTrending");
                        linearLayout.setVisibility(8);
                        ViewBinding binding3 = searchActivity.binding;
                        Intrinsics.checkNotNull(binding3);
                        View recyclerView = ((DetailBinding) binding3).rvSearch;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvSearch");
                        recyclerView.setVisibility(8);
                        ViewBinding binding4 = searchActivity.binding;
                        Intrinsics.checkNotNull(binding4);
                        View cardView = ((DetailBinding) binding4).cvSearchEmptyView;
                        Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvSearchEmptyView");
                        cardView.setVisibility(8);
                        SearchViewModel searchViewModel = searchActivity.getViewModel();
                        // Every non-empty edit starts a new search and observes it with the activity's
                        // lifecycle; the observer of the previous search is removed first.
                        if (this.searchLiveData != null) {
                            this.searchLiveData.removeObservers(searchActivity);
                        }
                        // Passing the activity as lifecycle owner means updates arrive only while
                        // it is at least started and the observer is dropped when it is destroyed;
                        // the second argument to doSearch is always 0 here.
                        this.searchLiveData = searchViewModel.repository.doSearch(obj, 0);
                        this.searchLiveData.observe(searchActivity, new ObserverFunctionAdapter(1, new SearchStateObserver(searchActivity)));
                        return;
                    }
                    // Empty text returns the idle state: list, clear button and empty card are
                    // hidden, trending is shown again, and the last search is no longer observed.
                    // The null branch below does the same.
                    SearchActivity searchActivity2 = (SearchActivity) this.target;
                    View recyclerView2 = searchActivity2.binding.rvSearch;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvSearch");
                    recyclerView2.setVisibility(8);
                    ViewBinding binding5 = searchActivity2.binding;
                    Intrinsics.checkNotNull(binding5);
                    View imageView2 = ((DetailBinding) binding5).ivClear;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivClear");
                    imageView2.setVisibility(8);
                    ViewBinding binding6 = searchActivity2.binding;
                    Intrinsics.checkNotNull(binding6);
                    View cardView2 = ((DetailBinding) binding6).cvSearchEmptyView;
                    Intrinsics.checkNotNullExpressionValue(cardView2, "binding.cvSearchEmptyView");
                    cardView2.setVisibility(8);
                    ViewBinding binding7 = searchActivity2.binding;
                    Intrinsics.checkNotNull(binding7);
                    View linearLayout2 = ((DetailBinding) binding7).llTrending;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llTrending");
                    linearLayout2.setVisibility(0);
                    if (this.searchLiveData != null) {
                        this.searchLiveData.removeObservers(searchActivity2);
                        // Clearing the field lets the next non-empty edit skip the removal step
                        // and drops the reference to the finished search.
                        this.searchLiveData = null;
                    }
                    return;
                } else {
                    SearchActivity searchActivity3 = (SearchActivity) this.target;
                    View recyclerView3 = searchActivity3.binding.rvSearch;
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rvSearch");
                    recyclerView3.setVisibility(8);
                    ViewBinding binding8 = searchActivity3.binding;
                    Intrinsics.checkNotNull(binding8);
                    View imageView3 = ((DetailBinding) binding8).ivClear;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivClear");
                    imageView3.setVisibility(8);
                    ViewBinding binding9 = searchActivity3.binding;
                    Intrinsics.checkNotNull(binding9);
                    View cardView3 = ((DetailBinding) binding9).cvSearchEmptyView;
                    Intrinsics.checkNotNullExpressionValue(cardView3, "binding.cvSearchEmptyView");
                    cardView3.setVisibility(8);
                    ViewBinding binding10 = searchActivity3.binding;
                    Intrinsics.checkNotNull(binding10);
                    View linearLayout3 = ((DetailBinding) binding10).llTrending;
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.llTrending");
                    linearLayout3.setVisibility(0);
                    if (this.searchLiveData != null) {
                        this.searchLiveData.removeObservers(searchActivity3);
                        this.searchLiveData = null;
                    }
                    return;
                }
            case 1:
                if (editable != null) {
                    obj = editable.toString();
                    // Once a character is typed the invalid-phone message is hidden if it was
                    // showing, so typing into the field after a failed check clears the error
                    // right away.
                    if (obj != null && obj.length() > 0) {
                        GpDobPayFragment gpDobPayFragment = (GpDobPayFragment) this.target;
                        // The visibility is compared with 0 (View.VISIBLE), so the message is only
                        // changed while it is currently shown.
                        if (((FragmentGpDobPayBinding) gpDobPayFragment.binding).containerPhoneNumber.getTvInvalidPhone().getVisibility() == 0) {
                            ViewBinding binding = gpDobPayFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            View textView = ((FragmentGpDobPayBinding) binding).containerPhoneNumber.getTvInvalidPhone();
                            Intrinsics.checkNotNullExpressionValue(textView, "binding.containerPhoneNumber.tvInvalidPhone");
                            textView.setVisibility(8);
                        }
                    }
                }
                return;
            // Kind 2, kind 3 and any larger kind fall here and ignore afterTextChanged.
            case 2:
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Kinds above 3 act on every keystroke; kinds 0 and 1 act only in afterTextChanged. Kinds 2
        // and 3 were the country code picker's own search and validity watchers, which the served
        // ccp library runs itself.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                // Each keystroke pushes the full current text into the OtpTextView and then passes
                // its length to the static method a; because charSequence is the whole new text,
                // deleting one digit from 1234 passes 123 and then 3.
                OtpTextView otpTextView = (OtpTextView) this.target;
                otpTextView.setOTP(charSequence);
                OtpTextView.a(otpTextView, charSequence.length());
                return;
        }
    }
}
