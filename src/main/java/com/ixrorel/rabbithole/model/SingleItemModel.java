package com.ixrorel.rabbithole.model;

/**
 * One card of a section: title, poster url ("empty" when none), content id, year, the content's
 * model type ("asset" or "series", read back as getssid), the bookmark id ("empty" when not
 * bookmarked), the menu it was listed under (read back as getType), and its lock flags.
 */
public class SingleItemModel {
    private String name;
    private String url;
    private String id;
    private String year;
    private String ssid;
    private String bookmark;
    private String type;
    private boolean locked;
    private boolean freeContent;

    public SingleItemModel(String name, String url, String id, String year, String ssid, String bookmark, String type,
                           boolean locked, boolean freeContent) {
        this.name = name;
        this.url = url;
        this.id = id;
        this.year = year;
        this.ssid = ssid;
        this.bookmark = bookmark;
        this.type = type;
        this.locked = locked;
        this.freeContent = freeContent;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getYear() {
        return year;
    }

    public String getssid() {
        return ssid;
    }

    public String getBookmark() {
        return bookmark;
    }

    public String getType() {
        return type;
    }

    public boolean isFreeContent() {
        return freeContent;
    }
}
