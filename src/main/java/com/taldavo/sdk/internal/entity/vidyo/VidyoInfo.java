package com.taldavo.sdk.internal.entity.vidyo;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class contains information about the Vidyo conference.
 */

@SuppressWarnings("unused")
public class VidyoInfo extends AbsSDKEntity {
    /**
     * Creator used to rebuild this entity from a Parcel.
     */
    public static final AbsParcelableEntity.Creator<VidyoInfo> CREATOR = new AbsParcelableEntity.Creator<>(VidyoInfo.class);

    @SerializedName("roomId")
    @Expose
    private String roomId;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("username")
    @Expose
    private String username;

    /**
     * Getter for roomId.
     *
     * @return String
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * Getter for password.
     *
     * @return String
     */
    public String getPassword() {
        return password;
    }

    /**
     * Getter for username.
     *
     * @return String
     */
    public String getUsername() {
        return username;
    }

}
