package base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The lists' adapter base: items live in an AsyncListDiffer that compares them with the subclass's
 * DiffUtil callback, and each row is an EpisodeViewHolder around the subclass's view binding.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<EpisodeViewHolder> {
    public final AsyncListDiffer<Object> differ = new AsyncListDiffer<>(this, createState());

    /** How two items of this list are compared. */
    public abstract DiffUtil.ItemCallback createState();

    /** The view binding of one row. */
    public abstract ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public final AsyncListDiffer<Object> differ() {
        return differ;
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(createViewHolder(LayoutInflater.from(parent.getContext()), parent));
    }
}
