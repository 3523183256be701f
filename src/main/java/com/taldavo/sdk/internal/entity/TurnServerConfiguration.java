package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A bean to contain the TURN server configuration.
 */
public class TurnServerConfiguration extends AbsParcelableEntity {

    /**
     * The fields are package-private with no setters in this class. Only deserialization or
     * same-package code fills them.
     */
    @Expose
    @SerializedName("urls")
    List<String> urls;

    @Expose
    @SerializedName("username")
    String username;

    /**
     * Paired with username as the login for the URLs in this entry.
     */
    @Expose
    @SerializedName("credential")
    String credential;

    /**
     * Get the TURN server credential
     * @return the credential
     */
    public String getCredential() {
        return credential;
    }

    /**
     * Get the URLs of the TURN servers
     * @return the list of URLs
     */
    public List<String> getUrls() {
        // Null when the "urls" key was absent from the JSON.
        return urls;
    }

    /**
     * Get the TURN server username
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * Recreates instances from a parcel by class reference.
     */
    public static final AbsParcelableEntity.EntityCreator<TurnServerConfiguration> CREATOR =
        new AbsParcelableEntity.EntityCreator<>(
            TurnServerConfiguration.class);
}
