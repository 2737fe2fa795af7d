/*
 * Holds a LinearLayoutCompat container with two buttons and a poster image, built from views the
 * caller already holds. getContainer and getRoot return container for every layoutType. The stored
 * type therefore changes nothing they return.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ButtonRowBinding implements ViewBinding {

    // Which layout this binding was created for; every variant has the same root.
    public final int layoutType;
    public final LinearLayoutCompat container;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ShapeableImageView poster;

    public ButtonRowBinding(
            LinearLayoutCompat container,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            ShapeableImageView poster, int type) {
        layoutType = type;
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.poster = poster;
    }

    /**
     * Gives the root typed as LinearLayoutCompat, so callers need not cast the View returned by
     * getRoot.
     */
    public final LinearLayoutCompat getContainer() {
        switch (layoutType) {
            case 1:
            case 0:
            default:
                return container;
        }
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 1:
                return container;
            case 0:
            default:
                return container;
        }
    }

}
