package com.torbevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty, so the tag checks below never fire and every layout id falls through to null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Always returns null, leaving a binding for a layout id to the mappers listed in
   * collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // check if a layout should be included
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      /* check if tag exists in view tree */
      if (view.getTag() == null) {
        // if there is no tag exception thrown as nothing to compare in our layouts
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Same as the single-view overload, but only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      // no views we return null
      return null;
    }
    // check if a layout should be included
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      /* check if tag exists in view tree */
      if (views[0].getTag() == null) {
        // if there is no tag exception is thrown as nothing to compare in our layouts
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null tag or an unknown tag; with the lookup map empty, every tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an id from BR to its name, for example 2 gives "viewModel"; an unknown id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The two mappers returned here are the ones that can supply bindings, since this class itself
   * yields none.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taldavo.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys must match the constants in BR: 0, 1 and 2.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "connectingData");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Empty, so getLayoutId has no tags to match.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
