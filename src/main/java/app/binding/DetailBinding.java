/*
 * Binds the search screen layout by inflating it and looking up each required child by id. inflate
 * always inflates detached and adds the root to parent only on request, so the view is added at
 * most once. bind then checks the nine children in a fixed order and builds the binding only when
 * all of them exist. The root must be a ConstraintLayout, since bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of activity_search (the phone search screen): the search field with its back and clear
 * icons, a progress bar, the result grid, the trending section and the "no results" card.
 */
public final class DetailBinding implements ViewBinding {

    /**
     * The inflated layout root, cast to ConstraintLayout in bind and returned by getRoot.
     */
    public final ConstraintLayout root;
    public final MaterialCardView cvSearchEmptyView;
    public final TextInputEditText etSearch;
    public final ShapeableImageView ivBack;
    public final ShapeableImageView ivClear;
    public final LinearLayoutCompat llTrending;
    public final LinearProgressIndicator progress;
    public final RecyclerView rvSearch;
    public final RecyclerView rvTrendingVideos;
    public final MaterialTextView tvSearchMessage;

    /**
     * Keep argument order: ivBack and ivClear share a type, as do rvSearch and rvTrendingVideos,
     * so swapping either pair still compiles but binds the wrong view.
     */
    public DetailBinding(
            ConstraintLayout root,
            MaterialCardView cvSearchEmptyView,
            TextInputEditText etSearch,
            ShapeableImageView ivBack,
            ShapeableImageView ivClear,
            LinearLayoutCompat llTrending,
            LinearProgressIndicator progress,
            RecyclerView rvSearch,
            RecyclerView rvTrendingVideos,
            MaterialTextView tvSearchMessage) {
        this.root = root;
        this.cvSearchEmptyView = cvSearchEmptyView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.llTrending = llTrending;
        this.progress = progress;
        this.rvSearch = rvSearch;
        this.rvTrendingVideos = rvTrendingVideos;
        this.tvSearchMessage = tvSearchMessage;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached until
     * the caller adds it.
     */
    public static DetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while never attaching lets the inflater build layout params from it;
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static DetailBinding bind(View rootView) {
        // id is updated before each lookup, so after the first failed lookup it still names that
        // view for the exception. Example: if llTrending is missing, the first four lookups
        // succeed, id holds R.id.llTrending, every nested if falls through and the message names
        // llTrending.
        int id = R.id.cvSearchEmptyView;
        MaterialCardView cvSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
        if (cvSearchEmptyView != null) {
            id = R.id.etSearch;
            TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch != null) {
                id = R.id.ivBack;
                ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.ivClear;
                    ShapeableImageView ivClear = ViewBindings.findChildViewById(rootView, id);
                    if (ivClear != null) {
                        id = R.id.llTrending;
                        LinearLayoutCompat llTrending = ViewBindings.findChildViewById(rootView, id);
                        if (llTrending != null) {
                            id = R.id.progress;
                            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
                            if (progress != null) {
                                id = R.id.rvSearch;
                                RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
                                if (rvSearch != null) {
                                    id = R.id.rvTrendingVideos;
                                    RecyclerView rvTrendingVideos = ViewBindings.findChildViewById(rootView, id);
                                    if (rvTrendingVideos != null) {
                                        id = R.id.tvSearchMessage;
                                        MaterialTextView tvSearchMessage = ViewBindings.findChildViewById(rootView, id);
                                        if (tvSearchMessage != null) {
                                            // The cast runs only after all nine children are
                                            // found; a root of another class then throws
                                            // ClassCastException.
                                            return new DetailBinding((ConstraintLayout) rootView, cvSearchEmptyView, etSearch,
                                                    ivBack, ivClear, llTrending, progress, rvSearch, rvTrendingVideos, tvSearchMessage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id, which identifies the
        // missing view in the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
