package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.RestLink;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for wrappers.  Implements Links.
 *
 * @param <T> the entity type
 */
public abstract class LinkedEntityWrapper<T> {

    @Expose
    @SerializedName("links")
    List<RestLink> links;

    /**
     * Built lazily from links on first getLinkMap call and then reused; later changes to links are
     * not reflected.
     */
    private Map<String, RestLink> linksMap;

    /**
     * Keys by link name; a later link with a duplicate name replaces the earlier one.
     */
    private Map<String,RestLink> convertLinks(List<RestLink> links) {
        Map<String, RestLink> linksMap = new HashMap<>();
        if (links == null) {
            return linksMap;
        }
        for (RestLink link : links) {
            linksMap.put(link.getName(), link);
        }
        return linksMap;
    }

    public Map<String, RestLink> getLinkMap() {
        // links is null when the response had no "links" key, and then the map is empty.
        if (linksMap == null) {
            linksMap = convertLinks(links);
        }
        return linksMap;
    }

    public abstract T getEntity();
}
