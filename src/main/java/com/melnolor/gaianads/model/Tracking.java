/*
 * Maps a TrackingEvents element with two text children. Unlike TrackingEvents, both children are
 * required here, so XML missing either one fails to read into this class. The field tracingUrl
 * holds the TrackingUrl element.
 */
package com.melnolor.gaianads.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "TrackingEvents", strict = false)
public class Tracking {

    @Element(name = "CustomTrackingUrl")
    private String customTrackingUrl;

    @Element(name = "TrackingUrl")
    private String tracingUrl;

    public String getTracingUrl() {
        return tracingUrl;
    }

    public void setTracingUrl(String tracingUrl) {
        this.tracingUrl = tracingUrl;
    }

    public String getCustomTrackingUrl() {
        return customTrackingUrl;
    }

    public void setCustomTrackingUrl(String customTrackingUrl) {
        this.customTrackingUrl = customTrackingUrl;
    }
}
