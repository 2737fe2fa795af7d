/*
 * Holds a root view and two children for several layouts. layoutType decides what class getRoot
 * casts the root to: 0 ConstraintLayout, 1 and unknown values LinearLayout through getLinearView,
 * 2 and 3 RelativeLayout, and 4 and 5 no cast. Every getRoot call repeats the cast, so a root of
 * the wrong class throws ClassCastException there.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MultiViewBinding implements ViewBinding {

    // Which layout this binding was created for; decides the class of the root view.
    public final int layoutType;
    public final View rootView;
    public final View first;
    public final View second;

    public MultiViewBinding(View rootView, View first, View second, int type) {
        layoutType = type;
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return getLinearView();
            case 2:
                // The inner switch reads the same layoutType as the outer one, so for type 2 only
                // its case 2 runs.
                RelativeLayout red;
                switch (layoutType) {
                    case 2:
                        red = (RelativeLayout) rootView;
                        break;
                    case 3:
                        red = (RelativeLayout) rootView;
                        break;
                    default:
                        red = (RelativeLayout) rootView;
                }
                return red;
            case 3:
                RelativeLayout red1;
                switch (layoutType) {
                    case 2:
                        red1 = (RelativeLayout) rootView;
                        break;
                    case 3:
                        red1 = (RelativeLayout) rootView;
                        break;
                    default:
                        red1 = (RelativeLayout) rootView;
                }
                return red1;
            case 4:
            case 5:
                return rootView;
            default:
                return getLinearView();
        }
    }

    /**
     * Public, so callers can get the root typed as LinearLayout. Every type casts here, so calling
     * it for a ConstraintLayout or RelativeLayout root throws ClassCastException.
     */
    public final LinearLayout getLinearView() {
        LinearLayout llv;
        switch (layoutType) {
            case 0:
            default:
                llv = (LinearLayout) rootView;
                break;
            case 1:
                llv = (LinearLayout) rootView;
        }
        return llv;
    }

}
