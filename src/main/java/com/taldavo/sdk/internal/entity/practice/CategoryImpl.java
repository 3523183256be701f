/*
 * Category read from JSON with a title and a list of subcategories, exposed through the Category
 * and SubCategory interfaces.
 */
package com.taldavo.sdk.internal.entity.practice;

import com.taldavo.sdk.entity.practice.Category;
import com.taldavo.sdk.entity.practice.SubCategory;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryImpl extends AbsIdEntity implements Category {

  public static final AbsParcelableEntity.Creator<CategoryImpl> CREATOR = new AbsParcelableEntity.Creator<>(CategoryImpl.class);

  @Expose
  @SerializedName("title")
  private String title;

  @Expose
  @SerializedName("subCategories")
  private List<SubCategoryImpl> subCategories;

  /**
   * The cast through the raw List returns the same list object, not a copy; it is unchecked, and
   * yields null when subCategories was absent.
   */
  @Override
  public List<SubCategory> getSubCategories() {
    return (List<SubCategory>) (List) this.subCategories;
  }

  @Override
  public String getTitle() {
    return title;
  }
}
