// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ui.StyledPlayerControlView, exoplayer-ui), which no
// served version fits the app's calls: the player controls' settings pieces that the app's merged click
// handlers reach into (the player, the settings list and its popup window, the track lists and their rows).
// No renderer, so no settings UI is built: the lists are filled by whoever creates them.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;

public class StyledPlayerControlView extends FrameLayout {
    static final int SETTINGS_PLAYBACK_SPEED_POSITION = 0;
    static final int SETTINGS_AUDIO_TRACK_SELECTION_POSITION = 1;

    public Player player;
    /** Main texts "Speed" and "Audio"; sub texts the current speed and audio track. */
    public final SettingsAdapter settingsAdapter;
    public final PopupWindow settingsWindow;
    /** The settings row last opened (SETTINGS_*_POSITION), -1 for none. */
    public int openedSetting = -1;

    public StyledPlayerControlView(Context context) {
        this(context, null);
    }

    public StyledPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsAdapter = new SettingsAdapter(new String[] {"Speed", "Audio"}, new String[] {"Normal", ""});
        settingsWindow = new PopupWindow(context);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    /** A settings row was tapped: opens that setting's list. */
    public void onSettingViewClicked(int position) {
        openedSetting = position;
    }

    public static final class SettingsAdapter {
        public final String[] mainTexts;
        public final String[] subTexts;

        public SettingsAdapter(String[] mainTexts, String[] subTexts) {
            this.mainTexts = mainTexts;
            this.subTexts = subTexts;
        }

        public void setSubTextAtPosition(int position, String subText) {
            subTexts[position] = subText;
        }
    }

    /** A row of the settings list. */
    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final StyledPlayerControlView controlView;

        public SettingViewHolder(View itemView, StyledPlayerControlView controlView) {
            super(itemView);
            this.controlView = controlView;
        }
    }

    /** One selectable track of a track list. */
    public static final class TrackInformation {
        public final TracksInfo.TrackGroupInfo trackGroupInfo;
        public final int trackIndex;
        public final String trackName;

        public TrackInformation(TracksInfo.TrackGroupInfo trackGroupInfo, int trackIndex, String trackName) {
            this.trackGroupInfo = trackGroupInfo;
            this.trackIndex = trackIndex;
            this.trackName = trackName;
        }
    }

    /** A list of tracks of one type to pick from. */
    public abstract static class TrackSelectionAdapter {
        public final StyledPlayerControlView controlView;

        protected TrackSelectionAdapter(StyledPlayerControlView controlView) {
            this.controlView = controlView;
        }

        /** A track (or "auto"/"none") was picked; subtext names it. */
        public abstract void onTrackSelection(String subtext);
    }

    public static final class AudioTrackSelectionAdapter extends TrackSelectionAdapter {
        public AudioTrackSelectionAdapter(StyledPlayerControlView controlView) {
            super(controlView);
        }

        @Override
        public void onTrackSelection(String subtext) {
            controlView.settingsAdapter.setSubTextAtPosition(SETTINGS_AUDIO_TRACK_SELECTION_POSITION, subtext);
        }
    }

    public static final class TextTrackSelectionAdapter extends TrackSelectionAdapter {
        public TextTrackSelectionAdapter(StyledPlayerControlView controlView) {
            super(controlView);
        }

        /** The subtitle choice shows on the subtitle button, not in the settings list. */
        @Override
        public void onTrackSelection(String subtext) {
        }
    }
}
