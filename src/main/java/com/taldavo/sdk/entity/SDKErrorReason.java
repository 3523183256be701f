package com.taldavo.sdk.entity;

/**
 * The reason ("olcError") attached to an error response.
 */
public interface SDKErrorReason extends SDKEntity {
}
