/*
 * Describes one legal document entry with a title, an entity type and a required flag read from
 * JSON, plus a local accepted flag that the caller sets and reads back.
 */
package com.taldavo.sdk.internal.entity.legal;

import com.taldavo.sdk.entity.legal.LegalText;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LegalTextImpl extends AbsIdEntity implements LegalText {

  public static final AbsParcelableEntity.Creator<LegalTextImpl> CREATOR = new AbsParcelableEntity.Creator<>(LegalTextImpl.class);

  @Expose
  @SerializedName("entityType")
  String entityType;

  @Expose
  @SerializedName("title")
  private String title;

  @Expose
  @SerializedName("required")
  private boolean required;

  private boolean accepted;

  public boolean isAccepted() {
    return accepted;
  }

  @Override
  public String getEntityType() {
    return entityType;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public boolean isRequired() {
    return required;
  }

  @Override
  public void setAccepted(boolean accepted) {
    this.accepted = accepted;
  }
}
