package com.taldavo.sdk.internal.entity;

/**
 * Convenience implementation of the Authentication entity
 */
public class SDKAuthentication extends AbsSDKEntity {

    /**
     * Adds nothing beyond href and links. The CREATOR lets it be read back as its own type.
     */
    public static final AbsParcelableEntity.Creator<SDKAuthentication> CREATOR = new AbsParcelableEntity.Creator<>(SDKAuthentication.class);

}
