package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for a ConstraintLayout root with a linear progress indicator; getRoot returns the
 * layout, not the indicator.
 */
public final class ProgressBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final LinearProgressIndicator progress;

    public ProgressBinding(ConstraintLayout root, LinearProgressIndicator progress) {
        this.root = root;
        this.progress = progress;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
