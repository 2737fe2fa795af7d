/*
 * Mutable holder for one subscription package: id, name, duration in days, prices in two
 * currencies and a currency field, all stored as strings and exposed through getters and setters.
 */
package com.ixrorel.rabbithole.Model;

public class SubscriptionModel {

    private String package_id;
    /**
     * Amounts stay strings, so no numeric parsing or validation happens here; callers must parse
     * them before doing any arithmetic.
     */
    private String amount_bdt;
    private String amount_usd;
    private String courency;

    public String getCourency() {
        return courency;
    }

    public void setCourency(String courency) {
        this.courency = courency;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    private String package_name;
    /**
     * days is a string too, so an empty or non-numeric value is kept as is.
     */
    private String days;

    public String getAmount_bdt() {
        return amount_bdt;
    }

    public void setAmount_bdt(String amount_bdt) {
        this.amount_bdt = amount_bdt;
    }

    public String getAmount_usd() {
        return amount_usd;
    }

    public void setAmount_usd(String amount_usd) {
        this.amount_usd = amount_usd;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
