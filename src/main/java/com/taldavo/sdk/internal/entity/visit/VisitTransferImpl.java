package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.entity.visit.VisitTransfer;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;

import java.util.Date;

/**
 * Visit Transfer Data struct
 */
public class VisitTransferImpl extends AbsHashableEntity implements VisitTransfer {

    /**
     * The Creator rebuilds instances from a Parcel by class, so this class must keep the shape the
     * shared Creator expects.
     */
    public static final AbsParcelableEntity.Creator<VisitTransferImpl> CREATOR = new AbsParcelableEntity.Creator<>(VisitTransferImpl.class);

    private boolean quick;
    private ProviderImpl provider;
    /**
     * Set at construction to the current time in milliseconds; it is the only input to the hash.
     */
    private long timestamp = (new Date()).getTime();

    /**
     * @param quick Whether this is a quick transfer
     */
    public void setQuick(boolean quick) {
        this.quick = quick;
    }

    /**
     * @param provider {@link Provider}
     */
    public void setProvider(ProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    protected Object[] getHashable() {
        // Equality and hashing use only the creation time, so two transfers made in the same
        // millisecond compare equal whatever their provider or quick flag.
        return new Object[]{timestamp};
    }

    /**
     * Get the provider of this transfer.
     *
     * @return The provider
     */
    @Override
    public Provider getProvider() {
        return provider;
    }

    /**
     * Indicates if this is a quick transfer
     *
     * @return quick
     */
    @Override
    public boolean isQuick() {
        return quick;
    }
}
