/*
 * String constants naming device connection states, each a URI-like value under one shared scheme;
 * the class has no instance state, so toString prints an empty body.
 */
package com.torbevik.generated;

public final class CurrentDeviceState {
    public static final String CONNECTED = "tyto://connected";

    public static final String CONNECTING = "tyto://connecting";

    public static final String DISCONNECTED = "tyto://disconnected";

    public static final String CONNECTION_LOST = "tyto://connection_lost";

    public static final String INCOMPATIBLE = "tyto://incompatible";

    public static final String LOCKED_TO_OTHER_ORG = "tyto://locked_to_other_org";

    public static final String LOCKED_TO_OTHER_ORG_PUSH = "tyto://locked_to_other_org_push";

    @Override
    public String toString() {
        return "CurrentDeviceState{" +
                "}";
    }
}
