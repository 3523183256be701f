package com.taldavo.sdk.internal.entity.enrollment;

import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.enrollment.DependentEnrollment;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.consumer.DependentUpdateImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implementation of a {@link com.taldavo.sdk.entity.enrollment.DependentEnrollment}.
 *
 */
public class DependentEnrollmentImpl extends DependentUpdateImpl implements DependentEnrollment {
    /**
     * Parcelable CREATOR for the {@link com.taldavo.sdk.entity.enrollment.DependentEnrollment} object.
     */
    public static final AbsParcelableEntity.Creator<DependentEnrollmentImpl> CREATOR = new AbsParcelableEntity.Creator<>(DependentEnrollmentImpl.class);

    /**
     * Parent of the dependent.
     */
    @Expose
    @SerializedName("parent")
    private Consumer parent;


    /**
     * A no-argument constructor, which leaves the parent null.
     */
    public DependentEnrollmentImpl() {}

    /**
     * Creates a new {@link com.taldavo.sdk.entity.enrollment.DependentEnrollment} instance with the given arguments.
     *
     * @param parent parent of the dependent.
     */
    public DependentEnrollmentImpl(final Consumer parent) {
        // This goes through the public setter, so a subclass override of setParent also runs
        // during construction.
        setParent(parent);
    }

    public void setParent(final Consumer parent) {
        this.parent = parent;
    }

    @Override
    public Consumer getParent() {
        return parent;
    }

}
