/*
 * Parses launch options from a deep-link Uri: each non-empty engagementId or videoInviteId query
 * parameter is stored and turns on a matching feature name that hasFeature reports.
 */
package com.taldavo.sdk.internal.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.taldavo.sdk.entity.SDKLaunchParams;

import java.util.HashSet;
import java.util.Set;

public class SDKLaunchParamsImpl extends AbsHashableEntity implements SDKLaunchParams {

    public static final AbsParcelableEntity.Creator<SDKLaunchParamsImpl> CREATOR = new AbsParcelableEntity.Creator<>(SDKLaunchParamsImpl.class);

    private final Set<String> features = new HashSet<>();
    private String videoInviteId;
    private String engagementId;


    /**
     * A null link, or one with neither parameter, leaves both ids null and the feature set empty,
     * and an empty value such as engagementId= is ignored. With ?engagementId=42&videoInviteId=7,
     * both ids are set and APPOINTMENT and VIDEO_INVITATION are enabled.
     */
    public SDKLaunchParamsImpl(final Uri deepLink) {
        if (deepLink != null) {
            final String engagementId = deepLink.getQueryParameter("engagementId");
            if (!TextUtils.isEmpty(engagementId)) {
                this.engagementId = engagementId;
                features.add("APPOINTMENT");
            }
            final String vi = deepLink.getQueryParameter("videoInviteId");
            if (!TextUtils.isEmpty(vi)) {
                videoInviteId = vi;
                features.add("VIDEO_INVITATION");
            }
        }
    }

    public String getVideoInviteId() {
        return videoInviteId;
    }

    public String getEngagementId() {
        return engagementId;
    }

    @Override
    protected Object[] getHashable() {
        return new Object[] { engagementId, videoInviteId };
    }

    @Override
    public boolean hasFeature(final String feature) {
        // Exact, case-sensitive match against the names added in the constructor.
        return this.features.contains(feature);
    }
}
