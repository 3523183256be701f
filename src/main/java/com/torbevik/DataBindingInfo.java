/*
 * Empty public class holding no state, with only a no-argument constructor.
 */
package com.torbevik;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
