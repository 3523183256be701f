package com.taldavo.sdk.internal.view;

/**
 * Marker interface.
 */
public interface Marker {}
