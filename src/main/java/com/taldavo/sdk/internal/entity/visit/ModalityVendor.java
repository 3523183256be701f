/*
 * Declares a parcelable SDK entity with no fields of its own, only a creator bound to its class.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

public class ModalityVendor extends AbsSDKEntity {
    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<ModalityVendor> CREATOR = new AbsParcelableEntity.Creator<>(ModalityVendor.class);
}
