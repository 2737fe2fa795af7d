/*
 * Maps one Ad XML element with Simple XML: the adId attribute, an optional TrackingEvents child
 * read into TrackingEvents, an optional Video child read into Vast, and the Banner text. Every
 * mapping is optional and the root is non-strict, so missing parts leave fields null and unknown
 * elements are skipped. The banner is stored exactly as parsed and decoded only when read through
 * getBannerImg. The setters let code build or change an instance without parsing.
 */
package com.melnolor.gaianads.model;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Ad", strict = false)
public class InnerAdsModel {

    @Attribute(name = "adId",required = false)
    private String adId;

    @Element(name = "TrackingEvents", required = false)
    private TrackingEvents trackingEvents;

    @Element(name = "Video", required = false)
    private Vast vast;

    /**
     * Holds the still-encoded banner text; the decoded form is produced on each getter call and
     * never stored back.
     */
    @Element(name = "Banner", required = false)
    private String bannerImg;

    public TrackingEvents getTrackingEvents() {
        return trackingEvents;
    }

    public void setTrackingEvents(TrackingEvents trackingEvents) {
        this.trackingEvents = trackingEvents;
    }

    public Vast getVast() {
        return vast;
    }

    public void setVast(Vast vast) {
        this.vast = vast;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Decodes percent-escapes and turns '+' into a space, so "a%20b+c" becomes "a b c". The field
     * keeps the raw value, so each call decodes it only once.
     */
    public String getBannerImg() {
        if (bannerImg == null) {
            return null;
        }
        try {
            return URLDecoder.decode(bannerImg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // URLDecoder throws IllegalArgumentException on a malformed escape such as "%zz"; that
            // is not caught here and reaches the caller.
            e.printStackTrace();
        }
        // Reached only when the decode step reports UTF-8 as unsupported; the raw, undecoded text
        // is returned instead.
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    @Override
    public String toString() {
        // Prints the raw bannerImg, so logs show the encoded form rather than what getBannerImg
        // returns.
        return "InnerAdsModel{" +
                "adId='" + adId + '\'' +
                ", trackingEvents=" + trackingEvents +
                ", vast=" + vast +
                ", bannerImg='" + bannerImg + '\'' +
                '}';
    }
}
