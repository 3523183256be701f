package com.taldavo.sdk.entity.consumer.tracker;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a tracker entry.
 */
public interface TrackerEntry extends SDKEntity {

}
