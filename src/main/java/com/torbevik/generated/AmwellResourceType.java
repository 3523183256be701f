package com.torbevik.generated;

/**
 * AmWell resource the core keeps for the app: the server address and the SDK key.
 */
public enum AmwellResourceType {
    AMWELL_SERVER, AMWELL_KEY
}
