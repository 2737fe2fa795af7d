/*
 * Models one JSON item that Gson reads through the SerializedName keys: title and body text, an
 * image URL, transition type and duration, redirect type and name, an offer id, and a nested Data
 * object. The Data object carries the asset, channel and series ids, and any of them may be null.
 * All top-level values, including transitionDuration and offerId, are kept as strings.
 * VODResponseArray groups these into a list.
 */
package com.ixrorel.rabbithole.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class VODResponse {

    /**
     * Each SerializedName key here matches its field name, so the JSON key and the field can only
     * be renamed together if this mapping is kept.
     */
    @SerializedName("titleText")
    private String titleText;
    @SerializedName("transitionDuration")
    private String transitionDuration;
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * May be null when the JSON has no data key. Check it before calling getAssetId, getChannelId
     * or getSeriesId on it.
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("redirectType")
    private String redirectType;
    @SerializedName("transitionType")
    private String transitionType;
    @SerializedName("bodyText")
    private String bodyText;
    @SerializedName("redirectName")
    private String redirectName;
    @SerializedName("offerId")
    private String offerId;

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getTransitionDuration() {
        return transitionDuration;
    }

    public void setTransitionDuration(String transitionDuration) {
        this.transitionDuration = transitionDuration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public String getTransitionType() {
        return transitionType;
    }

    public void setTransitionType(String transitionType) {
        this.transitionType = transitionType;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public String getRedirectName() {
        return redirectName;
    }

    public void setRedirectName(String redirectName) {
        this.redirectName = redirectName;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    @Override
    public String toString() {
        // Pulls in Data's own toString for the data field, or the word null when it is absent.
        return "ClassPojo [titleText = " + titleText + ", transitionDuration = " + transitionDuration + ", imageUrl = " + imageUrl + ", data = " + data + ", redirectType = " + redirectType + ", transitionType = " + transitionType + ", bodyText = " + bodyText + ", redirectName = " + redirectName + ", offerId = " + offerId + "]";
    }

    /**
     * Static nested holder for the ids tied to a response. Which of the three is filled in depends
     * on the JSON, so callers should expect any of them to be null.
     */
    public static class Data {
        /**
         * Nullable because the JSON may leave out any of these ids, and Gson then leaves the field
         * null.
         */
        @Nullable
        @SerializedName("assetId")
        private String assetId;

        @Nullable
        @SerializedName("channelId")
        private String channelId;

        @Nullable
        @SerializedName("seriesId")
        private String seriesId;

        public String getAssetId() {
            return assetId;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        /**
         * Of the getters only this one is annotated Nullable, but every field in Data carries the
         * annotation, so getAssetId and getChannelId may also return null.
         */
        @Nullable
        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(@Nullable String seriesId) {
            this.seriesId = seriesId;
        }

        @Override
        public String toString() {
            // Wraps each id in single quotes. A null id prints as 'null', which in the output
            // looks the same as a string whose value is null.
            return "Data{" +
                    "assetId='" + assetId + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", seriesId='" + seriesId + '\'' +
                    '}';
        }
    }
}
