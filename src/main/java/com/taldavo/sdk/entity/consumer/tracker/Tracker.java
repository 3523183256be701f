/*
 * One tracker reading: its date, a source string and the list of data points recorded with it.
 */
package com.taldavo.sdk.entity.consumer.tracker;

import com.taldavo.sdk.entity.SDKEntity;
import java.util.Date;
import java.util.List;

/**
 * Public view of a tracker.
 */
public interface Tracker extends SDKEntity {
    List<TrackerDataPoint> getData();
    Date getDate();
    String getSource();
}
