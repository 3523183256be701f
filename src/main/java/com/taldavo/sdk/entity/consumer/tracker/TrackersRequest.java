package com.taldavo.sdk.entity.consumer.tracker;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a trackers request.
 */
public interface TrackersRequest extends SDKEntity {

}
