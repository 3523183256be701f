/*
 * Holds practice categories and practices returned together, exposed through the interface types;
 * hashable values are the two lists themselves.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.PracticesCategories;
import com.taldavo.sdk.entity.practice.Category;
import com.taldavo.sdk.entity.practice.Practice;
import com.taldavo.sdk.internal.entity.practice.CategoryImpl;
import com.taldavo.sdk.internal.entity.practice.PracticeImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Conveinience implementation of the PracticesCategories entity
 */
public class PracticesCategoriesImpl extends AbsHashableEntity implements PracticesCategories {

    public static final AbsParcelableEntity.Creator<PracticesCategoriesImpl> CREATOR = new AbsParcelableEntity.Creator<PracticesCategoriesImpl>(
            PracticesCategoriesImpl.class);
    @SerializedName("categories")
    @Expose
    private List<CategoryImpl> categories;

    @SerializedName("practices")
    @Expose
    private List<PracticeImpl> practices;

    @Override
    public List<Category> getCategories() {
        // Unchecked cast via List<?> views the stored CategoryImpl list as List<Category> without
        // copying it; null stays null.
        return (List<Category>) (List<?>) categories;
    }

    @Override
    protected Object[] getHashable() {
        // The lists go in whole, and standard List equality and hash codes depend on element order
        // as well as content.
        return new Object[] { categories, practices };
    }

    @Override
    public List<Practice> getPractices() {
        return (List<Practice>) (List<?>) practices;
    }
}
