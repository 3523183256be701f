/*
 * Wraps a list of available providers with the date it refers to, as read by Gson from a search
 * response. The nested entries are AvailableProviderImpl objects, exposed through the public
 * AvailableProvider interface.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.entity.provider.AvailableProvider;
import com.taldavo.sdk.entity.provider.AvailableProviders;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.util.Validator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class AvailableProvidersImpl extends AbsSDKEntity implements AvailableProviders {

    public static final AbsParcelableEntity.Creator<AvailableProvidersImpl> CREATOR =
            new AbsParcelableEntity.Creator<>(AvailableProvidersImpl.class);

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("futureAvailableProviders")
    private List<AvailableProviderImpl> futureProviders;

    @Override
    public List<AvailableProvider> getAvailableProviders() {
        // Generic lists are invariant, so the list is cast through a raw List; the caller receives
        // the stored list itself, not a copy.
        return (List<AvailableProvider>) (List) futureProviders;
    }

    @Override
    public Date getDate() {
        return Validator.parseISODateTime(date);
    }
}
