/*
 * Holds the details of one episode of an asset as a plain mutable bean. It carries numeric id,
 * episode number, price and rating, text fields, and genre and language lists. Nothing is checked
 * on set, so the values keep whatever the caller supplies.
 */
package com.ixrorel.rabbithole.model;

import java.util.ArrayList;

public class AssetEpisodeModel {

    /**
     * Unset int fields read as 0, so a zero id, episode number, price or rating cannot be told
     * apart from a value that was never assigned.
     */
    private int assetId;
    private int episodeNumber;
    private String assetTitle;
    private String description;
    private String posterone;
    /**
     * Duration is kept as free text rather than a number, so any formatting or parsing is left to
     * whoever reads it.
     */
    private String duration;
    private int price;
    private int rating;
    private ArrayList<String> genere;
    private ArrayList<String> languages;
    private String seasonpage;

    public int getAssetId() {
        return assetId;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getAssetTitle() {
        return assetTitle;
    }

    public void setAssetTitle(String assetTitle) {
        this.assetTitle = assetTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosterone() {
        return posterone;
    }

    public void setPosterone(String posterone) {
        this.posterone = posterone;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public ArrayList<String> getGenere() {
        return genere;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getGenere, and the reverse.
     */
    public void setGenere(ArrayList<String> genere) {
        this.genere = genere;
    }

    public ArrayList<String> getLanguages() {
        return languages;
    }

    /**
     * Keeps the given list by reference, just as setGenere does, and null is accepted.
     */
    public void setLanguages(ArrayList<String> languages) {
        this.languages = languages;
    }

    public String getSeasonpage() {
        return seasonpage;
    }

    public void setSeasonpage(String seasonpage) {
        this.seasonpage = seasonpage;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
