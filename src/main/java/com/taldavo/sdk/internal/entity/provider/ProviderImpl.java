/*
 * Extends the provider summary in ProviderInfoImpl with a provider's detail profile: rating count,
 * experience, appointment length, deferred billing, education and training, licences, spoken
 * languages, a greeting and legal text. Gson fills these fields and the inherited ones from the
 * same JSON object, since it reads superclass fields as well. Most getters hand back the stored
 * value or list unchanged; getGraduatingYear and getSpokenLanguages are the two that convert what
 * was read.
 */
package com.taldavo.sdk.internal.entity.provider;

import android.text.TextUtils;

import com.taldavo.sdk.entity.Language;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.legal.LegalText;
import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.LanguageImpl;
import com.taldavo.sdk.internal.entity.legal.LegalTextImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderImpl extends ProviderInfoImpl implements Provider {

    public static final AbsParcelableEntity.Creator<ProviderImpl> CREATOR = new AbsParcelableEntity.Creator<>(ProviderImpl.class);

    @Expose
    @SerializedName("isPCP")
    private boolean pcp;

    @Expose
    @SerializedName("totalRatings")
    private int totalRatings;

    @Expose
    @SerializedName("yearsExperience")
    private int yearsExperience;

    @Expose
    @SerializedName("appointmentDuration")
    private int appointmentDuration;

    @Expose
    @SerializedName("deferredBillingEnabled")
    private boolean deferredBillingEnabled;

    @Expose
    @SerializedName("deferredBillingText")
    private String deferredBillingText;

    @Expose
    @SerializedName("vidyoEntityId")
    private String vidyoEntityId;

    @Expose
    @SerializedName("legalText")
    private LegalTextImpl legalText;

    @Expose
    @SerializedName("textGreeting")
    private String textGreeting;

    @Expose
    @SerializedName("boardCertificates")
    private List<String> boardCertificates;

    @Expose
    @SerializedName("schoolName")
    private String schoolName;

    /**
     * Kept as the raw string from JSON and parsed only in getGraduatingYear.
     */
    @Expose
    @SerializedName("graduatingYear")
    private String graduatingYear;

    /**
     * Declared with the concrete LanguageImpl so Gson knows which class to build for each element.
     */
    @Expose
    @SerializedName("spokenLanguages")
    private List<LanguageImpl> spokenLanguages;

    @Expose
    @SerializedName("isNTN")
    private boolean isNTN;

    @Expose
    @SerializedName("statesLicensedIn")
    private List<String> statesLicensedIn;

    @Expose
    @SerializedName("internship")
    private String internship;

    @Expose
    @SerializedName("residency")
    private String residency;

    @Expose
    @SerializedName("fellowships")
    private String fellowships;

    public String getVidyoEntityId() {
        return vidyoEntityId;
    }

    @Override
    public int getAppointmentDuration() {
        return appointmentDuration;
    }

    @Override
    public List<String> getBoardCertificates() { return boardCertificates; }

    @Override
    public String getDeferredBillingText() {
        return deferredBillingText;
    }

    @Override
    public String getFellowships() {
        return fellowships;
    }

    @Override
    public SDKLocalDate getGraduatingYear() {
        // TextUtils.isEmpty is true for both null and an empty string, so a missing or blank year
        // yields null rather than a parse error.
        if (TextUtils.isEmpty(graduatingYear)) {
            return null;
        }
        // The whole string is parsed as a long, for example "1998" becomes 1998L before
        // SDKLocalDate.valueOf; any non-digit text such as "1998-06" makes Long.valueOf throw
        // NumberFormatException.
        return SDKLocalDate.valueOf(Long.valueOf(graduatingYear).longValue());
    }

    @Override
    public String getInternship() {
        return internship;
    }

    @Override
    public LegalText getLegalText() {
        return legalText;
    }

    @Override
    public String getResidency() {
        return residency;
    }

    @Override
    public String getSchoolName() {
        return schoolName;
    }

    @Override
    public List<Language> getSpokenLanguages() {
        // Cast through a raw List because List<LanguageImpl> is not a List<Language>; the stored
        // list is returned directly, so callers share it with this entity.
        return (List<Language>) (List) spokenLanguages;
    }

    @Override
    public List<String> getStatesLicensedIn() {
        return statesLicensedIn;
    }

    @Override
    public String getTextGreeting() {
        return textGreeting;
    }

    @Override
    public int getTotalRatings() {
        return totalRatings;
    }

    @Override
    public int getYearsExperience() {
        return yearsExperience;
    }

    @Override
    public boolean isDeferredBillingEnabled() {
        return deferredBillingEnabled;
    }

    @Override
    public boolean isNTN() {
        return isNTN;
    }

    @Override
    public boolean isPCP() {
        return pcp;
    }
}
