/*
 * Holds the presenter's name and URI, filled from the JSON keys presenter_name and presenter_uri,
 * and exposes them read-only.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Pexip Presenter
 */

public class PexipPresenter {

    @SerializedName("presenter_name")
    @Expose
    private String presenterName;

    @SerializedName("presenter_uri")
    @Expose
    private String presenterUri;

    /**
     * @return Presenter Name
     */
    public String getPresenterName() {
        // Null when the JSON carried no presenter_name.
        return presenterName;
    }

    /**
     * @return Presenter URI
     */
    public String getPresenterUri() {
        return presenterUri;
    }
}
