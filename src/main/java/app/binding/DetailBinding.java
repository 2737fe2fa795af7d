package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a ConstraintLayout screen with a card, search input, poster and backdrop, action
 * bar, progress bar, two lists and a synopsis.
 */
public final class DetailBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final MaterialCardView card;
    public final TextInputEditText searchInput;
    public final ShapeableImageView poster;
    public final ShapeableImageView backdrop;
    public final LinearLayoutCompat actionBar;
    public final LinearProgressIndicator progress;
    public final RecyclerView episodeList;
    public final RecyclerView castList;
    public final MaterialTextView synopsis;

    /**
     * Keep argument order: poster and backdrop share a type, as do episodeList and castList, so
     * swapping either pair still compiles but binds the wrong view.
     */
    public DetailBinding(
            ConstraintLayout root,
            MaterialCardView card,
            TextInputEditText searchInput,
            ShapeableImageView poster,
            ShapeableImageView backdrop,
            LinearLayoutCompat actionBar,
            LinearProgressIndicator progress,
            RecyclerView episodeList,
            RecyclerView castList,
            MaterialTextView synopsis) {
        this.root = root;
        this.card = card;
        this.searchInput = searchInput;
        this.poster = poster;
        this.backdrop = backdrop;
        this.actionBar = actionBar;
        this.progress = progress;
        this.episodeList = episodeList;
        this.castList = castList;
        this.synopsis = synopsis;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
