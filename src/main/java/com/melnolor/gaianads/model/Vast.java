/*
 * Maps a Video element: its duration and version attributes plus an optional Ad tree. Inside it,
 * nested classes mirror the XML, one level each: Ad, then InLine, then Creatives, then Creative,
 * then Linear, which holds MediaFiles and VideoClicks. getMediaFile, getVideoClickThrough and
 * getVideoClickTrack walk that chain from ad and return its leaf strings, so callers never touch
 * the inner classes. Each level maps only one child, so the getters always read the first and only
 * Creative and MediaFile that was mapped.
 */
package com.melnolor.gaianads.model;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Video", strict = false)
public class Vast {


    /**
     * Both duration attributes are required by the mapping and kept as raw strings; nothing here
     * turns them into numbers.
     */
    @Attribute(name = "maxDuration")
    private String maxDuration;

    @Attribute(name = "minDuration")
    private String minDuration;

    @Element(name = "VAST")
    @Attribute(name = "version")
    private String vastVersion;

    /**
     * Ad is optional: without it getMediaFile, getVideoClickThrough and getVideoClickTrack return
     * null. With it they need InLine, Creatives, Creative and Linear all present.
     */
    @Element(name = "Ad", required = false)
    private Ad ad;

    /**
     * Declares the checked UnsupportedEncodingException from URLDecoder, so every caller must
     * catch or rethrow it, unlike the two click getters.
     */
    public String getMediaFile() throws UnsupportedEncodingException {
        if (ad == null) return null;
        String mediaFile = ad.getInLine().getCreatives().getCreative().getLinear().getMediaFiles().getMediaFile();
        // Spaces become %20 before decoding and come back out as spaces; existing escapes and '+'
        // are decoded too, so "x/a b%2Fc+d.mp4" returns "x/a b/c d.mp4". A malformed escape makes
        // URLDecoder throw IllegalArgumentException.
        return URLDecoder.decode(mediaFile.replaceAll(" ","%20"), "UTF-8");
    }

    /**
     * Returns the ClickThrough text exactly as parsed, with no URL decoding, unlike getMediaFile.
     */
    public String getVideoClickThrough() {
        if (ad == null) return null;
        String mediaFile = ad.getInLine().getCreatives().getCreative().getLinear().getVideoClicks().getClickThrough();
        return mediaFile;
    }

    /**
     * The same walk as getVideoClickThrough, ending at the ClickTracking text instead.
     */
    public String getVideoClickTrack() {
        if (ad == null) return null;
        String mediaFile = ad.getInLine().getCreatives().getCreative().getLinear().getVideoClicks().getClickTracking();
        return mediaFile;
    }

