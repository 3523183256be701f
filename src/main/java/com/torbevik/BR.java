/*
 * Fixed integer ids for the binding variable names, zero for _all.
 */
package com.torbevik;

public class BR {
  public static final int _all = 0;

  public static final int connectingData = 1;

  public static final int viewModel = 2;
}
