/*
 * Has no fields of its own; it consists only of a parcel creator over the shared entity base.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

/**
 * Value object representing conferencing metrics
 */
public class ConferenceMetrics extends AbsSDKEntity {

    public static final AbsParcelableEntity.Creator<ConferenceMetrics> CREATOR = new AbsParcelableEntity.Creator<>(ConferenceMetrics.class);

}
