/*
 * Constant binding ids 0 to 2, matching names DataBinderMapperImpl maps back.
 */
package com.taldavo.sdk;

public class BR {
  public static final int _all = 0;

  public static final int connectingData = 1;

  public static final int viewModel = 2;
}
