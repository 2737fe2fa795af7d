/*
 * Holds one "more like this" entry with title, model type, ids, poster, duration, year,
 * description, genre text and two flags. One constructor leaves everything at its default. The
 * other sets eight fields and leaves bookmarkId, gener and asset_seasons for the setters, where
 * they start as null, null and false.
 */
package com.ixrorel.rabbithole.model;

public class MorelikethisModel {

    private String title;
    private String model_type;
    private String bookmarkId;
    private String assetID;
    private String posterImage;
    private String duration;
    private String yearofrelease;
    private String desription;
    private String gener;
    /**
     * Read through isPremium() and written through setPremium, which follow the naming pattern for
     * boolean properties.
     */
    private boolean isPremium;

    /**
     * Its getter is getSsset_seasons, so code that expects getAsset_seasons will not find it.
     */
    private boolean asset_seasons;

    public MorelikethisModel() {
    }

    /**
     * Parameter order differs from the field order: desription comes before yearofrelease, and
     * model_type comes after both. Since all but the last parameter are Strings, swapped arguments
     * still compile. For example, passing ("T","1","p.jpg","90m","desc","2020","movie",true) sets
     * desription to "desc" and yearofrelease to "2020".
     */
    public MorelikethisModel(String title, String assetID, String posterImage, String duration, String desription, String yearofrelease, String model_type, boolean isPremium) {
        this.title = title;
        this.assetID = assetID;
        this.posterImage = posterImage;
        this.duration = duration;
        this.desription = desription;
        this.yearofrelease = yearofrelease;
        this.model_type = model_type;

        this.isPremium = isPremium;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModel_type() {
        return model_type;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }

    public String getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    /**
     * Returns the asset_seasons flag, which stays false unless setAsset_seasons is called.
     */
    public boolean getSsset_seasons() {
        return asset_seasons;
    }

    public void setAsset_seasons(boolean asset_seasons) {
        this.asset_seasons = asset_seasons;
    }

    public String getAssetID() {
        return assetID;
    }

    public void setAssetID(String assetID) {
        this.assetID = assetID;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getYearofrelease() {
        return yearofrelease;
    }

    public void setYearofrelease(String yearofrelease) {
        this.yearofrelease = yearofrelease;
    }

    public String getDesription() {
        return desription;
    }

    public void setDesription(String desription) {
        this.desription = desription;
    }

    public String getGener() {
        return gener;
    }

    public void setGener(String gener) {
        this.gener = gener;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }


}
