/*
 * Holds a list row's view binding, whose root becomes the row's view, so an adapter can reach the
 * row's views.
 */
package base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row holding its view binding.
 */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public EpisodeViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
