/*
 * Click listener for EventExplorerInfoActivity that passes the activity, the clicked view's
 * context and the stored event name to the activity's static method a.
 */
package app.melnenex;

import android.view.View;

import com.amplitude.eventexplorer.EventExplorerInfoActivity;

public final class MelneNexClickListener implements View.OnClickListener {

    public final int kind;
    public final EventExplorerInfoActivity activity;
    public final String eventName;

    public MelneNexClickListener(EventExplorerInfoActivity activity, String eventName, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.eventName = eventName;
    }

    @Override
    public final void onClick(View v) {
        int kind2 = this.kind;
        EventExplorerInfoActivity activity2 = this.activity;
        String eventName2 = this.eventName;
        // Both kinds make the same call, so kind does not change what happens.
        switch (kind2) {
            case 0: EventExplorerInfoActivity.a(activity2, v.getContext(), eventName2); return;
            default: EventExplorerInfoActivity.a(activity2, v.getContext(), eventName2);

        }
    }
}
