/*
 * Write-only group of consumer details: name, gender, birth date, email, phone, MRN id and
 * address; it declares only setters, so nothing here reads them back.
 */
package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKLocalDate;

public interface ConsumerDetailsOverride {

    void setFirstName(String mFirstName);

    void setLastName(String mLastName);

    void setMiddleName(String mMiddleName);

    void setGender(String mGender);

    void setDob(SDKLocalDate mDob);

    void setEmail(String mEmail);

    void setPhone(String mPhone);

    void setConsumerMrnId(String mConsumerMrnId);

    void setAddress(Address mAddress);
}
