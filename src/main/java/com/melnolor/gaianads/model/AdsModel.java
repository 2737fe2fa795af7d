package com.melnolor.gaianads.model;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One ad server answer: the Ad elements of a break, directly under the root.
 */
@Root(name = "Ads", strict = false)
public class AdsModel {

    @ElementList(name = "Ad", inline = true, required = false)
    private List<InnerAdsModel> innerAdsModels;

    public List<InnerAdsModel> getInnerAdsModels() {
        return innerAdsModels;
    }

    public void setInnerAdsModels(List<InnerAdsModel> innerAdsModels) {
        this.innerAdsModels = innerAdsModels;
    }

    @Override
    public String toString() {
        return "AdsModel{innerAdsModels=" + innerAdsModels + '}';
    }
}
