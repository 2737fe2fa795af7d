package com.ixrorel.rabbithole.model;

/**
 * The plan state of one content item. The screens build it from the content's "freeContent" flag:
 * isLocked() answers that flag, so free content plays and other content shows the lock.
 */
public class PlanModel {
    private boolean freeContent;
    private String planId;
    private String name;
    private String currency;
    private String price;

    public PlanModel(boolean freeContent, String planId, String name, String currency, String price) {
        this.freeContent = freeContent;
        this.planId = planId;
        this.name = name;
        this.currency = currency;
        this.price = price;
    }

    public boolean isLocked() {
        return freeContent;
    }

    public String getPrice() {
        return price;
    }
}
