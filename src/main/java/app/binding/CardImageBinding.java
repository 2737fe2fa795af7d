/*
 * Holds a CardView and the image inside it, both passed to the constructor; getRoot returns the
 * card, so the card is what a parent receives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {

    public final CardView card;
    public final ImageView image;

    public CardImageBinding(CardView card, ImageView image) {
        this.card = card;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return card;
    }

}
