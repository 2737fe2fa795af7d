/*
 * Carries six display strings for a payment order: poster and display URLs, title, season details,
 * a type value and a description. It implements Android Parcelable so the whole set can pass
 * between screens in an Intent or Bundle. Every field is a String, and writeToParcel and the
 * Parcel constructor must list them in the same order, or the values come back in the wrong
 * fields.
 */
package com.ixrorel.rabbithole.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentOrderModel implements Parcelable {

    private String poster_url;
    private String display_url;
    private String poster_title;
    private String seasons_details;
    private String movType;
    private String description;

    /**
     * Stores the six arguments in the given order, with no checks, so null values pass through and
     * are also written to the parcel as nulls.
     */
    public PaymentOrderModel(String poster_url, String display_url, String poster_title, String seasons_details, String movType, String description) {
        this.poster_url = poster_url;
        this.display_url = display_url;
        this.poster_title = poster_title;
        this.seasons_details = seasons_details;
        this.movType = movType;
        this.description = description;
    }

    /**
     * Reads the six strings in the same order writeToParcel wrote them. Swapping two lines in only
     * one method would silently exchange those fields, for example putting the title into
     * display_url.
     */
    protected PaymentOrderModel(Parcel in) {
        poster_url = in.readString();
        display_url = in.readString();
        poster_title = in.readString();
        seasons_details = in.readString();
        movType = in.readString();
        description = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, so its name, static
     * modifier and type must stay as they are.
     */
    public static final Creator<PaymentOrderModel> CREATOR = new Creator<PaymentOrderModel>() {
        @Override
        public PaymentOrderModel createFromParcel(Parcel in) {
            return new PaymentOrderModel(in);
        }

        @Override
        public PaymentOrderModel[] newArray(int size) {
            // Returns an array of nulls of the given length, which Android fills when it unparcels
            // arrays.
            return new PaymentOrderModel[size];
        }
    };

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getDisplay_url() {
        return display_url;
    }

    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }

    public String getPoster_title() {
        return poster_title;
    }

    public void setPoster_title(String poster_title) {
        this.poster_title = poster_title;
    }

    public String getSeasons_details() {
        return seasons_details;
    }

    public void setSeasons_details(String seasons_details) {
        this.seasons_details = seasons_details;
    }

    public String getMovType() {
        return movType;
    }

    public void setMovType(String movType) {
        this.movType = movType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    /**
     * flags is not used, since only Strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poster_url);
        dest.writeString(display_url);
        dest.writeString(poster_title);
        dest.writeString(seasons_details);
        dest.writeString(movType);
        dest.writeString(description);
    }
}
