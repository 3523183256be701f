/*
 * Flags for an on-demand specialty read from JSON: whether the vitals, conditions, medications and
 * allergies intake steps are enabled and whether providers are available. Each getter returns its
 * field as read.
 */
package com.taldavo.sdk.internal.entity.practice;

import com.taldavo.sdk.entity.practice.OnDemandSpecialty;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnDemandSpecialtyImpl extends AbsIdEntity implements OnDemandSpecialty {

  public static final AbsParcelableEntity.Creator<OnDemandSpecialtyImpl> CREATOR = new AbsParcelableEntity.Creator<>(OnDemandSpecialtyImpl.class);

  /**
   * Primitive booleans, so a key missing from the JSON leaves the flag false rather than null, and
   * callers cannot tell an absent key from false.
   */
  @Expose
  @SerializedName("intakeVitalsEnabled")
  private boolean intakeVitalsEnabled;

  @Expose
  @SerializedName("intakeConditionEnabled")
  private boolean intakeConditionEnabled;

  @Expose
  @SerializedName("intakeMedicationsEnabled")
  private boolean intakeMedicationsEnabled;

  @Expose
  @SerializedName("intakeAllergiesEnabled")
  private boolean intakeAllergiesEnabled;

  /**
   * Reports availability as delivered in the payload; nothing here refreshes it after
   * deserialization.
   */
  @Expose
  @SerializedName("providersAvailable")
  private boolean providersAvailable;

  @Override
  public boolean areProvidersAvailable() {
    return providersAvailable;
  }

  @Override
  public boolean isIntakeAllergiesEnabled() {
    return intakeAllergiesEnabled;
  }

  @Override
  public boolean isIntakeConditionEnabled() {
    return intakeConditionEnabled;
  }

  @Override
  public boolean isIntakeMedicationsEnabled() {
    return intakeMedicationsEnabled;
  }

  @Override
  public boolean isIntakeVitalsEnabled() {
    return intakeVitalsEnabled;
  }
}
