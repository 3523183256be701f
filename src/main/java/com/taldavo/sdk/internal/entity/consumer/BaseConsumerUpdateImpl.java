/*
 * Shared base for consumer update payloads. It holds name, gender, birth date, brandings and user
 * and source IDs for Gson, plus the consumer being edited and its set of locked field paths.
 * Subclasses supply getFieldPaths. isEditable combines that map with the consumer type and the
 * locked set to decide whether a field may change. The two-argument constructor seeds names and
 * brandings from an existing consumer.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.consumer.BaseConsumerUpdate;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseConsumerUpdateImpl extends AbsSDKEntity implements BaseConsumerUpdate {

    protected Consumer consumer;
    /**
     * Holds paths such as "details.firstName", matched against the values of the subclass's
     * field-path map.
     */
    Set<String> lockedFields;

    @Expose
    @SerializedName("firstName")
    private String firstName;
    /**
     * Holds the full middle name, although it is sent under the "middleInitial" key.
     */
    @Expose
    @SerializedName("middleInitial")
    private String middleName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * The text form is what serializes; setDob keeps it in step with the transient dob.
     */
    @Expose
    @SerializedName("dob")
    private String dobText;
    @Expose
    @SerializedName("brandings")
    private ArrayList<String> brandings;
    @Expose
    @SerializedName("sdkUserId")
    private String sdkUserId;
    @Expose
    @SerializedName("sourceId")
    private String sourceId;

    private transient SDKLocalDate dob;

    BaseConsumerUpdateImpl() {
    }

    @Override
    public void addBranding(String branding) {
        // The list is created on first add, so a payload with no brandings can leave it null.
        this.brandings = this.brandings == null ? new ArrayList<String>() : this.brandings;
        this.brandings.add(branding);
    }

    @Override
    public void addBrandings(List<String> brandings) {
        this.brandings = this.brandings == null ? new ArrayList<String>() : this.brandings;
        // Expects a non-null list, since addAll is called on it directly.
        this.brandings.addAll(brandings);
    }

    /**
     * Returns the internal list itself, so changes made through it alter the payload.
     */
    @Override
    public List getBrandings() {
        return brandings;
    }

    public Consumer getConsumer() {
        return consumer;
    }

    @Override
    public SDKLocalDate getDob() {
        return dob;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getMiddleInitial() {
        // Derived from the stored middle name: "Anne" gives "A", while null or "" gives null.
        return middleName != null && middleName.length() > 0 ? middleName.substring(0, 1) : null;
    }

    @Override
    public String getMiddleName() {
        return middleName;
    }

    public String getSdkUserId() {
        return sdkUserId;
    }

    public String getSourceId() {
        return sourceId;
    }

    @Override
    public boolean isEditable(String field) {
        // For any consumer type other than "HP", every field is editable. The consumer must be
        // non-null here.
        if (!"HP".equals(consumer.getConsumerType())) {
            return true;
        }

        final String fieldPath = resolveFieldPath(field);
        // A field with no mapped path is always editable. For a mapped one such as "email", it is
        // locked when "details.emailAddress" is in the locked set, which must then be non-null.
        return fieldPath == null || !lockedFields.contains(fieldPath);
    }

    @Override
    public void setBrandings(List<String> brandings) {
        // Copies the list so later changes to the caller's list do not reach the payload.
        this.brandings = brandings != null ? new ArrayList<>(brandings) : null;
    }

    @Override
    public void setDob(SDKLocalDate dob) {
        this.dob = dob;
        this.dobText = dob != null ? dob.toString() : null;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void setMiddleInitial(String middleInitial) {
        // Stores the value as the whole middle name, so setMiddleInitial("J") makes both getters
        // return "J".
        setMiddleName(middleInitial);
    }

    @Override
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    @Override
    public void setSdkUserId(String sdkUserId) {
        this.sdkUserId = sdkUserId;
    }

    @Override
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    protected abstract Map<String, String> getFieldPaths();

    protected String resolveFieldPath(String field) {
        return getFieldPaths().get(field);
    }

    /**
     * Copies the name and brandings of the given consumer, if any.
     */
    BaseConsumerUpdateImpl(Consumer consumer, Set<String> lockedFields) {
        this.consumer = consumer;
        if (consumer != null) {
            this.firstName = consumer.getFirstName();
            this.middleName = consumer.getMiddleName();
            this.lastName = consumer.getLastName();
            // Copied so the update's list is separate from the consumer's.
            this.brandings = consumer.getBrandings() != null ? new ArrayList<>(consumer.getBrandings()) : null;
        }

        // Kept as given, possibly null; isEditable reads it only for "HP" consumers.
        this.lockedFields = lockedFields;
    }
}
