/*
 * Maps the TrackingEvents child read by InnerAdsModel. Both text children are optional, so an
 * element missing either one still reads and leaves that field null. The root is non-strict, so
 * unknown elements inside are skipped. toString prints both values for logging.
 */
package com.melnolor.gaianads.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "TrackingEvents", strict = false)
public class TrackingEvents {

    @Element(name = "CustomTrackingUrl", required = false)
    private String CustomTrackingUrl;

    @Element(name = "TrackingUrl", required = false)
    private String TrackingUrl;

    public String getCustomTrackingUrl() {
        return CustomTrackingUrl;
    }

    public void setCustomTrackingUrl(String CustomTrackingUrl) {
        this.CustomTrackingUrl = CustomTrackingUrl;
    }


    public String getTrackingUrl() {
        return TrackingUrl;
    }

    public void setTrackingUrl(String TrackingUrl) {
        this.TrackingUrl = TrackingUrl;
    }

    @Override
    public String toString() {
        return "ClassPojo [CustomTrackingUrl = " + CustomTrackingUrl + ", TrackingUrl = " + TrackingUrl + "]";
    }

}
