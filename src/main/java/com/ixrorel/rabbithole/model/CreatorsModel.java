/*
 * Pairs a creators string with a list of CastModel entries, both set and read through accessors.
 */
package com.ixrorel.rabbithole.model;

import java.util.ArrayList;

public class CreatorsModel {
    private String creators;
    /**
     * Held by reference and null until setCatmodel is called, so callers should check for null
     * before iterating.
     */
    private ArrayList<CastModel> catmodel;

    public ArrayList<CastModel> getCatmodel() {
        return catmodel;
    }

    public void setCatmodel(ArrayList<CastModel> catmodel) {
        this.catmodel = catmodel;
    }

    public String getCreators() {
        return creators;
    }

    public void setCreators(String creators) {
        this.creators = creators;
    }


}
