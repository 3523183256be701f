package com.torbevik.web_rtc.icelink

/**
 * The echo-cancellation context one call's local and remote media share.
 */
class AecContext : fm.icelink.AecContext()
