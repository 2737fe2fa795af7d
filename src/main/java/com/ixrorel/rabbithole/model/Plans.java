package com.ixrorel.rabbithole.model;

import java.util.ArrayList;

/**
 * The answer of the first API version's plan list: the plans on offer.
 */
public class Plans {
    private ArrayList<Plan> plans;

    public ArrayList<Plan> getPlans() {
        return plans;
    }
}
