/*
 * Holds the contact, address, residence, credential, locale and time-zone fields of a consumer
 * create-or-update payload, on top of the name and branding fields in BaseConsumerUpdateImpl.
 * Address, State and Country objects are kept in transient fields, which Gson skips, so they serve
 * only the getters. Their setters flatten them into the annotated string-code fields that do get
 * serialized. Both argument-taking constructors go through the base constructor, which may copy
 * name and brandings from an existing consumer, and then store the SDK client key. A static table
 * maps field names to locked-field paths, which the base class's isEditable looks up through
 * getFieldPaths.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.consumer.AbsConsumerUpdate;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public abstract class AbsConsumerUpdateImpl extends BaseConsumerUpdateImpl implements AbsConsumerUpdate {
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phoneNumber")
    private String phone;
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
    @SerializedName("addressState")
    private String addressStateCode;
    @Expose
    @SerializedName("addressCountry")
    private String addressCountryCode;
    @Expose
    @SerializedName("patientMrnId")
    private String patientMrnId;
    /**
     * The JSON key is "sdkUserAuthKey", not the field name.
     */
    @Expose
    @SerializedName("sdkUserAuthKey")
    private String consumerAuthKey;
    @Expose
    @SerializedName("zipCode")
    private String zipCode;
    /**
     * Filled only by setLegalResidence, from the State's code, and sent under
     * "currentLocationState".
     */
    @Expose
    @SerializedName("currentLocationState")
    private String legalResidenceStateCode;
    @Expose
    @SerializedName("currentLocationCountry")
    private String legalResidenceCountryCode;
    @Expose
    @SerializedName("password")
    private String password;
    /**
     * Kept as a zone ID string so it serializes as text; getTimeZone rebuilds the TimeZone from
     * it.
     */
    @Expose
    @SerializedName("timeZone")
    private String timeZone;
    @Expose
    @SerializedName("preferredLocale")
    private Locale preferredLocale;
    @Expose
    @SerializedName("sdkApiKey")
    private String sdkApiKey;

    /**
     * These objects back the getters only; the JSON carries the flattened codes set alongside
     * them.
     */
    private transient Address address;
    private transient State legalResidence;
    private transient Country legalResidenceCountry;

    /**
     * Leaves sdkApiKey, consumer and lockedFields all null because no base constructor with
     * arguments runs.
     */
    public AbsConsumerUpdateImpl() {
    }

    @Override
    public Address getAddress() {
        return address;
    }

    @Override
    public String getConsumerAuthKey() {
        return consumerAuthKey;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public State getLegalResidence() {
        return legalResidence;
    }

    @Override
    public Country getLegalResidenceCountry() {
        return legalResidenceCountry;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getPatientMrnId() {
        return patientMrnId;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    @Override
    public TimeZone getTimeZone() {
        // A null ID gives null; an ID TimeZone does not recognise comes back as GMT, so for
        // example "America/Chicago" round-trips but a misspelled ID does not.
        return timeZone != null ? TimeZone.getTimeZone(timeZone) : null;
    }

    @Override
    public void setAddress(Address address) {
        // Expects a non-null address. State and country codes are overwritten only when present,
        // so an address with no state keeps any state code set earlier, while the line, city and
        // zip fields are always replaced, even with null.
        this.address = address;
        this.address1 = address.getAddress1();
        this.address2 = address.getAddress2();
        this.city = address.getCity();
        if (address.getState() != null) {
            this.addressStateCode = address.getState().getCode();
        }

        if (address.getCountry() != null) {
            this.addressCountryCode = address.getCountry().getCode();
        }
        this.zipCode = address.getZipCode();
    }

    @Override
    public void setConsumerAuthKey(String consumerAuthKey) {
        this.consumerAuthKey = consumerAuthKey;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setLegalResidence(State legalResidence) {
        // A null argument clears the State object but leaves the previously stored state code,
        // which is what gets serialized.
        this.legalResidence = legalResidence;
        if (legalResidence != null) {
            this.legalResidenceStateCode = legalResidence.getCode();
        }
    }

    @Override
    public void setLegalResidenceCountry(Country legalResidenceCountry) {
        this.legalResidenceCountry = legalResidenceCountry;
        // Expects a non-null country, because its code is read without a null check.
        this.legalResidenceCountryCode = legalResidenceCountry.getCode();
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void setPatientMrnId(String patientMrnId) {
        this.patientMrnId = patientMrnId;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void setPreferredLocale(Locale preferredLocale) {
        this.preferredLocale = preferredLocale;
    }

    @Override
    public void setTimeZone(TimeZone timeZone) {
        // Stores only the zone ID, and reads it from a non-null argument.
        this.timeZone = timeZone.getID();
    }

    /**
     * Constructor used when creating a new consumer.
     *
     * @param sdk the SDK instance
     */
    public AbsConsumerUpdateImpl(AWSDKImpl sdk) {
        // Passing a null consumer makes the base constructor skip copying name and brandings.
        this(null, null, sdk);
    }

    /**
     * Constructor used when updating/re-saving an existing consumer instance.
     *
     * @param consumer     consumer to be resaved.
     * @param lockedFields fields that are to be treated as &quot;locked&quot;. May be null.
     * @param sdk          the SDK instance
     */
    public AbsConsumerUpdateImpl(Consumer consumer, Set<String> lockedFields, AWSDKImpl sdk) {
        super(consumer, lockedFields);
        // The SDK's client key travels with every payload as "sdkApiKey".
        this.sdkApiKey = sdk.getClientKey();
    }

    // Maps editable field names to the paths used in the locked-field set.
    private static final Map<String, String> FIELD_PATHS;

    static {
        // Keys are the names callers pass to isEditable. A name absent here, such as "password",
        // resolves to null and counts as editable. For example, "zipCode" maps to
        // "details.primaryAddress.zipCode", which is locked only if that path is in the locked
        // set.
        final Map<String, String> tempMap = new HashMap<>();
        tempMap.put("email", "details.emailAddress");
        tempMap.put("phone", "details.phoneNumber");
        tempMap.put("middleInitial", "details.middleInitial");
        tempMap.put("middleName", "details.middleName");
        tempMap.put("firstName", "details.firstName");
        tempMap.put("lastName", "details.lastName");
        tempMap.put("gender", "details.gender");
        tempMap.put("dob", "details.birthDate");
        tempMap.put("address1", "details.primaryAddress.address1");
        tempMap.put("address2", "details.primaryAddress.address2");
        tempMap.put("city", "details.primaryAddress.city");
        tempMap.put("state", "details.primaryAddress.state");
        tempMap.put("zipCode", "details.primaryAddress.zipCode");
        // Wrapped as unmodifiable because the one static map is shared by every instance through
        // getFieldPaths.
        FIELD_PATHS = Collections.unmodifiableMap(tempMap);
    }

    @Override
    protected Map<String, String> getFieldPaths() {
        return FIELD_PATHS;
    }
}
