/*
 * Reports the state of a matchmaking attempt: a matchmaking flag, a status string and the matched
 * provider, all read from JSON.
 */
package com.taldavo.sdk.internal.entity.matchmaker;

import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchmakingStatus extends AbsHashableEntity {

  public static final AbsParcelableEntity.Creator<MatchmakingStatus> CREATOR = new AbsParcelableEntity.Creator<>(MatchmakingStatus.class);

  @Expose
  @SerializedName("matchmaking")
  private boolean matchmaking;

  @Expose
  @SerializedName("status")
  private String status;

  @Expose
  @SerializedName("provider")
  private ProviderImpl provider;

  public boolean isMatchmaking() {
    return matchmaking;
  }

  /**
   * Only status and provider are returned, so two instances that differ only in the matchmaking
   * flag give equal arrays.
   */
  @Override
  protected Object[] getHashable() {
    return new Object[] {
        status,
        provider
    };
  }

  /**
   * Gson builds this field as ProviderImpl, its declared type; callers see it only as Provider,
   * and get null when the JSON has no provider key.
   */
  public Provider getProvider() {
    return provider;
  }

  public String getStatus() {
    return status;
  }
}
