/*
 * Summary of a practice read from JSON: name, type, subtitle, specialty name and color, visit
 * modalities, subcategory ids and display flags. Most getters return fields as read. Image support
 * mixes two sources: hasLogo and hasSmallLogo use JSON flags, while hasCardOverlay asks getLink
 * for a cardOverlay link. getImageUrl maps an image type name to a link key using those checks,
 * logs a debug message when the type is unknown or unavailable, then validates and follows the
 * link.
 */
package com.taldavo.sdk.internal.entity.practice;

import android.text.TextUtils;

import com.taldavo.sdk.entity.VisitModality;
import com.taldavo.sdk.entity.practice.PracticeInfo;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.VisitModalityImpl;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.Validator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

public class PracticeInfoImpl extends AbsIdEntity implements PracticeInfo {

  public static final AbsParcelableEntity.Creator<PracticeInfoImpl> CREATOR = new AbsParcelableEntity.Creator<>(PracticeInfoImpl.class);

  @Expose
  @SerializedName("practiceType")
  private String practiceType;

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("subtitle")
  private String subtitle;

  @Expose
  @SerializedName("hasLogo")
  private boolean logoAvailable;

  @Expose
  @SerializedName("hasSmallLogo")
  private boolean smallLogoAvailable;

  @Expose
  @SerializedName("speciality")
  private String speciality;

  @Expose
  @SerializedName("specialityColor")
  private String specialityColor;

  @Expose
  @SerializedName("availableModalities")
  private Set<VisitModalityImpl> availableModalities;

  @Expose
  @SerializedName("hideCancelAppointmentLink")
  private boolean hideCancelAppointmentLink;

  @SerializedName("hideProviderVisitCostEstimate")
  private boolean hideProviderVisitCostEstimate;

  @Expose
  @SerializedName("subCategoryIds")
  private List<Id> subCategoryIds;

  /**
   * An instance field, not a static one; getClass() gives the runtime class, so a PracticeImpl
   * logs under its own name.
   */
  private final String LOG_TAG = getClass().getName();

  public List<Id> getSubCategoryIds() {
    return this.subCategoryIds;
  }

  @Override
  public String getImageUrl(String imageType) {
    // Stays null unless the type is recognized and the matching availability check passes.
    String linkKey = null;
    String errorMsg = String.format("This practice does not have an image of type:" + imageType);

    // imageType must not be null, because a switch on a null String throws NullPointerException.
    // For example, "LOGO_SMALL" with hasSmallLogo false leaves linkKey null and errorMsg set to
    // "This practice does not have an image of type:LOGO_SMALL".
    switch (imageType) {
      case "CARD_OVERLAY":
        if (hasCardOverlay()) {
          linkKey = "cardOverlay";
          errorMsg = null;
        }
        break;
      case "LOGO_LARGE":
        if (hasLogo()) {
          linkKey = "logo";
          errorMsg = null;
        }
        break;
      case "LOGO_SMALL":
        if (hasSmallLogo()) {
          linkKey = "smallLogo";
          errorMsg = null;
        }
        break;
      default:
        errorMsg = String.format("The type of image:`" + imageType + "` is not recognized", imageType);
        break;

    }

    // errorMsg is null only on the success paths, so any unknown or unavailable type is logged at
    // debug level before validation.
    if (!TextUtils.isEmpty(errorMsg)){
      AppLogger.debug(LOG_TAG, errorMsg);
    }

    // Runs before getLink, so the link key, which is null in the failure cases, is checked first;
    // the URL comes from the link object that getLink returns.
    Validator.validate(new Validator.LinkCheck(this, linkKey));
    return getLink(linkKey).getUrl();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPracticeType() {
    return practiceType;
  }

  @Override
  public String getSpecialityColor() {
    return specialityColor;
  }

  @Override
  public String getSpecialityName() {
    return speciality;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  /**
   * The raw-Set cast hands back the same set object, not a copy, and is unchecked.
   */
  @Override
  public Set<VisitModality> getVisitModalities() {
    return (Set<VisitModality>) (Set) availableModalities;
  }

  @Override
  public boolean hasCardOverlay() {
    return getLink("cardOverlay") != null;
  }

  @Override
  public boolean hasLogo() {
    return logoAvailable;
  }

  @Override
  public boolean hasSmallLogo() {
    return smallLogoAvailable;
  }

  @Override
  public boolean isHideCancelAppointmentLink() {
    return hideCancelAppointmentLink;
  }

  @Override
  public boolean isHideProviderVisitCostEstimate() {
    return hideProviderVisitCostEstimate;
  }
}
