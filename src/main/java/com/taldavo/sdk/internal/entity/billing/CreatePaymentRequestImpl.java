/*
 * Collects card and billing details for a new payment in fields named by @SerializedName for Gson,
 * and keeps the payment RestLink of the consumer involved. The link comes from the given consumer,
 * or from the visit's consumer, in which case the visit's encrypted id also becomes engagementId.
 * The card month is held zero-based, so setCreditCardMonth and getCreditCardMonth shift it by one
 * in opposite directions. setAddress copies address parts into flat string fields and overwrites
 * the card zip.
 */
package com.taldavo.sdk.internal.entity.billing;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.billing.CreatePaymentRequest;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.RestLink;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatePaymentRequestImpl extends AbsParcelableEntity implements CreatePaymentRequest {

    @Expose
    @SerializedName("creditCardNumber")
    private String creditCardNumber;

    @Expose
    @SerializedName("nameOnCard")
    private String nameOnCard;

    @Expose
    @SerializedName("creditCardSecCode")
    private String creditCardSecCode;

    @Expose
    @SerializedName("creditCardMonth")
    private int creditCardMonth;

    @Expose
    @SerializedName("creditCardYear")
    private int creditCardYear;

    @Expose
    @SerializedName("creditCardZip")
    private String creditCardZip;

    @Expose
    @SerializedName("address1")
    private String address1;

    @Expose
    @SerializedName("address2")
    private String address2;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("engagementId")
    private String engagementId;

    private final RestLink paymentLink;

    public CreatePaymentRequestImpl(final Consumer consumer) {
        // The consumer must be a ConsumerImpl, otherwise the cast throws ClassCastException;
        // engagementId stays null on this path.
        paymentLink = ((ConsumerImpl) consumer).getLink("payment");
    }

    public CreatePaymentRequestImpl(final Visit visit) {
        // visit must be a VisitImpl and is dereferenced here, so a null visit throws
        // NullPointerException before setVisit's own null check runs.
        this.paymentLink = ((VisitImpl) visit).getVisitConsumer().getLink("payment");
        setVisit(visit);
    }

    public RestLink getPaymentLink() {
        return paymentLink;
    }

    @Override
    public String getAddress1() {
        return address1;
    }

    @Override
    public String getAddress2() {
        return address2;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCountryCode() {
        // The country field already holds the code copied by setAddress, not a Country object.
        return country;
    }

    /**
     * A month never set returns 1, since the field defaults to 0; a stored 11 returns 12.
     */
    @Override
    public int getCreditCardMonth() {
        // The month is stored zero-based.
        return creditCardMonth + 1;
    }

    @Override
    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    @Override
    public String getCreditCardSecCode() {
        return creditCardSecCode;
    }

    @Override
    public int getCreditCardYear() {
        return creditCardYear;
    }

    @Override
    public String getCreditCardZip() {
        return creditCardZip;
    }

    @Override
    public String getNameOnCard() {
        return nameOnCard;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public void setAddress(final Address address) {
        this.address1 = address.getAddress1();
        this.address2 = address.getAddress2();
        this.city = address.getCity();
        // address must be non-null; a null state or country leaves any earlier value of that field
        // in place rather than clearing it.
        if (address.getState() != null) {
            this.state = address.getState().getCode();
        }
        if (address.getCountry() != null) {
            this.country = address.getCountry().getCode();
        }
        // Overwrites creditCardZip, so whichever of setAddress and setCreditCardZip runs later
        // decides the zip.
        this.creditCardZip = address.getZipCode();
    }

    /**
     * December passed as 12 is stored, and serialized, as 11; passing 0 stores -1, as no range
     * check is made.
     */
    @Override
    public void setCreditCardMonth(final int creditCardMonth) {
        // The month is stored zero-based.
        this.creditCardMonth = creditCardMonth - 1;
    }

    @Override
    public void setCreditCardNumber(final String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    @Override
    public void setCreditCardSecCode(final String creditCardSecCode) {
        this.creditCardSecCode = creditCardSecCode;
    }

    @Override
    public void setCreditCardYear(final int creditCardYear) {
        this.creditCardYear = creditCardYear;
    }

    @Override
    public void setCreditCardZip(final String creditCardZip) {
        this.creditCardZip = creditCardZip;
    }

    @Override
    public void setNameOnCard(final String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    /**
     * visit must also be an AbsIdEntity; a null visit leaves engagementId unchanged.
     */
    public void setVisit(final Visit visit) {
        if (visit != null) {
            this.engagementId = ((AbsIdEntity) visit).getId().getEncryptedId();
        }
    }

    public static final AbsParcelableEntity.EntityCreator<CreatePaymentRequestImpl> CREATOR =
        new AbsParcelableEntity.EntityCreator<>(
            CreatePaymentRequestImpl.class);
}
