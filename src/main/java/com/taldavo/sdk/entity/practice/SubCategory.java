package com.taldavo.sdk.entity.practice;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a sub category.
 */
public interface SubCategory extends SDKEntity {
    String getName();
    /**
     * Count is reported as an int, not as a list of practices.
     */
    int getPracticeCount();
}
