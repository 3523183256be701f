/*
 * Wraps a diagnosis term together with its priority, both read from JSON; the code, description
 * and name are taken from the term, and equality hashing uses the term and the priority.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.VisitDiagnosis;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.health.TermImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitDiagnosisImpl extends AbsHashableEntity implements VisitDiagnosis {

    public static final AbsParcelableEntity.Creator<VisitDiagnosisImpl> CREATOR = new AbsParcelableEntity.Creator<>(VisitDiagnosisImpl.class);
    
    @Expose
    @SerializedName("priority")
	private int priority;

    @Expose
    @SerializedName("diagnosis")
	private TermImpl diagnosis;
	
	public VisitDiagnosisImpl() {
        super();
	}

	/**
	 * Delegates to the term, so this throws NullPointerException if the JSON held no diagnosis;
	 * getDescription and getName behave the same way.
	 */
	@Override
	public String getCode() {
        return diagnosis.getCode();
	}

	@Override
	public String getDescription() {
        return diagnosis.getDescription();
	}

	/**
	 * Supplies the term and then the priority as this entity's hashable values.
	 */
	@Override
	protected Object[] getHashable() {
		return new Object[] {diagnosis, priority };
	}

	@Override
	public String getName() {
        return diagnosis.getName();
	}

	@Override
	public int getPriority() {
        return priority;
	}

}
