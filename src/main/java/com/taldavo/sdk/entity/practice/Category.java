package com.taldavo.sdk.entity.practice;

import com.taldavo.sdk.entity.SDKEntity;
import java.util.List;

/**
 * Public view of a category.
 */
public interface Category extends SDKEntity {
    /**
     * Categories nest subcategories, each of which reports its own practice count.
     */
    List<SubCategory> getSubCategories();
    String getTitle();
}
