package com.ixrorel.rabbithole.model;

/**
 * One entry of the server-driven left menu: its name (a page path or url), the label shown, its
 * type ("screen", "url" or "action") and the page it opens.
 */
public class LeftMenuResponse {
    private String name;
    private String label;
    private String type;
    private String page;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }
}
