package com.taldavo.sdk.entity;

/**
 * An entity with a display name.
 */
public interface NamedSDKEntity extends SDKEntity {
    /**
     * Shared display name, on top of the Parcelable base from SDKEntity.
     */
    String getName();
}
