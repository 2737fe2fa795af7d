package com.ixrorel.rabbithole.model;

/**
 * A menu category or genre: its label and the path of the screen it leads to (redirectScreen).
 */
public class SubCategories {
    private String label;
    private String redirectScreen;

    public String getLabel() {
        return label;
    }

    public String getRedirectScreen() {
        return redirectScreen;
    }
}
