/*
 * Carries the two version strings, version_id and pseudo_version, that PexipRequestToken returns
 * from getVersion; both stay null if the JSON omits them.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Version
 */

public class PexipVersion {

    @SerializedName("pseudo_version")
    @Expose
    private String pseudoVersion;

    @SerializedName("version_id")
    @Expose
    private String versionId;

    /**
     * @return PseudoVersion
     */
    public String getPseudoVersion() {
        return pseudoVersion;
    }

    /**
     * @return VersionId
     */
    public String getVersionId() {
        return versionId;
    }
}
