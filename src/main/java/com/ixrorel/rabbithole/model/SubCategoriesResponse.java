/*
 * Holds the channel listing as plain read-only data. The response is an array of subcategory
 * groups, and each group holds an array of channels with an id, title, description, poster image
 * and free flag. Nothing in these classes sets a field, so each one holds what the deserializer
 * wrote, or else null or false.
 */
package com.ixrorel.rabbithole.model;

/**
 * The answer of GET {eco}/channels: subcategories, each with its channels.
 */
public class SubCategoriesResponse {
    private Subcategories[] subcategories;

    public Subcategories[] getSubcategories() {
        return subcategories;
    }

    public static class Subcategories {
        private Channels[] channels;

        public Channels[] getChannels() {
            return channels;
        }
    }

    public static class Channels {
        private String channelId;
        private String title;
        private String description;
        private String posterImage1;
        /**
         * This is false when the payload does not set it.
         */
        private boolean freeContent;

        public String getChannelId() {
            return channelId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPosterImage1() {
            return posterImage1;
        }

        public boolean isFreeContent() {
            return freeContent;
        }
    }
}
