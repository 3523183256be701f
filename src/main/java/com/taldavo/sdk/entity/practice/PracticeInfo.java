package com.taldavo.sdk.entity.practice;

import com.taldavo.sdk.entity.NamedSDKEntity;
import com.taldavo.sdk.entity.VisitModality;

import java.util.Set;

/**
 * A simplified version of {@link Practice} for templates where only high level information is available
 *
 */
public interface PracticeInfo extends NamedSDKEntity {

    /**
     * @return A short description of the practice. For example "Cardiology".
     */
    String getSubtitle();

    /**
     * Name half of the speciality pair; getSpecialityColor() below gives its color. Implementers
     * must keep both spellings as declared, since callers bind to these exact method names.
     */
    String getSpecialityName();

    /**
     * Get an HTML color string associated to the speciality of the practice.
     * @return HTML color string
     */
    String getSpecialityColor();

    /**
     * A Set, so each VisitModality appears at most once. It is the same type returned by
     * VisitContext.getModality() and Visit.getModality().
     */
    Set<VisitModality> getVisitModalities();

    /**
     * @return A URL referencing the image of the practice for the given size specification
     */
    String getImageUrl(String sizeSpec);

    /**
     * @return true if the practice has a logo image
     */
    boolean hasLogo();

    /**
     * @return true if the practice has a small logo image
     */
    boolean hasSmallLogo();

    /**
     * Gets whether the practice's display logo is a card-size image
     * @return {@code true} if a card image; {@code false} otherwise
     */
    boolean hasCardOverlay();

    /**
     * Plain String rather than an enum, so the compiler does not restrict which values can come
     * back.
     */
    String getPracticeType();

    /**
     *
     * @return If true, the consumer will not have the option to cancel their appointment.
     */
    boolean isHideCancelAppointmentLink();

    /**
     * Should provider visit cost estimates be hidden as part of the "appointment scheduling" workflow
     * @return {@code true} of they should be hidden; {@code false} otherwise
     */
    boolean isHideProviderVisitCostEstimate();
}
