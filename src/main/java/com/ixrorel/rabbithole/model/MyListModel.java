package com.ixrorel.rabbithole.model;

/**
 * One row of an asset list (bookmarks, a genre): the bookmark id ("empty" when not bookmarked),
 * the texts, the poster and the content id with its type ("asset" or "series").
 */
public class MyListModel {
    private String b_Id;
    private String title;
    private String description;
    private String image;
    private String id;
    private String type;

    public MyListModel(String b_Id, String title, String description, String image, String id, String type) {
        this.b_Id = b_Id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.id = id;
        this.type = type;
    }

    public String getb_Id() {
        return b_Id;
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

    public String getType() {
        return type;
    }
}
