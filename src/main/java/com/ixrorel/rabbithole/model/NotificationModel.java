package com.ixrorel.rabbithole.model;

/**
 * One entry of the notification inbox: the text shown in the row, and what a tap opens (a screen
 * name with the content id, or a url).
 */
public class NotificationModel {
    private String title;
    private String description;
    private String image;
    private String id;
    private String screenName;
    private String url;

    public NotificationModel(String title, String description, String image, String id, String screenName, String url) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.id = id;
        this.screenName = screenName;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getUrl() {
        return url;
    }
}
