/*
 * Pairs one request header's key with its value, both set once by the constructor and read back
 * through the getters.
 */
package com.torbevik.generated;

/**
 * One HTTP request header
 */
public final class HttpHeaderEntry {
    /*package*/ String key;
    /*package*/ String value;

    public HttpHeaderEntry(
        String key_,
        String value_) {
        key = key_;
        value = value_;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
