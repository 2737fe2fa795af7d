/*
 * Maps one asset's JSON object onto fields through Gson @SerializedName keys, including its nested
 * tab and cast-and-crew arrays. Each key matches its field name exactly, so renaming a Java field
 * leaves the mapping unchanged while changing a key string breaks it. Scalar values, even counts,
 * prices, flags and years, arrive as Strings, so any conversion is done by the code that reads
 * them. Getters and setters hand out and store the same references, and toString flattens the
 * object into one line for logging.
 */
package com.ixrorel.rabbithole.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these private fields reflectively, so the setters are not needed for parsing; they
 * serve code that builds or edits an instance by hand.
 */
public class AssetsModel {
    @SerializedName("players")
    private String players;
    @SerializedName("offerId")
    private String offerId;
    /**
     * Filled from a JSON array of objects, with one AssetTabs per element; it stays null when the
     * key is missing from the response.
     */
    @SerializedName("assetTabs")
    private AssetTabs[] assetTabs;
    @SerializedName("previewUrl")
    private String previewUrl;
    @SerializedName("freeContent")
    private String freeContent;
    @SerializedName("posterImage1")
    private String posterImage1;
    @SerializedName("posterImage2")
    private String posterImage2;
    @SerializedName("assetId")
    private String assetId;
    /**
     * Each element becomes a Castandcrew holding a type and a name; the array is null if the JSON
     * has no castandcrew key.
     */
    @SerializedName("castandcrew")
    private Castandcrew[] castandcrew;
    /**
     * The languages and genre keys are parsed as arrays of strings, so they must arrive as JSON
     * arrays rather than single strings.
     */
    @SerializedName("languages")
    private String[] languages;
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * Pricing and price are separate keys kept as separate strings; nothing here ties one to the
     * other.
     */
    @SerializedName("pricing")
    private String pricing;
    @SerializedName("genre")
    private String[] genre;
    @SerializedName("yearOfRelease")
    private String yearOfRelease;
    @SerializedName("seriesId")
    private String seriesId;
    @SerializedName("assetUrl")
    private String assetUrl;
    @SerializedName("screenName")
    private String screenName;
    @SerializedName("assetDuration")
    private String assetDuration;
    @SerializedName("currency")
    private String currency;
    /**
     * Season information comes both as a count and as a seasons string, and each is stored exactly
     * as received with no numeric check.
     */
    @SerializedName("seasonsCount")
    private String seasonsCount;
    @SerializedName("price")
    private String price;
    @SerializedName("modelType")
    private String modelType;
    @SerializedName("smalldescription")
    private String smalldescription;
    /**
     * Kept as a String rather than a boolean, so callers must compare its text themselves.
     */
    @SerializedName("locked")
    private String locked;
    @SerializedName("description")
    private String description;
    @SerializedName("assetTitle")
    private String assetTitle;
    @SerializedName("bookmarkId")
    private String bookmarkId;
    /**
     * Rating is also text, so "4" and "4.0" are different values to any code that compares them as
     * strings.
     */
    @SerializedName("rating")
    private String rating;
    @SerializedName("seasons")
    private String seasons;
    @SerializedName("category")
    private String category;
    @SerializedName("breakInfo")
    private String breakInfo;

    public String[] getGenre() {
        return genre;
    }

    public void setGenre(String[] genre) {
        this.genre = genre;
    }

    public String getPosterImage2() {
        return posterImage2;
    }

    public void setPosterImage2(String posterImage2) {
        this.posterImage2 = posterImage2;
    }

    /**
     * Returns the internal array itself, so changing an element through the result also changes
     * this model.
     */
    public AssetTabs[] getAssetTabs() {
        return assetTabs;
    }

    public void setAssetTabs(AssetTabs[] assetTabs) {
        this.assetTabs = assetTabs;
    }

    public String getPosterImage1() {
        return posterImage1;
    }

    public void setPosterImage1(String posterImage1) {
        this.posterImage1 = posterImage1;
    }

    public String getBreakInfo() {
        return breakInfo;
    }

