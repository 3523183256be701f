package com.taldavo.sdk.entity;

import android.os.Parcelable;

/**
 * Base of every entity the SDK hands out.
 */
public interface SDKEntity extends Parcelable {
}
