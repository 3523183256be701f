/*
 * Mutable copies of the BR ids; _all defaults to zero.
 */
package com.taldavo.sdk;

public class BrIds {
    
    public static int _all;
    
    public static int connectingData = 1;
    
    public static int viewModel = 2;
    
}
