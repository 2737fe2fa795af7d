package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.presentation.components.CountDownTimerView;

/**
 * Binding for a RelativeLayout root holding an image, a countdown timer view and a label; getRoot
 * returns that layout as passed in.
 */
public final class RelativeCountdownBinding implements ViewBinding {

    public final RelativeLayout root;
    public final ImageView image;
    public final CountDownTimerView countDown;
    public final TextView label;

    public RelativeCountdownBinding(
            RelativeLayout root, ImageView image, CountDownTimerView countDown, TextView label) {
        this.root = root;
        this.image = image;
        this.countDown = countDown;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
