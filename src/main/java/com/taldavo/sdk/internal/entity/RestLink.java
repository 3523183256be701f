package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Representation of a [rest-style] Hypermedia link.
 */
public class RestLink extends AbsHashableEntity {

    public static final AbsParcelableEntity.Creator<RestLink> CREATOR = new AbsParcelableEntity.Creator<RestLink>(RestLink.class);

    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("url")
    @Expose
    String url;

    @Override
    protected Object[] getHashable() {
        // Two links with the same name but different urls give different hashable values.
        return new Object[] { name, url };
    }

    /**
     * Gets the link name.
     *
     * @return The name.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the link URL.
     *
     * @return The url.
     */
    public String getUrl() {
        return url;
    }
}
