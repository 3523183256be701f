package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a topic.
 */
public interface Topic extends SDKEntity {
    String getDescription();
    String getTitle();
    boolean isSelected();
    /**
     * Selection is the only mutable field; title and description are read-only.
     */
    void setSelected(boolean s);
}
