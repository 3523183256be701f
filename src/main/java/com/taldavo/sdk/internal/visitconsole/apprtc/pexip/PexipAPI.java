/*
 * Retrofit description of five POST calls to the Pexip client REST API v2, each scoped to a
 * conference alias. Calls that return data give an RxJava `Single`; `releaseToken` and `ack` give
 * a `Completable`, so any response body is ignored. `requestToken` is the only call that sends a
 * `pin` header and no `token` header.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip;

import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipRefreshTokenWrapper;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipRequestTokenRequest;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipRequestTokenWrapper;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipWebRTCCallsRequest;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipWebRTCCallsWrapper;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PexipAPI {

    /**
     * Paths start with `/`, so Retrofit resolves them from the host root, and any path in the base
     * URL is dropped.
     */
    @POST("/api/client/v2/conferences/{conference_alias}/refresh_token")
    @Headers( {"Accept: application/json"} )
    Single<PexipRefreshTokenWrapper> refreshToken(@Header("token") String token, @Path("conference_alias") String conferenceAlias);

    @POST("/api/client/v2/conferences/{conference_alias}/request_token")
    @Headers( {"Accept: application/json"} )
    Single<PexipRequestTokenWrapper> requestToken(@Header("pin") String pin, @Path("conference_alias") String conferenceAlias,
            @Body PexipRequestTokenRequest request);

    @POST("/api/client/v2/conferences/{conference_alias}/release_token")
    @Headers( {"Accept: application/json"} )
    Completable releaseToken(@Header("token") String token, @Path("conference_alias") String conferenceAlias);

    /**
     * The participant UUID and the `token` header identify which participant's call is being set
     * up. The request body carries the call parameters.
     */
    @POST("/api/client/v2/conferences/{conference_alias}/participants/{participant_uuid}/calls")
    @Headers( {"Accept: application/json"} )
    Single<PexipWebRTCCallsWrapper> calls(@Header("token") String token,
            @Path("conference_alias") String conferenceAlias, @Path("participant_uuid") String participantUuid, @Body PexipWebRTCCallsRequest request);

    /**
     * Adds the call UUID from a `calls` response to the path, as `{call_uuid}`, and sends no body.
     */
    @POST("/api/client/v2/conferences/{conference_alias}/participants/{participant_uuid}/calls/{call_uuid}/ack")
    @Headers( {"Accept: application/json"} )
    Completable ack(@Header("token") String token, @Path("conference_alias") String conferenceAlias,
            @Path("participant_uuid") String participantUuid, @Path("call_uuid") String callUuid);

}
