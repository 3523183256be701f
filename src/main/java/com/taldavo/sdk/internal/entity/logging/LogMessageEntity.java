/*
 * Builds one log record from a level string, a message and an ordered list of parameter entries,
 * filled in through setters and addParam.
 */
package com.taldavo.sdk.internal.entity.logging;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LogMessageEntity extends AbsSDKEntity {

  public static final AbsParcelableEntity.Creator<LogMessageEntity> CREATOR = new AbsParcelableEntity.Creator<>(LogMessageEntity.class);

  /**
   * Defaults to INFO when setLevel is never called; setLevel stores any string, including null.
   */
  @Expose
  @SerializedName("level")
  private String level = "INFO";

  @Expose
  @SerializedName("message")
  private String message;

  /**
   * Starts as an empty list so addParam works without a null check; entries keep insertion order
   * and duplicates are kept.
   */
  @Expose
  @SerializedName("params")
  private List<LogMessageParamEntity> params = new ArrayList<>();

  public void setLevel(String level) {
    this.level = level;
  }

  public void addParam(LogMessageParamEntity param) {
    this.params.add(param);
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
