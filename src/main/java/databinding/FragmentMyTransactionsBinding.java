/*
 * Inflates or wraps fragment_my_transactions and keeps its subscribe button and transaction
 * RecyclerView beside the LinearLayout root. bind finds btnSubscribeNow, then rvTransactionList.
 * The first one missing ends the labeled block, and the throw after it names that id, so a
 * returned binding holds both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * View binding of fragment_my_transactions (MyTransactionsFragment).
 */
public final class FragmentMyTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubscribeNow;

  @NonNull
  public final RecyclerView rvTransactionList;

  /**
   * Private, so only bind creates instances, and only after both lookups succeed.
   */
  private FragmentMyTransactionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubscribeNow, @NonNull RecyclerView rvTransactionList) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.rvTransactionList = rvTransactionList;
  }

  /**
   * Returns the root typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here keeps the returned view this layout's root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_my_transactions, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, carrying the missing view's id to the throw below.
    missingId: {
      id = R.id.btnSubscribeNow;
      Button btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.rvTransactionList;
      RecyclerView rvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionList == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new FragmentMyTransactionsBinding((LinearLayout) rootView, btnSubscribeNow, rvTransactionList);
    }
    // getResourceName gives the id as package:type/entry, which the message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
