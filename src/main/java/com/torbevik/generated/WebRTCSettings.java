/*
 * Bundles connection settings: lists of STUN and TURN server URLs, a sync server URL, domain key
 * and domain name, relay credentials and a user id. The constructor stores each argument unchecked
 * and in declaration order, and the getters return them. toString prints all eight in that order,
 * with null shown as null.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public final class WebRTCSettings {
    /**
     * Both lists are the instances the caller passed in, not copies, and the getters return those
     * same instances.
     */
    final ArrayList<String> stunServerUrls;
    final ArrayList<String> turnServerUrls;
    final String syncServerUrl;
    final String syncDomainKey;
    final String syncServerDomainName;
    final String relayUserName;
    final String relayPassword;
    final String userId;

    /**
     * The six String parameters from syncServerUrl to userId come one after another, so they
     * compile in any order; callers must follow the declared order.
     */
    public WebRTCSettings(
            ArrayList<String> stunServerUrls,
            ArrayList<String> turnServerUrls,
            String syncServerUrl,
            String syncDomainKey,
            String syncServerDomainName,
            String relayUserName,
            String relayPassword,
            String userId) {
        this.stunServerUrls = stunServerUrls;
        this.turnServerUrls = turnServerUrls;
        this.syncServerUrl = syncServerUrl;
        this.syncDomainKey = syncDomainKey;
        this.syncServerDomainName = syncServerDomainName;
        this.relayUserName = relayUserName;
        this.relayPassword = relayPassword;
        this.userId = userId;
    }

    public ArrayList<String> getStunServerUrls() {
        return this.stunServerUrls;
    }

    public ArrayList<String> getTurnServerUrls() {
        return this.turnServerUrls;
    }

    public String getSyncServerUrl() {
        return this.syncServerUrl;
    }

    public String getSyncDomainKey() {
        return this.syncDomainKey;
    }

    public String getSyncServerDomainName() {
        return this.syncServerDomainName;
    }

    public String getRelayUserName() {
        return this.relayUserName;
    }

    public String getRelayPassword() {
        return this.relayPassword;
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public String toString() {
        return "WebRTCSettings{"
                + "stunServerUrls=" + stunServerUrls
                + ",turnServerUrls=" + turnServerUrls
                + ",syncServerUrl=" + syncServerUrl
                + ",syncDomainKey=" + syncDomainKey
                + ",syncServerDomainName=" + syncServerDomainName
                + ",relayUserName=" + relayUserName
                + ",relayPassword=" + relayPassword
                + ",userId=" + userId
                + "}";
    }
}
