package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.practice.OnDemandSpecialty;
import com.taldavo.sdk.entity.provider.Provider;

/**
 * Represents the speed pass object returned from the server.
 */
public interface SpeedPass extends SDKEntity {
    /**
     * @return the consumer object associated with this speed pass object
     */
    Consumer getConsumer();

    /**
     * @return the string representation of the disposition of this visit.
     */
    String getDisposition();

    /**
     * @return the reason that a visit has ended (disconnected, consumer ended, etc.).
     */
    String getEndReason();

    /**
     * @return the on demand speciality object that the patient has used to request this on demand visit.
     */
    OnDemandSpecialty getOnDemandSpecialty();

    /**
     * Full Provider, like getSelectedProvider(). Nothing declared says the two differ or that
     * either is non-null.
     */
    Provider getPreviousProvider();

    /**
     * Declared independently of getPreviousProvider(). A caller comparing the two must handle
     * either one being null.
     */
    Provider getSelectedProvider();
}
