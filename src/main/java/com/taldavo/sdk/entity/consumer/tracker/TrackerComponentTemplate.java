package com.taldavo.sdk.entity.consumer.tracker;

/**
 * Public view of a tracker component template.
 */
public interface TrackerComponentTemplate extends AbsTrackerComponent {
    /**
     * Bounds are doubles; the interface enforces no order between maximum and minimum.
     */
    double getMaximum();
    double getMinimum();
}
