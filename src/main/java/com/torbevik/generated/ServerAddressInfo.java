package com.torbevik.generated;

/**
 * Server the app can connect to
 */
public final class ServerAddressInfo {
    /*package*/ String name;
    /*package*/ String host;

    /**
     * host is kept as given, with no format check.
     */
    public ServerAddressInfo(
        String name_,
        String host_) {
        name = name_;
        host = host_;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }
}
