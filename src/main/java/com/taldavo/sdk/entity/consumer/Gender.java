package com.taldavo.sdk.entity.consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation to indicate valid gender values.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Gender {
    /**
     * Values for Gender, the documented values of Consumer.getGender.
     */
    String FEMALE = "FEMALE";
    String MALE = "MALE";
}
