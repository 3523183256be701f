package com.taldavo.sdk.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation to indicate valid visit modalities.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VisitModalityType {
    /**
     * Values for VisitModalityType; PHONE is the other allowed value.
     */
    String VIDEO = "VIDEO";
    String PHONE = "PHONE";
}
