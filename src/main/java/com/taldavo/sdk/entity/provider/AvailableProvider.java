package com.taldavo.sdk.entity.provider;

import com.taldavo.sdk.entity.SDKEntity;
import java.util.Date;
import java.util.List;

/**
 * Public view of an available provider.
 */
public interface AvailableProvider extends SDKEntity {
    /**
     * Open slots are full Date instants, one list per provider.
     */
    List<Date> getAvailableAppointmentTimeSlots();
    ProviderInfo getProviderInfo();
}
