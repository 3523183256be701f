/*
 * Card and billing data for creating a payment. Card fields are set one at a time, with the expiry
 * month and year as ints. The billing address is supplied as one Address through setAddress, yet
 * the getters expose it as separate strings, including the state and the country code.
 */
package com.taldavo.sdk.entity.billing;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a create payment request.
 */
public interface CreatePaymentRequest extends SDKEntity {
    String getAddress1();
    String getAddress2();
    String getCity();
    String getCountryCode();
    int getCreditCardMonth();
    String getCreditCardNumber();
    String getCreditCardSecCode();
    int getCreditCardYear();
    String getCreditCardZip();
    String getNameOnCard();
    String getState();
    void setAddress(Address address);
    void setCreditCardMonth(int creditCardMonth);
    void setCreditCardNumber(String creditCardNumber);
    void setCreditCardSecCode(String creditCardSecCode);
    void setCreditCardYear(int creditCardYear);
    void setCreditCardZip(String creditCardZip);
    void setNameOnCard(String nameOnCard);
}
