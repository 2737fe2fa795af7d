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
    /**
     * Asks the subclass for its callback at the first comparison, not here: this field is set
     * before the subclass constructor has stored what createState depends on (its kind).
     */
    public final AsyncListDiffer<Object> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<Object>() {
        private DiffUtil.ItemCallback<Object> state;

        private DiffUtil.ItemCallback<Object> state() {
            if (state == null) state = createState();
            return state;
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return state().areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return state().areContentsTheSame(oldItem, newItem);
        }
    });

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
