package com.taldavo.sdk.entity.consumer.tracker;

/**
 * Public view of an abs tracker component.
 */
public interface AbsTrackerComponent extends AbsTracker {
    /**
     * Unit of measurement comes as two strings, a full one and a short one.
     */
    String getUnitOfMeasurementFullDescription();
    String getUnitOfMeasurementShortDescription();
}
