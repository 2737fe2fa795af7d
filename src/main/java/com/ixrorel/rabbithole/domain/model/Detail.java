package com.ixrorel.rabbithole.domain.model;

import java.util.List;

/**
 * Read-only view of an item: title, description and tags, with no setters.
 */
public interface Detail {
    String getDescription();
    List<String> getTags();
    String getTitle();
}
