/*
 * Summarises a provider as it appears in search results, on top of the account data inherited from
 * AccountImpl: gender, source id, practice, specialty, rating, visibility, waiting room count and
 * an image flag. Gson fills the fields from the JSON keys named in the annotations. getImageUrl
 * combines state, building an image address from the inherited logo link only when the hasImage
 * flag is set.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.entity.practice.PracticeInfo;
import com.taldavo.sdk.entity.provider.ProviderInfo;
import com.taldavo.sdk.entity.provider.ProviderType;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AccountImpl;
import com.taldavo.sdk.internal.entity.practice.PracticeInfoImpl;
import com.taldavo.sdk.internal.util.AppLogger;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderInfoImpl extends AccountImpl implements ProviderInfo {

    public static final AbsParcelableEntity.Creator<ProviderInfoImpl> CREATOR = new AbsParcelableEntity.Creator<>(ProviderInfoImpl.class);

    @Expose
    @SerializedName("genderEnum")
    private String gender;

    @Expose
    @SerializedName("sourceId")
    private String sourceId;

    @Expose
    @SerializedName("localizedGenderDisplayName")
    private String localizedGenderName;

    @Expose
    @SerializedName("practice")
    private PracticeInfoImpl practice;

    @Expose
    @SerializedName("specialty")
    private ProviderTypeImpl specialty;

    /**
     * Boxed Integer, so it stays null when the key is absent instead of defaulting to zero.
     */
    @Expose
    @SerializedName("waitingRoomCount")
    private Integer waitingRoomCount;

    @Expose
    @SerializedName("hasImage")
    private boolean hasImage;

    @Expose
    @SerializedName("rating")
    private int rating;

    @Expose
    @SerializedName("visibility")
    private String visibility;

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public String getImageUrl(String size) {
        // Callers are expected to check hasImage() first; when the flag is false this logs at
        // debug level and returns null.
        if (!hasImage()) {
            AppLogger.debug(ProviderInfo.LOG_TAG, "Provider has no image. Consider using hasImage() method to check before this call.");
            return null;
        }
        // The size is appended with '&', so the logo link URL must already carry a query string;
        // for size "large" the result is the link URL followed by "&size=large".
        return getLink("logo").getUrl() + "&size=" + size;
    }

    @Override
    public String getLocalizedGenderName() {
        return localizedGenderName;
    }

    @Override
    public PracticeInfo getPracticeInfo() {
        return practice;
    }

    @Override
    public int getRating() {
        return rating;
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    @Override
    public ProviderType getSpecialty() {
        return specialty;
    }

    @Override
    public String getVisibility() {
        return visibility;
    }

    @Override
    public Integer getWaitingRoomCount() {
        return waitingRoomCount;
    }

    @Override
    public boolean hasImage() {
        return hasImage;
    }
}
