package base;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A leanback guided step whose host is reached through its context: the attached context is kept
 * in attachedContext, and subclasses copy it into hostContext when they first need the host (of
 * type H). Subclasses add their actions to a list and give the guidance without the saved state.
 */
public abstract class BaseGuidedStepFragment<H> extends GuidedStepSupportFragment {
    public Context attachedContext;
    public Context hostContext;

    /** Adds this step's actions. */
    public abstract void onCreateActions(ArrayList<GuidedAction> actions);

    /** The title, description, breadcrumb and icon of this step. */
    public abstract GuidanceStylist.Guidance onCreateGuidance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public void onDetach() {
        attachedContext = null;
        hostContext = null;
        super.onDetach();
    }

    @Override
    public final void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        ArrayList<GuidedAction> created = new ArrayList<>();
        onCreateActions(created);
        actions.addAll(created);
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return onCreateGuidance();
    }
}
