/*
 * Reports a tap on a section header to the VideoSectionAdapter that built this listener. On click
 * it looks up the adapter's header callback and passes it the captured section. It does nothing
 * when no callback is set.
 */
package app.adapter;

import android.view.View;

import com.ixrorel.rabbithole.domain.model.VideoSection;

import kotlin.jvm.functions.Function1;

public final class SectionClickListener implements View.OnClickListener {
    public final int type;
    public final VideoSectionAdapter adapter;
    public final VideoSection section;

    public SectionClickListener(VideoSectionAdapter adapter, VideoSection section, int type) {
        this.type = type;
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 and every other type call the same header callback, so the type value does not
        // change what a click does.
        switch (this.type) {
            case 0: {
                Function1 listener = adapter.getOnHeaderClick();
                if (listener != null) {
                    listener.invoke(section);
                }
                return;
            }
            default: {
                Function1 listener = adapter.getOnHeaderClick();
                if (listener != null) {
                    listener.invoke(section);
                }
                return;
            }
        }
    }
}
