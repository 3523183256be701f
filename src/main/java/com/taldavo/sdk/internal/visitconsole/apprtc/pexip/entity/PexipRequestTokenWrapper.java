package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

/**
 * Response of the Pexip request_token call: status plus a {@link PexipRequestToken} result.
 */
public class PexipRequestTokenWrapper extends PexipResponse<PexipRequestToken> {
}
