package com.taldavo.sdk.entity.pharmacy;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.NamedSDKEntity;

/**
 *   Representation of a {@link Pharmacy}
 */
public interface Pharmacy extends NamedSDKEntity {

    /**
     * Gets the pharmacy's {@link Address}
     * @return Address
     */
    Address getAddress();

    /**
     * Gets distance from the currently set address
     *
     * @return double
     */
    double getDistance();

    /**
     * Gets the latitude for this pharmacy's address.  This is given only for display purposes and is
     * not tested for accuracy.
     * @return Latitude
     */
    float getLatitude();

    /**
     * Gets longitude for this pharmacy's address.  This is given only for display purposes and is
     * not tested for accuracy.
     * @return Longitude
     */
    float getLongitude();

    /**
     * Gets {@code true} if active, {@code false} otherwise
     * @return Active status
     */
    boolean isActive();

    /**
     * Gets pharmacy phone number
     * @return Phone number
     */
    String getPhone();

    /**
     * Gets the formatted pharmacy phone number
     * @return Formatted phone number
     */
    String getFormattedPhone();

    /**
     * Gets pharmacy contact email
     * @return Email address
     */
    String getEmail();

    /**
     * Gets pharmacy fax number
     * @return Fax number
     */
    String getFax();

    /**
     * Gets pharmacy type
     * @return Type
     */
    String getType();
}
