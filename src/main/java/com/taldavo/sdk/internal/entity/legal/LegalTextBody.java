/*
 * Holds a single legal text string read from the JSON key legalText and returns it as the only
 * hashable value, so two instances with the same text give equal arrays.
 */
package com.taldavo.sdk.internal.entity.legal;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LegalTextBody extends AbsHashableEntity {

  public static final AbsParcelableEntity.Creator<LegalTextBody> CREATOR = new AbsParcelableEntity.Creator<>(LegalTextBody.class);

  @Expose
  @SerializedName("legalText")
  private String legalText;

  @Override
  protected Object[] getHashable() {
    return new Object[] {
        legalText
    };
  }

  public String getLegalText() {
    return legalText;
  }
}
