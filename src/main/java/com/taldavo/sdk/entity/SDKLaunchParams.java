package com.taldavo.sdk.entity;

/**
 * Public view of a s d k launch params.
 */
public interface SDKLaunchParams extends SDKEntity {
    /**
     * Features are matched by plain string name; no feature constants are declared here.
     */
    boolean hasFeature(String feature);
}
