/*
 * Full practice record that adds contact details, address, hours, welcome text, rank, and
 * scheduling and payment flags to the fields and image lookup inherited from PracticeInfoImpl.
 * Every getter here returns its field as read from JSON. Image URLs still come from the inherited
 * getImageUrl, which logs under this subclass's name because the tag is taken from getClass().
 */
package com.taldavo.sdk.internal.entity.practice;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.practice.Practice;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PracticeImpl extends PracticeInfoImpl implements Practice {

  /**
   * Declared again because the inherited PracticeInfoImpl.CREATOR is built for
   * PracticeInfoImpl.class, while this one is built for PracticeImpl.class.
   */
  public static final AbsParcelableEntity.Creator<PracticeImpl> CREATOR = new AbsParcelableEntity.Creator<>(PracticeImpl.class);

  @Expose
  @SerializedName("sourceId")
  private String sourceId;

  @Expose
  @SerializedName("address")
  private AddressImpl address;

  @Expose
  @SerializedName("phone")
  private String phone;

  @Expose
  @SerializedName("fax")
  private String fax;

  @Expose
  @SerializedName("hours")
  private String hours;

  @Expose
  @SerializedName("welcomeMessage")
  private String welcomeMessage;

  @Expose
  @SerializedName("formattedPhone")
  private String formattedPhone;

  /**
   * An int, so a missing rank reads as 0; nothing here sorts by it.
   */
  @Expose
  @SerializedName("rank")
  private int rank;

  @Expose
  @SerializedName("showAvailableNow")
  private boolean showAvailableNow;

  @Expose
  @SerializedName("showScheduling")
  private boolean showScheduling;

  /**
   * The flag and its text arrive as separate keys and are not checked against each other, so the
   * text can be set while the flag is false, or be null while it is true.
   */
  @Expose
  @SerializedName("paymentRequiredForScheduledVisits")
  private boolean paymentRequiredForScheduledVisits;

  @Expose
  @SerializedName("paymentRequiredForScheduledVisitsText")
  private String paymentRequiredForScheduledVisitsText;

  @Override
  public Address getAddress() {
    return address;
  }

  @Override
  public String getFax() {
    return fax;
  }

  @Override
  public String getFormattedPhone() {
    return formattedPhone;
  }

  @Override
  public String getHours() {
    return hours;
  }

  @Override
  public String getPaymentRequiredForScheduledVisitsText() {
    return paymentRequiredForScheduledVisitsText;
  }

  @Override
  public String getPhone() {
    return phone;
  }

  @Override
  public int getRank() {
    return rank;
  }

  @Override
  public String getSourceId() {
    return sourceId;
  }

  @Override
  public String getWelcomeMessage() {
    return welcomeMessage;
  }

  @Override
  public boolean isPaymentRequiredForScheduledVisits() {
    return paymentRequiredForScheduledVisits;
  }

  @Override
  public boolean isShowAvailableNow() {
    return showAvailableNow;
  }

  @Override
  public boolean isShowScheduling() {
    return showScheduling;
  }
}
