/*
 * One parameter attached to a log record, pairing an encryptedId string with a type string; both
 * are set through setters and have no getters, so only reflection-based tools such as Gson read
 * them.
 */
package com.taldavo.sdk.internal.entity.logging;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogMessageParamEntity extends AbsSDKEntity {

  public static final AbsParcelableEntity.Creator<LogMessageParamEntity> CREATOR = new AbsParcelableEntity.Creator<>(LogMessageParamEntity.class);

  @Expose
  @SerializedName("encryptedId")
  private String encryptedId;

  @Expose
  @SerializedName("type")
  private String type;

  public void setEncryptedId(String encryptedId) {
    this.encryptedId = encryptedId;
  }

  public void setType(String type) {
    this.type = type;
  }
}
