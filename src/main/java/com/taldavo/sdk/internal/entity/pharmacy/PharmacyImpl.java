/*
 * Pharmacy record read from JSON with contact details, address, coordinates, distance and type,
 * each returned by a plain getter. Two getters add logic: getId prefers an identifier parsed from
 * the idJson key over the base class id, and isActive derives activity from whether a delete date
 * was sent.
 */
package com.taldavo.sdk.internal.entity.pharmacy;

import android.text.TextUtils;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.pharmacy.Pharmacy;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.Id;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyImpl extends AbsIdEntity implements Pharmacy {

  public static final AbsParcelableEntity.Creator<PharmacyImpl> CREATOR = new AbsParcelableEntity.Creator<>(PharmacyImpl.class);

  /**
   * Deserialized from the idJson key; when present it overrides the base id in getId.
   */
  @Expose
  @SerializedName("idJson")
  private Id pharmacyIdentifier;

  @Expose
  @SerializedName("deleteDate")
  private String deleteDate;

  /**
   * A double, while latitude and longitude are floats; absent numeric keys leave all three at 0.
   */
  @Expose
  @SerializedName("distance")
  private double distance;

  @Expose
  @SerializedName("address")
  private AddressImpl address;

  @Expose
  @SerializedName("phone")
  private String phone;

  @Expose
  @SerializedName("formattedPhone")
  private String formattedPhone;

  @Expose
  @SerializedName("fax")
  private String fax;

  @Expose
  @SerializedName("longitude")
  private float longitude;

  @Expose
  @SerializedName("latitude")
  private float latitude;

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("email")
  private String email;

  @Expose
  @SerializedName("type")
  private String type;

  @Override
  public Address getAddress() {
    return this.address;
  }

  @Override
  public double getDistance() {
    return this.distance;
  }

  @Override
  public String getEmail() {
    return this.email;
  }

  @Override
  public String getFax() {
    return this.fax;
  }

  @Override
  public String getFormattedPhone() {
    return this.formattedPhone;
  }

  /**
   * Falls back to super.getId() only when idJson was missing or null, so a pharmacy whose JSON
   * lacks idJson still reports the base class id.
   */
  @Override
  public Id getId() {
    return this.pharmacyIdentifier == null ? super.getId() : this.pharmacyIdentifier;
  }

  @Override
  public float getLatitude() {
    return this.latitude;
  }

  @Override
  public float getLongitude() {
    return this.longitude;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public String getPhone() {
    return this.phone;
  }

  @Override
  public String getType() {
    return this.type;
  }

  /**
   * TextUtils.isEmpty is true for null and for the empty string, so a pharmacy with no deleteDate,
   * or with deleteDate "", is active, and any non-empty date marks it inactive.
   */
  @Override
  public boolean isActive() {
    return TextUtils.isEmpty(this.deleteDate);
  }
}
