package com.taldavo.sdk.entity.consumer.tracker;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a tracker data point entry.
 */
public interface TrackerDataPointEntry extends SDKEntity {

}
