/*
 * Unwraps the "configuration" object of a response body into a SystemConfigurationImpl.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.SystemConfiguration;
import com.taldavo.sdk.internal.entity.SystemConfigurationImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SystemConfigurationWrapper extends LinkedEntityWrapper<SystemConfiguration> {

    @Expose
    @SerializedName("configuration")
    private SystemConfigurationImpl systemConfiguration;

    /**
     * Narrows the return to SystemConfigurationImpl, so callers holding this wrapper type get the
     * implementation without a cast.
     */
    @Override
    public SystemConfigurationImpl getEntity() {
        return systemConfiguration;
    }
}
