/*
 * Extends a visit with a chosen on-demand specialty and a selected provider, both set by callers,
 * and turns itself into a new visit request. toVisitRequest reuses this visit's ids, consumer and
 * modality. It takes the encrypted ids of the specialty and provider through helpers that return
 * null when either is missing. The previous provider is the provider assigned to the underlying
 * visit, while the selected provider is the one held here.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.practice.OnDemandSpecialty;
import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.entity.visit.SpeedPass;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.practice.OnDemandSpecialtyImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;

public class SpeedPassImpl extends VisitImpl implements SpeedPass {

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<SpeedPassImpl> CREATOR = new AbsParcelableEntity.Creator<>(SpeedPassImpl.class);

    private OnDemandSpecialtyImpl onDemandSpecialty;
    private ProviderImpl selectedProvider;

    /**
     * Returns null when no provider has been selected, so the request built below then carries no
     * provider id.
     */
    private String getSelectedProviderEncryptedId() {
        if (selectedProvider != null) {
            return selectedProvider.getId().getEncryptedId();
        }

        return null;
    }

    /*
     * Builds a visit request from this speed pass
     */
    public VisitRequest toVisitRequest() {
        VisitRequest retval = new VisitRequest();
        // This visit's own encrypted id becomes the previous engagement id of the new request,
        // tying that request to this visit.
        retval.setPreviousEngagementIdForSpeedPass(getId().getEncryptedId());
        retval.setPersistentId(getId().getPersistentId());
        retval.setConsumerInfo(getConsumer());
        retval.setProviderId(getSelectedProviderEncryptedId());
        retval.setOnDemandSpecialtyId(getOnDemandSpecialtyId());
        retval.setModality(getModality().getModalityType());
        return retval;
    }

    public void setOnDemandSpecialty(OnDemandSpecialtyImpl onDemandSpecialty) {
        this.onDemandSpecialty = onDemandSpecialty;
    }

    public void setSelectedProvider(ProviderImpl selectedProvider) {
        this.selectedProvider = selectedProvider;
    }

    @Override
    public OnDemandSpecialty getOnDemandSpecialty() {
        return onDemandSpecialty;
    }

    @Override
    public Provider getPreviousProvider() {
        return getAssignedProvider();
    }

    @Override
    public Provider getSelectedProvider() {
        return selectedProvider;
    }

    @Override
    public String getOnDemandSpecialtyId() {
        if (onDemandSpecialty != null) {
            return onDemandSpecialty.getId().getEncryptedId();
        }

        return null;
    }
}