    public String getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(String minDuration) {
        this.minDuration = minDuration;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public String getVastVersion() {
        return vastVersion;
    }

    public void setVastVersion(String vastVersion) {
        this.vastVersion = vastVersion;
    }

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    @Override
    public String toString() {
        return "Vast{" +
                "minDuration='" + minDuration + '\'' +
                ", maxDuration='" + maxDuration + '\'' +
                ", vastVersion='" + vastVersion + '\'' +
                ", ad=" + ad +
                '}';
    }

    @Root(name = "MediaFiles")
    public static class MediaFiles {
        @Element(name = "MediaFile")
        private String MediaFile;

        public String getMediaFile() {
            return MediaFile;
        }

        public void setMediaFile(String MediaFile) {
            this.MediaFile = MediaFile;
        }

        @Override
        public String toString() {
            return "ClassPojo [MediaFile = " + MediaFile + "]";
        }
    }


    /**
     * Also strict by default, and both children are required, so a VideoClicks lacking
     * ClickThrough or ClickTracking fails to read.
     */
    @Root(name = "VideoClicks")
    public static class VideoClicks {
        @Element(name = "ClickThrough")
        private String ClickThrough;

        @Element(name = "ClickTracking")
        private String ClickTracking;

        public String getClickThrough() {
            return ClickThrough;
        }

        public void setClickThrough(String clickThrough) {
            ClickThrough = clickThrough;
        }

        public String getClickTracking() {
            return ClickTracking;
        }

        public void setClickTracking(String clickTracking) {
            ClickTracking = clickTracking;
        }

        @Override
        public String toString() {
            return "VideoClicks{" +
                    "ClickThrough='" + ClickThrough + '\'' +
                    ", ClickTracking='" + ClickTracking + '\'' +
                    '}';
        }
    }

    /**
     * skipoffset is optional and has no getter; it only shows up in toString. Duration, MediaFiles
     * and VideoClicks are all required, so a parsed Linear always has them.
     */
    @Root(name = "Linear", strict = false)
    public static class Linear {
        @Attribute(required = false, name = "skipoffset")
        private String skipoffset;
        @Element(name = "Duration")
        private String Duration;
        @Element(name = "MediaFiles")
        private MediaFiles MediaFiles;
        @Element(name = "VideoClicks")
        private VideoClicks VideoClicks;

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public MediaFiles getMediaFiles() {
            return MediaFiles;
        }

        public void setMediaFiles(MediaFiles MediaFiles) {
            this.MediaFiles = MediaFiles;
        }

        public void setVideoClicks(VideoClicks VideoClicks) {
            this.VideoClicks = VideoClicks;
        }

        public VideoClicks getVideoClicks() {
            return VideoClicks;
        }

        @Override
        public String toString() {
            return "Linear{" +
                    "skipoffset='" + skipoffset + '\'' +
                    ", Duration='" + Duration + '\'' +
                    ", MediaFiles=" + MediaFiles +
                    ", VideoClicks=" + VideoClicks +
                    '}';
        }
    }

    /**
     * The adID attribute may be absent and leave AdID null; the Linear child is required.
     */
    @Root(name = "Creative", strict = false)
    public static class Creative {
        @Attribute(required = false, name = "adID")
        private String AdID;

        @Element(name = "Linear")
        private Linear Linear;

        public String getAdID() {
            return AdID;
        }

        public void setAdID(String AdID) {
            this.AdID = AdID;
        }

        public Linear getLinear() {
            return Linear;
        }

        public void setLinear(Linear Linear) {
            this.Linear = Linear;
        }

        @Override
        public String toString() {
            return "ClassPojo [AdID = " + AdID + ", Linear = " + Linear + "]";
        }
    }


    /**
     * Maps a single Creative element, so the getters in Vast always follow exactly that one.
     */
    @Root(name = "Creatives", strict = false)
    public static class Creatives {
        @Element(name = "Creative")
        private Creative Creative;

        public Creative getCreative() {
            return Creative;
        }

        public void setCreative(Creative Creative) {
            this.Creative = Creative;
        }

        @Override
        public String toString() {
            return "ClassPojo [Creative = " + Creative + "]";
        }
    }

    /**
     * The version attribute is required, so an AdSystem element without it fails to read.
     */
    @Root(name = "AdSystem", strict = false)
    public static class AdSystem {
        @Attribute(name = "version")
        private String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "ClassPojo [version = " + version + "]";
        }
    }


    /**
     * Every text child is optional and may stay null, but Creatives is required, which is what
     * lets the getters in Vast step past InLine.
     */
    @Root(name = "InLine", strict = false)
    public static class InLine {
        @Element(name = "AdSystem", required = false)
        private AdSystem AdSystem;

        @Element(name = "Description",required = false)
        private String Description;

        @Element(name = "Impression", required = false)
        private String Impression;

        @Element(name = "AdTitle", required = false)
        private String AdTitle;

        @Element(name = "Error", required = false)
        private String Error;

        @Element(name = "Creatives")
        private Creatives Creatives;

        public Vast.AdSystem getAdSystem() {
            return AdSystem;
        }

        public void setAdSystem(Vast.AdSystem AdSystem) {
            this.AdSystem = AdSystem;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getImpression() {
            return Impression;
        }

        public void setImpression(String Impression) {
            this.Impression = Impression;
        }

        public String getAdTitle() {
            return AdTitle;
        }

        public void setAdTitle(String AdTitle) {
            this.AdTitle = AdTitle;
        }

        public String getError() {
            return Error;
        }

        public void setError(String Error) {
            this.Error = Error;
        }

        public Vast.Creatives getCreatives() {
            return Creatives;
        }

        public void setCreatives(Vast.Creatives Creatives) {
            this.Creatives = Creatives;
        }

        @Override
        public String toString() {
            return "ClassPojo [AdSystem = " + AdSystem + ", Description = " + Description + ", Impression = " + Impression + ", AdTitle = " + AdTitle + ", Error = " + Error + ", Creatives = " + Creatives + "]";
        }
    }


    /**
     * Both the id attribute and the InLine child are required, so any parsed Ad has a non-null
     * InLine.
     */
    @Root(name = "Ad", strict = false)
    public static class Ad {
        @Attribute(name = "id")
        private String id;

        @Element(name = "InLine")
        private InLine InLine;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Vast.InLine getInLine() {
            return InLine;
        }

        public void setInLine(Vast.InLine InLine) {
            this.InLine = InLine;
        }

        @Override
        public String toString() {
            return "ClassPojo [id = " + id + ", InLine = " + InLine + "]";
        }
    }
}
