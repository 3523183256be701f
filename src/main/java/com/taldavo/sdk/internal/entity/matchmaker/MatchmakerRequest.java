/*
 * Request payload naming a specialty id, a practice id and a set of ProviderType values; each
 * field has a plain setter and getter and maps to the JSON key of the same name.
 */
package com.taldavo.sdk.internal.entity.matchmaker;

import com.taldavo.sdk.entity.provider.ProviderType;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class MatchmakerRequest extends AbsSDKEntity {

  public final static AbsParcelableEntity.Creator<MatchmakerRequest> CREATOR = new AbsParcelableEntity.Creator<>(MatchmakerRequest.class);

  @Expose
  @SerializedName("specialtyId")
  private String specialtyId;

  @Expose
  @SerializedName("practiceId")
  private String practiceId;

  /**
   * Null until setProviderTypes runs; the set is stored by reference, so later changes by the
   * caller are visible here and in any serialization done afterwards.
   */
  @Expose
  @SerializedName("providerTypes")
  private Set<ProviderType> providerTypes;

  public void setPracticeId(String practiceId) {
    this.practiceId = practiceId;
  }

  public void setSpecialtyId(String specialtyId) {
    this.specialtyId = specialtyId;
  }

  public String getPracticeId() {
    return practiceId;
  }

  public String getSpecialtyId() {
    return specialtyId;
  }

  public void setProviderTypes(Set<ProviderType> providerTypes) {
    this.providerTypes = providerTypes;
  }

  public Set<ProviderType> getProviderTypes() {
    return providerTypes;
  }
}
