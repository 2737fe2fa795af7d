package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of simple_payment_method_item (one payment method row of SelectionAdapter, which looks
 * the views up itself): the method's logo, its radio mark and its name.
 */
public final class PaymentMethodItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ShapeableImageView image;
    public final ShapeableImageView radio;
    public final MaterialTextView text;

    public PaymentMethodItemBinding(ConstraintLayout root, ShapeableImageView image, ShapeableImageView radio, MaterialTextView text) {
        this.root = root;
        this.image = image;
        this.radio = radio;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
