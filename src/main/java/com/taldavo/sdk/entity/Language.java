package com.taldavo.sdk.entity;

/**
 * Public view of a language.
 */
public interface Language extends SDKEntity {
    /**
     * Only a name is exposed; no code or locale getter is declared.
     */
    String getName();
}
