/*
 * Wraps a list of stream tokens so that a JSON object whose streamTokens key holds an array can be
 * read by Gson into StremToken entries.
 */
package com.ixrorel.rabbithole.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StreamTokens {
    /**
     * Maps the JSON key streamTokens onto the field named stremTokens. Without this annotation
     * Gson would look for a key that matches the field name.
     */
    @SerializedName("streamTokens")
    ArrayList<StremToken> stremTokens;

    public ArrayList<StremToken> getStremTokens() {
        return stremTokens;
    }

    public void setStremTokens(ArrayList<StremToken> stremTokens) {
        this.stremTokens = stremTokens;
    }
}
