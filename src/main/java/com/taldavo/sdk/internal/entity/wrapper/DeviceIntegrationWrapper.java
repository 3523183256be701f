/*
 * Gson fills the field from the "deviceIntegration" key of a JSON response, and getEntity returns
 * that object unchanged, or null when the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.DeviceIntegrationImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceIntegrationWrapper extends LinkedEntityWrapper<DeviceIntegrationImpl> {
    @Expose
    @SerializedName("deviceIntegration")
    private DeviceIntegrationImpl deviceIntegration;

    @Override
    public DeviceIntegrationImpl getEntity() {
        return deviceIntegration;
    }
}
