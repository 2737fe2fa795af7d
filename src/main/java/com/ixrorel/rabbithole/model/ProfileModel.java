/*
 * Carries one media encoding profile, with audio and video bitrates, codecs, frame rate,
 * resolution, aspect ratio, container format and a name, all as strings. It implements Android's
 * Parcelable so it can be passed in Intents or Bundles. writeToParcel writes the twelve fields in
 * a fixed order and the Parcel constructor reads them back in that same order through CREATOR. Any
 * field added, removed or moved must change both lists together, or values will land in the wrong
 * fields when the parcel is read.
 */
package com.ixrorel.rabbithole.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileModel implements Parcelable {

    /**
     * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
     * hands off to the protected constructor, and newArray builds typed arrays of the given size
     * for parcelled collections.
     */
    public static final Creator<ProfileModel> CREATOR = new Creator<ProfileModel>() {
        @Override
        public ProfileModel createFromParcel(Parcel in) {
            return new ProfileModel(in);
        }

        @Override
        public ProfileModel[] newArray(int size) {
            return new ProfileModel[size];
        }
    };
    /**
     * All twelve fields are strings, so numeric values such as bitrates or fps are parsed, if at
     * all, outside this class.
     */
    private String audio_channel_layout;
    private String vprofile;
    private String audio_bitrate;
    private String fps;
    private String name;
    private String video_bitrate;
    private String resolution;
    private String format;
    private String aspectratio;
    private String acodec;
    private String vcodec;
    private String vlevel;

    /**
     * Protected, so outside its package and subclasses an instance comes from CREATOR. Each
     * readString must match the writeString at the same position in writeToParcel. Parcel's string
     * methods carry null, so a field that was null when written reads back as null.
     */
    protected ProfileModel(Parcel in) {
        audio_channel_layout = in.readString();
        vprofile = in.readString();
        audio_bitrate = in.readString();
        fps = in.readString();
        name = in.readString();
        video_bitrate = in.readString();
        resolution = in.readString();
        format = in.readString();
        aspectratio = in.readString();
        acodec = in.readString();
        vcodec = in.readString();
        vlevel = in.readString();
    }

    /**
     * The order here sets the wire layout that the Parcel constructor depends on. The flags value
     * is not used because every field is a plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audio_channel_layout);
        dest.writeString(vprofile);
        dest.writeString(audio_bitrate);
        dest.writeString(fps);
        dest.writeString(name);
        dest.writeString(video_bitrate);
        dest.writeString(resolution);
        dest.writeString(format);
        dest.writeString(aspectratio);
        dest.writeString(acodec);
        dest.writeString(vcodec);
        dest.writeString(vlevel);
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAudio_channel_layout() {
        return audio_channel_layout;
    }

    public void setAudio_channel_layout(String audio_channel_layout) {
        this.audio_channel_layout = audio_channel_layout;
    }

    public String getVprofile() {
        return vprofile;
    }

    public void setVprofile(String vprofile) {
        this.vprofile = vprofile;
    }

    public String getAudio_bitrate() {
        return audio_bitrate;
    }

    public void setAudio_bitrate(String audio_bitrate) {
        this.audio_bitrate = audio_bitrate;
    }

    public String getFps() {
        return fps;
    }

    public void setFps(String fps) {
        this.fps = fps;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo_bitrate() {
        return video_bitrate;
    }

    public void setVideo_bitrate(String video_bitrate) {
        this.video_bitrate = video_bitrate;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getAspectratio() {
        return aspectratio;
    }

    public void setAspectratio(String aspectratio) {
        this.aspectratio = aspectratio;
    }

    public String getAcodec() {
        return acodec;
    }

    public void setAcodec(String acodec) {
        this.acodec = acodec;
    }

    public String getVcodec() {
        return vcodec;
    }

    public void setVcodec(String vcodec) {
        this.vcodec = vcodec;
    }

    public String getVlevel() {
        return vlevel;
    }

    public void setVlevel(String vlevel) {
        this.vlevel = vlevel;
    }

    @Override
    public String toString() {
        // Lists all twelve fields, with null ones shown as the word null.
        return "ClassPojo [audio_channel_layout = " + audio_channel_layout + ", vprofile = " + vprofile + ", audio_bitrate = " + audio_bitrate + ", fps = " + fps + ", name = " + name + ", video_bitrate = " + video_bitrate + ", resolution = " + resolution + ", format = " + format + ", aspectratio = " + aspectratio + ", acodec = " + acodec + ", vcodec = " + vcodec + ", vlevel = " + vlevel + "]";
    }
}
