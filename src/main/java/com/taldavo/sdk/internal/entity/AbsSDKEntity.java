package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK entities common to all REST objects.
 */
public abstract class AbsSDKEntity extends AbsParcelableEntity {

    @SerializedName("href")
    @Expose
    private String href;
    @SerializedName("links")
    @Expose
    private List<RestLink> links;

    private Map<String, RestLink> linksMap;

    /**
     * Convenience method to cache link mappings.
     *
     * @param links
     *            The links to cache
     * @return A mapping of link names to the actual links
     */
    protected Map<String, RestLink> convertLinks(final List<RestLink> links) {
        // With duplicate link names, the later link in the list wins.
        final Map<String, RestLink> results = new HashMap<String, RestLink>();
        for (final RestLink restLink : links) {
            results.put(restLink.getName(), restLink);
        }
        return results;
    }

    /**
     * Gets the hyperlink.
     *
     * @return The href.
     */
    public String getHref() {
        return href;
    }

    /**
     * Gets a link by name, or null if that link isn't available.
     *
     * @param name
     *            The name of the link to retrieve.
     * @return The specified link, or null if that link isn't available.
     *
     * @see RestLink
     */
    public RestLink getLink(final String name) {
        // Built once on first lookup and reused after that. setLinks does not clear it, so later
        // lookups still use the old links.
        if (linksMap == null) {
            if (links == null) {
                return null;
            }
            linksMap = convertLinks(links);
        }
        return linksMap.get(name);
    }

    /**
     * Gets the links.
     *
     * @return The links.
     */
    public List<RestLink> getLinks() {
        return links;
    }

    public void setHref(final String href) {
        this.href = href;
    }

    public void setLinks(final List<RestLink> links) {
        this.links = links;
    }
}
