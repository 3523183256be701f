/*
 * Holds two lists side by side, practice categories and practices; this interface expresses no
 * link between entries of the two.
 */
package com.taldavo.sdk.entity;

import com.taldavo.sdk.entity.practice.Category;
import com.taldavo.sdk.entity.practice.Practice;
import java.util.List;

/**
 * Public view of a practices categories.
 */
public interface PracticesCategories extends SDKEntity {
    List<Category> getCategories();
    List<Practice> getPractices();
}
