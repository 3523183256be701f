package com.taldavo.sdk.entity.consumer.tracker;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of an abs tracker.
 */
public interface AbsTracker extends SDKEntity {
    String getName();
    String getTitle();
    /**
     * Base for templates and components; the UUID is returned as a plain string.
     */
    String getUUID();
}
