/*
 * Links one procedure term to a visit, together with its priority, modifier text and billable
 * flag, all read from JSON. Code, description and name are passed through from the wrapped term,
 * and getHashable hands all four stored fields to the base class.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.VisitProcedure;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.health.TermImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A procedure linked with a visit.
 */
public class VisitProcedureImpl extends AbsHashableEntity implements VisitProcedure {

    /**
     * This public static field must be named exactly CREATOR so Android can rebuild parcelled
     * instances of this class.
     */
    public static final AbsParcelableEntity.EntityCreator<VisitProcedureImpl> CREATOR = new AbsParcelableEntity.EntityCreator<>(VisitProcedureImpl.class);

    @Expose
    @SerializedName("procedure")
    private TermImpl procedure;

    @Expose
    @SerializedName("priority")
    private int priority;

    @Expose
    @SerializedName("modifiers")
    private String modifiers;

    @Expose
    @SerializedName("billable")
    private boolean billable;

    /**
     * Reads through the wrapped term, as getDescription and getName also do, so all three throw
     * NullPointerException if the JSON had no "procedure".
     */
    @Override
    public String getCode() {
        return procedure.getCode();
    }

    @Override
    public String getDescription() {
        return procedure.getDescription();
    }

    /**
     * Returns every stored field in a fixed order (procedure, billable, priority, modifiers) for
     * the base class to build on.
     */
    @Override
    protected Object[] getHashable() {
        return new Object[]{procedure, billable, priority, modifiers};
    }

    @Override
    public String getModifiers() {
        return modifiers;
    }

    @Override
    public String getName() {
        return procedure.getName();
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isBillable() {
        return billable;
    }

}
