/*
 * Holds the display state for the connecting card: the provider name, text resource ids, icon and
 * color resources, and the visibility and enabled flags for the refresh, call-me, cancel and info
 * elements. Instances come only from the nested Builder because the constructor is private, and
 * after build only the three enabled flags can change through setters. Getters expose fields under
 * view-oriented names: refresh maps to the secondary button, call-me to the primary button, cancel
 * to the link button, sub text to the message and no-charge to the info text.
 */
package com.taldavo.sdk.internal.console.view;

import com.taldavo.sdk.R;

import java.util.Objects;

/**
 * Data bean to back a set of card connecting views.
 *
 */
public class ConnectingData {

  private String providerName;
  /**
   * Text resource ids stay 0 unless set through the builder.
   */
  private int primaryText = 0;
  private int subText = 0;
  private int cancelText = 0;
  private int iconResource = R.drawable.aw_ic_camera_connecting;
  private int colorResource = R.color.awsdk_video_visit_connecting_animation;
  private boolean subTextVisible = false;
  private boolean refreshVisible = false;
  private boolean callMeVisible = false;
  private boolean cancelVisible = false;
  private boolean noChargeVisible = false;
  private boolean refreshEnabled = false;
  private boolean callMeEnabled = false;
  /**
   * Cancel is the only control enabled by default, but it stays hidden until withCancelText is
   * called.
   */
  private boolean cancelEnabled = true;

  /**
   * Overall card visibility, which the Builder constructor sets.
   */
  private boolean visible = false;

  private ConnectingData() {
  }

  public boolean isInfoTextVisible() {
    return noChargeVisible;
  }

  public boolean isSecondaryButtonVisible() {
    return refreshVisible;
  }

  public boolean isMessageVisible() {
    return subTextVisible;
  }

  /**
   * Icon and color resources are not compared, so two cards that differ only in them are equal.
   * Keep this field set in step with hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ConnectingData that = (ConnectingData) o;

    if (primaryText != that.primaryText) {
      return false;
    }
    if (subText != that.subText) {
      return false;
    }
    if (cancelText != that.cancelText) {
      return false;
    }
    if (subTextVisible != that.subTextVisible) {
      return false;
    }
    if (refreshVisible != that.refreshVisible) {
      return false;
    }
    if (callMeVisible != that.callMeVisible) {
      return false;
    }
    if (cancelVisible != that.cancelVisible) {
      return false;
    }
    if (noChargeVisible != that.noChargeVisible) {
      return false;
    }
    if (refreshEnabled != that.refreshEnabled) {
      return false;
    }
    if (callMeEnabled != that.callMeEnabled) {
      return false;
    }
    if (cancelEnabled != that.cancelEnabled) {
      return false;
    }
    if (visible != that.visible) {
      return false;
    }

    // Objects.equals treats two null provider names as equal.
    return Objects.equals(providerName, that.providerName);
  }

  public String getProviderName() {
    return providerName;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal instances get the same hash.
    return Objects.hash(providerName, primaryText, subText, cancelText, subTextVisible, refreshVisible, callMeVisible, cancelVisible, noChargeVisible,
        refreshEnabled, callMeEnabled, cancelEnabled, visible);
  }

  public boolean isVisible() {
    return visible;
  }

  public int getLinkButtonTextRes() {
    return cancelText;
  }

  public int getProviderTextRes() {
    return primaryText;
  }

  public int getColorResource() {
    return colorResource;
  }

  @Override public String toString() {
    return "ConnectingData{" + "providerName='" + providerName + '\'' + ", primaryText=" + primaryText + ", subText=" + subText + ", cancelText="
        + cancelText + ", subTextVisible=" + subTextVisible + ", refreshVisible=" + refreshVisible + ", callMeVisible=" + callMeVisible
        + ", cancelVisible=" + cancelVisible + ", noChargeVisible=" + noChargeVisible + ", refreshEnabled=" + refreshEnabled + ", callMeEnabled="
        + callMeEnabled + ", cancelEnabled=" + cancelEnabled + ", visible=" + visible + '}';
  }

  public int getIconResource() {
    return iconResource;
  }

  public int getMessageTextRes() {
    return subText;
  }

  public boolean isPrimaryButtonEnabled() {
    return callMeEnabled;
  }

  public boolean isPrimaryButtonVisible() {
    return callMeVisible;
  }

  public boolean isLinkButtonEnabled() {
    return cancelEnabled;
  }

  public void setCallMeEnabled(boolean callMeEnabled) {
    this.callMeEnabled = callMeEnabled;
  }

  public boolean isLinkButtonVisible() {
    return cancelVisible;
  }

  public void setCancelEnabled(boolean cancelEnabled) {
    this.cancelEnabled = cancelEnabled;
  }

  public boolean isSecondaryButtonEnabled() {
    return refreshEnabled;
  }

  public void setRefreshEnabled(boolean refreshEnabled) {
    this.refreshEnabled = refreshEnabled;
  }

  /**
   * The builder for {@link com.taldavo.sdk.internal.console.view.ConnectingData}.
   *
   */
  public static class Builder {
    /**
     * The builder changes this single instance and build returns it, so with calls made after
     * build still change the returned object.
     */
    ConnectingData connectingData;

    /**
     * Create a new instance of the builder.
     */
    public Builder(boolean visible) {
      connectingData = new ConnectingData();
      connectingData.visible = visible;
    }

    public Builder withRefreshEnabled(boolean enabled) {
      connectingData.refreshEnabled = enabled;
      return this;
    }

    /**
     * Setting cancel text also makes the link button visible, and this is the only place that does
     * so.
     */
    public Builder withCancelText(int cancelText) {
      connectingData.cancelText = cancelText;
      connectingData.cancelVisible = true;
      return this;
    }

    public Builder withPrimaryText(int primaryText) {
      connectingData.primaryText = primaryText;
      return this;
    }

    public Builder withColorResource(int colorResource) {
      connectingData.colorResource = colorResource;
      return this;
    }

    public Builder withIconResource(int iconResource) {
      connectingData.iconResource = iconResource;
      return this;
    }

    /**
     * Setting sub text likewise makes the message visible, and nothing else does.
     */
    public Builder withSubText(int subText) {
      connectingData.subText = subText;
      connectingData.subTextVisible = true;
      return this;
    }

    public Builder withProviderName(String providerName) {
      connectingData.providerName = providerName;
      return this;
    }

    /**
     * Returns the same instance on every call, not a copy.
     */
    public ConnectingData build() {
      return connectingData;
    }

    public Builder withCallMeVisible(boolean callMeVisible) {
      connectingData.callMeVisible = callMeVisible;
      return this;
    }

    public Builder withNoChargeVisible(boolean noChargeVisible) {
      connectingData.noChargeVisible = noChargeVisible;
      return this;
    }

    public Builder withRefreshVisible(boolean refreshVisible) {
      connectingData.refreshVisible = refreshVisible;
      return this;
    }

    public Builder withCallMeEnabled(boolean callMeEnabled) {
      connectingData.callMeEnabled = callMeEnabled;
      return this;
    }

  }
}