    public void setBreakInfo(String breakInfo) {
        this.breakInfo = breakInfo;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The returned array is the stored one, with no copy made.
     */
    public String[] getLanguages() {
        return languages;
    }

    public void setLanguages(String[] languages) {
        this.languages = languages;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getSmalldescription() {
        return smalldescription;
    }

    public void setSmalldescription(String smalldescription) {
        this.smalldescription = smalldescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Castandcrew[] getCastandcrew() {
        return castandcrew;
    }

    public void setCastandcrew(Castandcrew[] castandcrew) {
        this.castandcrew = castandcrew;
    }

    public String getYearOfRelease() {
        return yearOfRelease;
    }

    public void setYearOfRelease(String yearOfRelease) {
        this.yearOfRelease = yearOfRelease;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public void setAssetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
    }

    public String getAssetDuration() {
        return assetDuration;
    }

    public void setAssetDuration(String assetDuration) {
        this.assetDuration = assetDuration;
    }

    public String getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public String getFreeContent() {
        return freeContent;
    }

    public void setFreeContent(String freeContent) {
        this.freeContent = freeContent;
    }

    public String getSeasonsCount() {
        return seasonsCount;
    }

    public void setSeasonsCount(String seasonsCount) {
        this.seasonsCount = seasonsCount;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getPricing() {
        return pricing;
    }

    public void setPricing(String pricing) {
        this.pricing = pricing;
    }

    public String getAssetTitle() {
        return assetTitle;
    }

    public void setAssetTitle(String assetTitle) {
        this.assetTitle = assetTitle;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSeasons() {
        return seasons;
    }

    public void setSeasons(String seasons) {
        this.seasons = seasons;
    }

    public String getPlayers() {
        return players;
    }

    public void setPlayers(String players) {
        this.players = players;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    /**
     * Concatenates every field into one line behind the "ClassPojo" prefix, and a null field
     * prints as "null".
     */
    @Override
    public String toString() {
        return "ClassPojo [genre = " + genre + ", posterImage2 = " + posterImage2 + ", assetTabs = " + assetTabs + ", posterImage1 = " + posterImage1 + ", breakInfo = " + breakInfo + ", screenName = " + screenName + ", currency = " + currency + ", languages = " + languages + ", assetId = " + assetId + ", modelType = " + modelType + ", smalldescription = " + smalldescription + ", description = " + description + ", castandcrew = " + castandcrew + ", yearOfRelease = " + yearOfRelease + ", offerId = " + offerId + ", assetUrl = " + assetUrl + ", assetDuration = " + assetDuration + ", bookmarkId = " + bookmarkId + ", freeContent = " + freeContent + ", seasonsCount = " + seasonsCount + ", previewUrl = " + previewUrl + ", pricing = " + pricing + ", assetTitle = " + assetTitle + ", category = " + category + ", thumbnail = " + thumbnail + ", price = " + price + ", seasons = " + seasons + ", players = " + players + ", rating = " + rating + ", locked = " + locked + ", seriesId = " + seriesId + "]";
    }

    /**
     * Static nested, so it can be created without an enclosing AssetsModel, which lets Gson build
     * one from each element of the assetTabs array.
     */
    public static class AssetTabs {
        @SerializedName("screenName")
        private String screenName;
        @SerializedName("label")
        private String label;

        public String getScreenName() {
            return screenName;
        }

        public void setScreenName(String screenName) {
            this.screenName = screenName;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            // Uses the same "ClassPojo" prefix as the outer class, so log lines from either class
            // look alike.
            return "ClassPojo [screenName = " + screenName + ", label = " + label + "]";
        }
    }

    /**
     * Also static nested, so Gson can create one for each element of the castandcrew JSON array.
     */
    public static class Castandcrew {
        @SerializedName("castType")
        private String castType;
        @SerializedName("castName")
        private String castName;

        public String getCastType() {
            return castType;
        }

        public void setCastType(String castType) {
            this.castType = castType;
        }

        public String getCastName() {
            return castName;
        }

        public void setCastName(String castName) {
            this.castName = castName;
        }

        @Override
        public String toString() {
            return "ClassPojo [castType = " + castType + ", castName = " + castName + "]";
        }
    }
}
