package com.taldavo.sdk.entity.consumer.tracker;

import java.util.List;

/**
 * Public view of a tracker template.
 */
public interface TrackerTemplate extends AbsTracker, Comparable<TrackerTemplate> {
    /**
     * Templates are Comparable, so lists of them can be sorted directly.
     */
    List<TrackerComponentTemplate> getComponents();
}
