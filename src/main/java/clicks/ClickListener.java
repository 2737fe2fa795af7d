package clicks;

import android.view.View;

import com.ixrorel.rabbithole.domain.model.Video;

import app.adapter3.VideoListAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Click on one row of a VideoListAdapter list; kind says which of the adapter's callbacks gets the
 * row's video: 2, 3 and 12 the listener (with the clicked view), 9 onItemClick, 24 and 25 the
 * callback (with the video id). A callback that is not set makes the click do nothing.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public ClickListener(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        VideoListAdapter videoListAdapter = (VideoListAdapter) this.adapter;
        Video video = (Video) this.item;
        switch (this.kind) {
            case 9: {
                Function1<Video, kotlin.Unit> onItemClick = videoListAdapter.getOnItemClick();
                if (onItemClick != null) {
                    onItemClick.invoke(video);
                }
                return;
            }
            case 24:
            case 25: {
                Function2<Video, String, kotlin.Unit> callback = videoListAdapter.getCallback();
                if (callback != null) {
                    callback.invoke(video, String.valueOf(video.getVideoId()));
                }
                return;
            }
            default: {
                Function2<View, Video, kotlin.Unit> listener = videoListAdapter.getListener();
                if (listener != null) {
                    listener.invoke(view, video);
                }
                return;
            }
        }
    }
}
