package com.taldavo.sdk.exception;

import java.util.List;

/**
 * Thrown when a locale is not among the server's supported locales.
 */
public class UnsupportedLocaleException extends Exception {
    public UnsupportedLocaleException(String locale, List<String> supportedLocales) {
        // Supported list is printed through its toString, for example "[en_US, es_US]".
        super("Locale " + locale + " not supported; supported: " + supportedLocales);
    }
}
