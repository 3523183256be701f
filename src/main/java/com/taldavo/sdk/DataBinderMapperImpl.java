/*
 * Maps this library's data-binding layouts to their binding classes for the androidx data-binding
 * runtime. A layout resource id is first turned into a local key from 1 to 5 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then equal the matching "layout/<name>_0" string
 * before that binding is built. getLayoutId runs the reverse path, from tag to resource id, and
 * convertBrIdToString turns variable ids back into names. Layouts missing from the tables yield
 * null or 0.
 */
package com.taldavo.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.binding.VisitConsoleBindingImpl;
import com.taldavo.sdk.binding.ConnectingBindingImpl;
import com.taldavo.sdk.binding.VisitControlsBindingImpl;
import com.taldavo.sdk.binding.VisitConsoleControlsBinding;
import com.taldavo.sdk.binding.ConnectingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not in this table.
   */
  private static final int LAYOUT_AWSDKVISITCONSOLE = 1;

  private static final int LAYOUT_AWSDKVISITCONSOLECONNECTIONSTATUS = 2;

  private static final int LAYOUT_AWSDKVISITCONSOLECONTROLBAR = 3;

  private static final int LAYOUT_AWSDKVISITCONSOLEDRAWER = 4;

  private static final int LAYOUT_AWSDKVISITCONSOLESPINNER = 5;

  /**
   * Resource id to local key; the capacity of 5 matches the five layouts put in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavo.sdk.R.layout.awsdk_visit_console, LAYOUT_AWSDKVISITCONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavo.sdk.R.layout.awsdk_visit_console_connection_status, LAYOUT_AWSDKVISITCONSOLECONNECTIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavo.sdk.R.layout.awsdk_visit_console_control_bar, LAYOUT_AWSDKVISITCONSOLECONTROLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavo.sdk.R.layout.awsdk_visit_console_drawer, LAYOUT_AWSDKVISITCONSOLEDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavo.sdk.R.layout.awsdk_visit_console_spinner, LAYOUT_AWSDKVISITCONSOLESPINNER);
  }

  /**
   * Builds a new one-element list on every call, holding the base-adapters mapper as the only
   * dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids other than 0, 1 and 2 are absent, so SparseArray.get returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Example: R.layout.awsdk_visit_console looks up to 1, so the view tag must be
   * "layout/awsdk_visit_console_0" or IllegalArgumentException is thrown; a layout outside the
   * table looks up to 0 and returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                       int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag throws before any binding type is
      // chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AWSDKVISITCONSOLE: {
          if ("layout/awsdk_visit_console_0".equals(tag)) {
            return new VisitConsoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for awsdk_visit_console is invalid. Received: " + tag);
        }
        case  LAYOUT_AWSDKVISITCONSOLECONNECTIONSTATUS: {
          if ("layout/awsdk_visit_console_connection_status_0".equals(tag)) {
            return new ConnectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for awsdk_visit_console_connection_status is invalid. Received: " + tag);
        }
        case  LAYOUT_AWSDKVISITCONSOLECONTROLBAR: {
          if ("layout/awsdk_visit_console_control_bar_0".equals(tag)) {
            return new VisitControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for awsdk_visit_console_control_bar is invalid. Received: " + tag);
        }
        // The drawer tag builds VisitConsoleControlsBinding, and the spinner case below builds
        // ConnectingBinding.
        case  LAYOUT_AWSDKVISITCONSOLEDRAWER: {
          if ("layout/awsdk_visit_console_drawer_0".equals(tag)) {
            return new VisitConsoleControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for awsdk_visit_console_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_AWSDKVISITCONSOLESPINNER: {
          if ("layout/awsdk_visit_console_spinner_0".equals(tag)) {
            return new ConnectingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for awsdk_visit_console_spinner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns or throws.
    return null;
  }

  /**
   * Null or unknown tags give 0, the same value the lookup table uses for a layout it does not
   * hold.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The boxed value is null for an unknown tag, so it is checked before unboxing to avoid a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant: empty or null input returns null, and a known layout still requires a tag
   * on the first view, but no path builds a binding, so it returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Variable-id names; the capacity of 4 exceeds the three entries, which only affects initial
   * sizing.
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
   * Tag to resource id, the inverse of the tag checks in getDataBinder; each key ends in _0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/awsdk_visit_console_0", com.taldavo.sdk.R.layout.awsdk_visit_console);
      sKeys.put("layout/awsdk_visit_console_connection_status_0", com.taldavo.sdk.R.layout.awsdk_visit_console_connection_status);
      sKeys.put("layout/awsdk_visit_console_control_bar_0", com.taldavo.sdk.R.layout.awsdk_visit_console_control_bar);
      sKeys.put("layout/awsdk_visit_console_drawer_0", com.taldavo.sdk.R.layout.awsdk_visit_console_drawer);
      sKeys.put("layout/awsdk_visit_console_spinner_0", com.taldavo.sdk.R.layout.awsdk_visit_console_spinner);
    }
  }
}
