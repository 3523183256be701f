package com.taldavo.sdk.internal.util;

/**
 * The SDK's static logging entry points under their other name; see {@link AppLogger}.
 */
public class LogUtil extends AppLogger {
}
