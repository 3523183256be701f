package com.taldavo.sdk.internal.entity.billing;

import com.taldavo.sdk.entity.billing.CreditCardType;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a credit card type accepted by the backend.
 */
public class CreditCardTypeImpl extends AbsSDKEntity implements CreditCardType {

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("regex")
    String regex;

    /**
     * Supports the ability to compare against other credit card type objects.
     *
     * @param other Object to compare against.
     * @return a boolean indicating whether is object is equal to other. This implementation verifies that other
     * is a {@link CreditCardType} and that the {@code type} fields are the same.
     */
    @Override
    public boolean equals(final Object other) {
        // Equal to any CreditCardType, not only this class, whose type matches. The name, regex
        // and cvvLength are ignored.
        return other != null && other instanceof CreditCardType && ((CreditCardType) other).getType().equals(getType());
    }

    @Override
    public int getCvvLength() {
        return cvvLength;
    }

    /**
     * Declared after its getter but still exposed and filled by Gson like the other fields.
     */
    @Expose
    @SerializedName("cvvLength")
    int cvvLength;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getRegex() {
        return regex;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes only the type to stay consistent with equals. Throws NullPointerException while
        // type is null.
        return type.hashCode();
    }

    public static final AbsParcelableEntity.EntityCreator<CreditCardTypeImpl> CREATOR =
        new AbsParcelableEntity.EntityCreator<>(
            CreditCardTypeImpl.class);
}
