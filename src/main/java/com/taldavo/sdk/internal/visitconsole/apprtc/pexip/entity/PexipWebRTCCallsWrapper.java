package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

/**
 * Response of the Pexip calls call: status plus a {@link PexipWebRTCCalls} result.
 */
public class PexipWebRTCCallsWrapper extends PexipResponse<PexipWebRTCCalls> {
}
