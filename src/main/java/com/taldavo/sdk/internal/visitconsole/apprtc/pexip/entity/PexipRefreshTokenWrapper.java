package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

/**
 * Response of the Pexip refresh_token call: status plus a {@link PexipToken} result.
 */
public class PexipRefreshTokenWrapper extends PexipResponse<PexipToken> {
}
