/*
 * Turns the state and statistics of one peer connection into JSON event requests and posts them
 * over HTTP to a remote analytics service, for one local user, device, conference and remote peer.
 * Each event method builds a request object from the connection (state labels, ICE candidates,
 * SSRC attributes from SDP, or per-stream statistics) and hands its JSON to postData. postData
 * gets a bearer token through getAccessToken, picks a URL path from getEndpoint and sends a POST.
 * getAccessToken caches the token and builds a new signed JWT claim only when the cached one has
 * expired. joinConference must succeed first, because it stores the session ID that every non-null
 * path other than the join path embeds.
 */
package fm.icelink.callstats;

import fm.icelink.ArrayListExtensions;
import fm.icelink.CandidatePairStats;
import fm.icelink.CandidateStats;
import fm.icelink.CodecStats;
import fm.icelink.Connection;
import fm.icelink.ConnectionState;
import fm.icelink.ConnectionStats;
import fm.icelink.DateExtensions;
import fm.icelink.EcdsaKey;
import fm.icelink.Global;
import fm.icelink.Guid;
import fm.icelink.HashMapExtensions;
import fm.icelink.HttpMethod;
import fm.icelink.HttpRequestArgs;
import fm.icelink.HttpResponseArgs;
import fm.icelink.HttpTransfer;
import fm.icelink.HttpTransferFactory;
import fm.icelink.ILog;
import fm.icelink.IceConnectionState;
import fm.icelink.IceGatheringState;
import fm.icelink.Log;
import fm.icelink.LongExtensions;
import fm.icelink.MediaReceiverStats;
import fm.icelink.MediaSenderStats;
import fm.icelink.MediaStreamStats;
import fm.icelink.MediaTrackStats;
import fm.icelink.NullableBoolean;
import fm.icelink.NullableDouble;
import fm.icelink.NullableInteger;
import fm.icelink.NullableLong;
import fm.icelink.SignallingState;
import fm.icelink.StringExtensions;
import fm.icelink.TransportStats;
import fm.icelink.UnixTimestamp;
import fm.icelink.sdp.MediaDescription;
import fm.icelink.sdp.MediaType;
import fm.icelink.sdp.rtp.SsrcAttribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Holds the identity and signing settings given at construction, plus two mutable values: the
 * cached access token and the session ID stored by joinConference.
 */
class ApiManager {
    /**
     * The logger is obtained for Client, not for this class, so these messages are reported under
     * Client's name.
     */
    private static ILog __log = Log.getLogger(Client.class);
    /**
     * Bearer token from the auth endpoint. It is null until the first successful exchange and is
     * replaced only when getAccessToken finds it expired.
     */
    private String __accessToken;
    /**
     * Session ID parsed from a successful join response. It stays null until joinConference
     * succeeds, and getEndpoint formats it into every event and stats path except the join path.
     */
    private String __ucId;
    /**
     * A single HTTP transfer from the factory serves both the token exchange and every event post.
     */
    private HttpTransfer __httpClient = HttpTransferFactory.getHttpTransfer();
    private String __userId;
    private String __deviceId;
    private String __confId;
    private String __remoteId;
    private EcdsaKey __privateKey;
    private String __applicationId;
    private String __ecdsaPublicKeyId;
    /**
     * Token lifetime in minutes; generateJwtToken multiplies it by 60 and adds the result as
     * seconds.
     */
    private int __tokenValidity;

    /**
     * Only stores its arguments. No token is fetched and nothing is sent until an event method
     * runs.
     */
    ApiManager(String userId, String deviceId, String confId, String remoteId, EcdsaKey privateKey, String applicationId, String ecdsaPublicKeyId, int tokenValidity) {
        __userId = userId;
        __deviceId = deviceId;
        __confId = confId;
        __remoteId = remoteId;
        __privateKey = privateKey;
        __applicationId = applicationId;
        __ecdsaPublicKeyId = ecdsaPublicKeyId;
        __tokenValidity = tokenValidity;
    }

    /**
     * Shares the null guard of the other private wrappers: null input gives a local Error result
     * with no HTTP call. Otherwise the JSON is posted as Stats_Conference, the only type postData
     * sends to the stats host rather than the events host.
     */
    private Result conferenceStats(DataStatsConferenceRequest data) {
        if (data != null) {
            return postData(EventType.Stats_Conference, data.toJson());
        } else {
            Result response = new Result();
            response.setType(ResultType.Error);
            response.setResponse("Event data can't be empty");
            return response;
        }
    }

    /**
     * Reports the overall connection state as a fabric state-change event. The Result from
     * fabricState is dropped, so the caller never learns whether the post worked.
     */
    void fabricConnectionStateChange(Connection connection) {
        ConnectionState state = connection.getState();
        // Initializing is reported as "new". Any ConnectionState not matched below leaves this
        // null, and the event is still sent with a null new state.
        String newState = null;
        if (state == ConnectionState.Closed) {
            newState = "closed";
        } else if (state == ConnectionState.Connected) {
            newState = "connected";
        } else if (state == ConnectionState.Connecting) {
            newState = "connecting";
        } else if (state == ConnectionState.Failed) {
            newState = "failed";
        } else if (state == ConnectionState.Initializing) {
            newState = "new";
        }

        // The request carries the local and remote IDs, the connection ID and the current UTC
        // time. ChangedStateType tells the receiver which of the four state machines changed,
        // because all four share one endpoint.
        DataFabricStatechangeRequest data = new DataFabricStatechangeRequest();
        data.setLocalId(__userId);
        data.setDeviceId(__deviceId);
        data.setTimestamp(DateExtensions.getUtcNow());
        data.setRemoteId(__remoteId);
        data.setConnectionId(connection.getId());
        data.setNewState(newState);
        data.setChangedState(ChangedStateType.ConnectionState);
        fabricState(data);
    }

    /**
     * Same shape as fabricConnectionStateChange, but it reads the ICE connection state and maps
     * each of the seven named values to its lower-case label.
     */
    void fabricIceConnectionStateChange(Connection connection) {
        IceConnectionState connectionState = connection.getIceConnectionState();
        String newIceConnectionState = null;
        if (connectionState == IceConnectionState.Checking) {
            newIceConnectionState = "checking";
        } else if (connectionState == IceConnectionState.Closed) {
            newIceConnectionState = "closed";
        } else if (connectionState == IceConnectionState.Completed) {
            newIceConnectionState = "completed";
        } else if (connectionState == IceConnectionState.Connected) {
            newIceConnectionState = "connected";
        } else if (connectionState == IceConnectionState.Disconnected) {
            newIceConnectionState = "disconnected";
        } else if (connectionState == IceConnectionState.Failed) {
            newIceConnectionState = "failed";
        } else if (connectionState == IceConnectionState.New) {
            newIceConnectionState = "new";
        }

        DataFabricStatechangeRequest data = new DataFabricStatechangeRequest();
        data.setLocalId(__userId);
        data.setDeviceId(__deviceId);
        data.setTimestamp(DateExtensions.getUtcNow());
        data.setRemoteId(__remoteId);
        data.setConnectionId(connection.getId());
        data.setNewState(newIceConnectionState);
        data.setChangedState(ChangedStateType.IceConnectionState);
        fabricState(data);
    }

    /**
     * Maps the ICE gathering state. Unlike the other mappings, it includes a "closing" label.
     */
    void fabricIceGatheringStateChange(Connection connection) {
        IceGatheringState gatheringState = connection.getGatheringState();
        String newGatheringState = null;
        if (gatheringState == IceGatheringState.Closed) {
            newGatheringState = "closed";
        } else if (gatheringState == IceGatheringState.Closing) {
            newGatheringState = "closing";
        } else if (gatheringState == IceGatheringState.Complete) {
            newGatheringState = "complete";
        } else if (gatheringState == IceGatheringState.Failed) {
            newGatheringState = "failed";
        } else if (gatheringState == IceGatheringState.Gathering) {
            newGatheringState = "gathering";
        } else if (gatheringState == IceGatheringState.New) {
            newGatheringState = "new";
        }

        DataFabricStatechangeRequest data = new DataFabricStatechangeRequest();
        data.setLocalId(__userId);
        data.setDeviceId(__deviceId);
        data.setTimestamp(DateExtensions.getUtcNow());
        data.setRemoteId(__remoteId);
        data.setConnectionId(connection.getId());
        data.setNewState(newGatheringState);
        data.setChangedState(ChangedStateType.IceGatheringState);
        fabricState(data);
    }

    /**
     * Null guard identical to the other wrappers, then a post to the fabric setup path.
     */
    private Result fabricSetup(DataFabricSetupRequest data) {
        if (data != null) {
            return postData(EventType.Fabric_Setup, data.toJson());
        } else {
            Result response = new Result();
            response.setType(ResultType.Error);
            response.setResponse("Event data can't be empty");
            return response;
        }
    }

    /**
     * Gathers every local candidate, remote candidate and candidate pair across all media streams
     * into three flat lists and sends them as one setup event. A connection whose streams have no
     * transport still sends a setup event, with three empty arrays.
     */
    void fabricSetUpEvent(Connection connection) {
        ArrayList<DataFabricCandidate> localCandidates = new ArrayList<DataFabricCandidate>();
        ArrayList<DataFabricCandidate> remoteCandidates = new ArrayList<DataFabricCandidate>();
        ArrayList<DataFabricCandidatePair> candidatePair = new ArrayList<DataFabricCandidatePair>();

        // Waits for the connection's stats future to complete; the calling thread is held until
        // the result is available.
        ConnectionStats connectionStatsResp = connection.getStats().waitForResult();
        for (MediaStreamStats mediaStream : connectionStatsResp.getMediaStreams()) {
            // A null stream, or one without transport stats, is skipped, so only streams with an
            // ICE transport contribute candidates.
            if (mediaStream != null && mediaStream.getTransport() != null) {
                TransportStats transport = mediaStream.getTransport();
                for (CandidateStats local : transport.getLocalCandidates()) {
                    DataFabricCandidate candidate = new DataFabricCandidate();
                    candidate.setId(local.getId());
                    // The type string separates local from remote entries once both lists are
                    // serialized. Each candidate keeps its own ID so the pairs below can refer to
                    // it.
                    candidate.setType("local-candidate");
                    candidate.setIP(local.getIPAddress());
                    candidate.setPort(local.getPort());
                    candidate.setCandidateType(local.getType());
                    candidate.setProtocolType(local.getProtocol());
                    localCandidates.add(candidate);
                }

                for (CandidateStats remote : transport.getRemoteCandidates()) {
                    DataFabricCandidate candidate = new DataFabricCandidate();
                    candidate.setId(remote.getId());
                    candidate.setType("remote-candidate");
                    candidate.setIP(remote.getIPAddress());
                    candidate.setPort(remote.getPort());
                    candidate.setCandidateType(remote.getType());
                    candidate.setProtocolType(remote.getProtocol());
                    remoteCandidates.add(candidate);
                }

                // Pairs refer to candidates only by ID, and every stream's candidates go into the
                // same two lists, so each pair ID is looked up across the whole connection.
                for (CandidatePairStats pair : transport.getCandidatePairs()) {
                    DataFabricCandidatePair pairData = new DataFabricCandidatePair();
                    pairData.setId(pair.getId());
                    pairData.setLocalCandidateId(pair.getLocalCandidateId());
                    pairData.setRemoteCandidateId(pair.getRemoteCandidateId());
                    pairData.setState(pair.getState());
                    pairData.setPriority(pair.getPriority());
                    pairData.setNominated(pair.getNominated());
                    candidatePair.add(pairData);
                }
            }
        }

        DataFabricSetupRequest data = new DataFabricSetupRequest();
        data.setLocalId(__userId);
        // The origin ID is set explicitly to null rather than left unset.
        data.setOriginId(null);
        data.setDeviceId(__deviceId);
        data.setTimestamp(DateExtensions.getUtcNow());
        data.setRemoteId(__remoteId);
        data.setConnectionId(connection.getId());
        // Direction and endpoint type are fixed constants, so every setup is reported as a two-way
        // peer link, whatever media the connection carries.
        data.setFabricTransmissionDirection("sendrecv");
        data.setRemoteEndpointType("peer");
        // Passing a zero-length array to toArray sizes the result to the list, so an empty list
        // becomes an empty array, not null.
        data.setLocalIceCandidates(localCandidates.toArray(new DataFabricCandidate[0]));
        data.setRemoteIceCandidates(remoteCandidates.toArray(new DataFabricCandidate[0]));
        data.setCandidatePairs(candidatePair.toArray(new DataFabricCandidatePair[0]));
        fabricSetup(data);
    }

    /**
     * Only the three named signalling states are mapped. Any other value leaves the state null,
     * and it is still posted.
     */
    void fabricSignallingStateChange(Connection connection) {
        SignallingState signallingState = connection.getSignallingState();
        String state = null;
        if (signallingState == SignallingState.Stable) {
            state = "stable";
        } else if (signallingState == SignallingState.HaveLocalOffer) {
            state = "have-local-offer";
        } else if (signallingState == SignallingState.HaveRemoteOffer) {
            state = "have-remote-offer";
        }

        DataFabricStatechangeRequest data = new DataFabricStatechangeRequest();
        data.setLocalId(__userId);
        data.setDeviceId(__deviceId);
        data.setTimestamp(DateExtensions.getUtcNow());
        data.setRemoteId(__remoteId);
        data.setConnectionId(connection.getId());
        data.setNewState(state);
        data.setChangedState(ChangedStateType.SignalingState);
        fabricState(data);
    }

    /**
     * All four state-change methods go through here. The ChangedStateType set by each caller
     * decides which state the event describes.
     */
    private Result fabricState(DataFabricStatechangeRequest data) {
        if (data != null) {
            return postData(EventType.Fabric_State_Change, data.toJson());
        } else {
            Result response = new Result();
            response.setType(ResultType.Error);
            response.setResponse("Event data can't be empty");
            return response;
        }
    }

    /**
     * Unlike the other connection events, this one returns the post result, so the caller can see
     * the outcome. A null return means postData got no usable HTTP reply.
     */
    Result fabricTerminated(Connection connection) {
        DataFabricTerminatedRequest data = new DataFabricTerminatedRequest();
        data.setLocalId(__userId);
        data.setDeviceId(__deviceId);
        data.setTimestamp(DateExtensions.getUtcNow());
        data.setRemoteId(__remoteId);
        data.setConnectionId(connection.getId());
        return postData(EventType.Fabric_Terminated, data.toJson());
    }

    /**
     * Builds and signs the claim that serves as the authorization code. With a validity of 10, exp
     * is now + 600 s and nbf is now − 600 s, so the token is valid from ten minutes before issue
     * to ten minutes after: a window of twice the validity.
     */
    private String generateJwtToken() {
        Date currentDate = DateExtensions.getUtcNow();
        long now = UnixTimestamp.dateTimeToUnix(currentDate);
        long exp = UnixTimestamp.dateTimeToUnix(DateExtensions.addSeconds(currentDate, __tokenValidity * 60));
        long nbf = UnixTimestamp.dateTimeToUnix(DateExtensions.addSeconds(currentDate, -__tokenValidity * 60));

        DataJwtClaim data = new DataJwtClaim();
        data.setUserId(__userId);
        data.setApplicationId(__applicationId);
        data.setEcdsaPublicKeyId(__ecdsaPublicKeyId);
        // Each call draws a fresh random GUID, so two claims built in the same second still have
        // distinct JWT IDs.
        data.setJwtId(Guid.newGuid().toString());
        data.setIssuedAt(now);
        data.setNotBefore(nbf);
        data.setExpiry(exp);

        // Signs with the ECDSA key given to the constructor. The public-key ID set above names the
        // key that matches it.
        return Utility.signJWT(__privateKey, data);
    }

    /**
     * Returns the cached token while Utility.isExpired reports it still valid; otherwise it
     * exchanges a newly signed JWT for a new token. On a non-200 reply the error is logged and the
     * previous value is returned and used as the bearer. That value is null before the first
     * success.
     */
    private String getAccessToken() {
        if (Utility.isExpired(__accessToken)) {
            String jwtToken = generateJwtToken();
            // Form body for the authorization-code grant. The JWT is the code, and the client ID
            // is the user ID and the application ID joined by "@": user "u1" and application "a2"
            // give client_id=u1@a2.
            String uri = StringExtensions.format("grant_type=authorization_code&code={0}&client_id={1}@{2}", jwtToken, __userId, __applicationId);
            HttpRequestArgs args = new HttpRequestArgs();
            args.setTextContent(uri);
            args.setMethod(HttpMethod.Post);
            args.setUrl(StringExtensions.concat("https://auth.callstats.io", "/authenticate"));
            // Timeout of 15000, the same value postData uses for event posts.
            args.setTimeout(15000);
            // The content type matches the form-encoded body built above.
            HashMapExtensions.set(HashMapExtensions.getItem(args.getHeaders()), "Content-Type", "application/x-www-form-urlencoded");

            HttpResponseArgs response = __httpClient.sendText(args);
            // Only a 200 status is parsed. The body is read as JSON, and its access token replaces
            // the cached one.
            if (response.getStatusCode() == 200) {
                DataJwtToken data = DataJwtToken.fromJson(response.getTextContent());
                __accessToken = data.getAccessToken();
            } else {
                __log.error("Token Error : ", response.getException());
            }
        }

        return __accessToken;
    }

    /**
     * Maps an event type to a URL path under the application and conference. Every path except the
     * join path also contains __ucId, so those paths depend on a prior successful joinConference.
     * Types mapped to null, and any type not listed, return null.
     */
    private String getEndpoint(EventType eventType) {
        String endpoint = null;
        if (eventType == EventType.User_Action_Join_Conference) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}", __applicationId, __confId);
        } else if (eventType == EventType.User_Action_Alive) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/user/alive", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.User_Action_Details) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/userdetails", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.User_Action_Left) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/user/left", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.User_Media_ConnectedDevices) {
            // Connected-devices, media-action, feedback and dominant-speaker events have no path
            // here and yield null.
            endpoint = null;
        } else if (eventType == EventType.User_Media_Actions) {
            endpoint = null;
        } else if (eventType == EventType.Fabric_Setup) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/setup", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.Fabric_Setup_Failed) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/setupfailed", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.Fabric_Terminated) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/terminated", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.Fabric_State_Change) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/statechange", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.Fabric_Dropped) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/status", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.Fabric_Action) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/actions", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.Stats_Conference) {
            // Conference stats use the /stats path; postData pairs it with the stats host instead
            // of the events host.
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/stats", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.Stats_System) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/stats/system", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.Special_Feedback) {
            endpoint = null;
        } else if (eventType == EventType.Special_Dominant_Speaker) {
            endpoint = null;
        } else if (eventType == EventType.SSRC_Map) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/ssrcmap", __applicationId, __confId, __ucId);
        } else if (eventType == EventType.SDP) {
            endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/sdp", __applicationId, __confId, __ucId);
        }
        return endpoint;
    }

    /**
     * Posts the join event with the given endpoint info. On a Success result it parses the body
     * and stores the session ID that every later event path needs. A failed or null result leaves
     * __ucId unchanged, so a later join can still set it.
     */
    Result joinConference(DataUserJoinconferenceEndPointInfo endPointInfo) {
        DataUserJoinconferenceRequest request = new DataUserJoinconferenceRequest();
        request.setLocalId(__userId);
        request.setDeviceId(__deviceId);
        request.setTimestamp(DateExtensions.getUtcNow());
        request.setEndPointInfo(endPointInfo);
        Result response = postData(EventType.User_Action_Join_Conference, request.toJson());
        // postData can return null (for null JSON or a transport exception), so the null check has
        // to come before getType.
        if (response != null && Global.equals(response.getType(), ResultType.Success)) {
            DataUserJoinconferenceResponse data = DataUserJoinconferenceResponse.fromJson(response.getResponse());
            // Overwrites any earlier session ID, so after a second successful join all later
            // events go to the new session's paths.
            __ucId = data.getUcId();
        }
        return response;
    }

    /**
     * Sends one event and wraps the outcome. Null data, or a transport exception recorded on the
     * response, returns null. An HTTP reply returns a Result that is Success only for status 200
     * and carries the body either way. An exception thrown on the way returns an Error Result that
     * carries the exception.
     */
    private Result postData(EventType eventType, String data) {
        if (data == null) {
            return null;
        }

        Result result = null;
        try {
            String token = getAccessToken();
            String endpoint = getEndpoint(eventType);
            // Only Stats_Conference goes to the stats host. Every other type, Stats_System
            // included, goes to the events host.
            String baseUrl = Global.equals(eventType, EventType.Stats_Conference) ? "https://stats.callstats.io" : "https://events.callstats.io";
            String url = StringExtensions.concat(baseUrl, endpoint);

            HttpRequestArgs args = new HttpRequestArgs();
            args.setTextContent(data);
            args.setMethod(HttpMethod.Post);
            args.setUrl(url);
            args.setTimeout(15000);
            // A token is requested before every post, but getAccessToken only goes to the network
            // when the cached one has expired.
            HashMapExtensions.set(HashMapExtensions.getItem(args.getHeaders()), "Authorization", StringExtensions.format("Bearer {0}", token));

            HttpResponseArgs response = __httpClient.sendText(args);
            // The full request body is logged at verbose level for every post, whatever the
            // outcome.
            __log.verbose(StringExtensions.format("Url: {0} | Request: {1}", url, data));
            // An exception on the response means there is no usable reply. This path returns null
            // rather than an Error Result, so callers have to handle both forms of failure.
            if (response.getException() != null) {
                __log.error(StringExtensions.format("Url: {0} | Error: {1}", url, response.getException().getMessage()));
                return null;
            } else {
                String content = response.getTextContent();
                // Non-200 bodies are logged as errors and 200 bodies at debug level; both still
                // produce a Result below.
                if (response.getStatusCode() != 200) {
                    __log.error(StringExtensions.format("Url: {0} | Response: {1}", url, content));
                } else {
                    __log.debug(StringExtensions.format("Url: {0} | Response: {1}", url, content));
                }
                Result data2 = new Result();
                // Any status other than 200 counts as an Error, including other success codes: a
                // 201 reply gives ResultType.Error with the body attached.
                data2.setType(response.getStatusCode() == 200 ? ResultType.Success : ResultType.Error);
                data2.setResponse(content);
                result = data2;
            }
        } catch (Exception ex) {
            // Exceptions thrown anywhere above, including from the token exchange in
            // getAccessToken, are caught here and returned as an Error Result instead of
            // propagating.
            __log.error("PostData error : ", ex);
            Result response = new Result();
            response.setType(ResultType.Error);
            response.setException(ex);
            result = response;
        }

        return result;
    }

    /**
     * Builds the SSRC map for this connection. Each stream with a receiver adds an inbound entry
     * filled from the remote SDP, and each stream with a sender adds an outbound entry filled from
     * the local SDP. Fields are looked up by media type in the tables built below, and a missing
     * key gives a null field.
     */
    void specialSSRCMapEvent(Connection connection) {
        ArrayList<DataSpecialSsrcData> dataList = new ArrayList<DataSpecialSsrcData>();
        // Both tables are read from the SDP before stats are fetched, so the local and remote
        // descriptions must already be set on the connection.
        HashMap<String, String> localSdp = specialSSRSDPAttributes(connection, false);
        HashMap<String, String> remoteSdp = specialSSRSDPAttributes(connection, true);

        // Each stream's stats timestamp is used as the local start time for both its inbound and
        // outbound entries.
        ConnectionStats connectionStatsResp = connection.getStats().waitForResult();
        for (MediaStreamStats mediaStream : connectionStatsResp.getMediaStreams()) {
            // The lower-cased media type forms the lookup keys, so an audio stream reads keys such
            // as "audio-ssrc" and "audio-cname".
            String mType = StringExtensions.toLower(MediaType.fromStreamType(mediaStream.getType()));
            if (mediaStream.getReceiver() != null) {
                DataSpecialSsrcData ssrcData = new DataSpecialSsrcData();
                ssrcData.setSsrc(HashMapExtensions.getItem(remoteSdp).get(StringExtensions.concat(mType, "-ssrc")));
                ssrcData.setCName(HashMapExtensions.getItem(remoteSdp).get(StringExtensions.concat(mType, "-cname")));
                ssrcData.setStreamType("inbound");
                ssrcData.setReportType("remote");
                ssrcData.setMediaType(mType);
                ssrcData.setUserId(__userId);
                ssrcData.setMSid(HashMapExtensions.getItem(remoteSdp).get(StringExtensions.concat(mType, "-msid")));
                ssrcData.setMSlabel(HashMapExtensions.getItem(remoteSdp).get(StringExtensions.concat(mType, "-mslabel")));
                ssrcData.setLabel(HashMapExtensions.getItem(remoteSdp).get(StringExtensions.concat(mType, "-label")));
                ssrcData.setLocalStartTime(mediaStream.getTimestamp());
                dataList.add(ssrcData);
            }
            // A stream with both a receiver and a sender produces two entries, inbound first.
            if (mediaStream.getSender() != null) {
                DataSpecialSsrcData ssrcData = new DataSpecialSsrcData();
                ssrcData.setSsrc(HashMapExtensions.getItem(localSdp).get(StringExtensions.concat(mType, "-ssrc")));
                ssrcData.setCName(HashMapExtensions.getItem(localSdp).get(StringExtensions.concat(mType, "-cname")));
                ssrcData.setStreamType("outbound");
                ssrcData.setReportType("local");
                ssrcData.setMediaType(mType);
                ssrcData.setUserId(__userId);
                ssrcData.setMSid(HashMapExtensions.getItem(localSdp).get(StringExtensions.concat(mType, "-msid")));
                ssrcData.setMSlabel(HashMapExtensions.getItem(localSdp).get(StringExtensions.concat(mType, "-mslabel")));
                ssrcData.setLabel(HashMapExtensions.getItem(localSdp).get(StringExtensions.concat(mType, "-label")));
                ssrcData.setLocalStartTime(mediaStream.getTimestamp());
                dataList.add(ssrcData);
            }
        }

        DataSpecialSsrcRequest data = new DataSpecialSsrcRequest();
        data.setLocalId(__userId);
        data.setDeviceId(__deviceId);
        data.setTimestamp(DateExtensions.getUtcNow());
        data.setRemoteId(__remoteId);
        data.setConnectionId(connection.getId());
        data.setSsrcData(dataList.toArray(new DataSpecialSsrcData[0]));
        // Posts even when no stream had a receiver or a sender, which sends an empty SSRC list;
        // the Result is discarded.
        ssrcMap(data);
    }

    /**
     * Flattens the SSRC attributes of the local or remote SDP into a map keyed by "<media
     * type>-<attribute name>". Only the first value seen for each key is kept. If an audio section
     * lists SSRC 111 and then 222, "audio-ssrc" is "111", and a cname for 222 is kept only if 111
     * has none.
     */
    private HashMap<String, String> specialSSRSDPAttributes(Connection connection, boolean remote) {
        HashMap<String, String> output = new HashMap<String, String>();
        for (MediaDescription section : (remote ? connection.getRemoteDescription() : connection.getLocalDescription()).getSdpMessage().getMediaDescriptions()) {
            for (SsrcAttribute attribute : section.getSsrcAttributes()) {
                // The SSRC key is written once per media type, from whichever attribute comes
                // first, whatever that attribute's name.
                String prefix = StringExtensions.concat(section.getMedia().getMediaType(), "-ssrc");
                // The containsKey check keeps a later SSRC in the same or another section of that
                // media type from replacing the first one.
                if (!output.containsKey(prefix)) {
                    HashMapExtensions.add(output, prefix, LongExtensions.toString(attribute.getSynchronizationSource()));
                }

                String name = attribute.getName().toString();
                String key = StringExtensions.format("{0}-{1}", section.getMedia().getMediaType(), name);
                // Only these four attribute names are stored. Any other SSRC attribute contributes
                // only its SSRC number, through the step above.
                if ((Global.equals(name, "cname") || Global.equals(name, "msid") || Global.equals(name, "mslabel") || Global.equals(name, "label")) && !output.containsKey(key)) {
                    HashMapExtensions.add(output, key, attribute.getValue());
                }
            }
        }

        return output;
    }

    /**
     * Null guard and post to the SSRC map path; as with the other wrappers, a null argument never
     * reaches the network.
     */
    private Result ssrcMap(DataSpecialSsrcRequest data) {
        if (data != null) {
            return postData(EventType.SSRC_Map, data.toJson());
        } else {
            Result response = new Result();
            response.setType(ResultType.Error);
            response.setResponse("Event data can't be empty");
            return response;
        }
    }

    /**
     * Walks every media stream and turns its receiver, sender, codecs, transport, candidates and
     * candidate pairs into flat statistics records, each tagged with a type string. It then posts
     * all of them as one conference-stats request. Records point to each other by ID (track,
     * transport, codec, candidate, pair), so the IDs copied here have to match those of the
     * records they refer to.
     */
    void submitConferenceStats(Connection connection) {
        ArrayList<DataStatsCSStatistics> statistics = new ArrayList<DataStatsCSStatistics>();
        // Waits on the connection's stats future once, so every record below comes from the same
        // snapshot.
        ConnectionStats connectionStatsResp = connection.getStats().waitForResult();
        for (MediaStreamStats mediaStream : connectionStatsResp.getMediaStreams()) {
            // Only "audio" and "video" produce track and RTP records. A stream of any other media
            // type still gets codec and transport records.
            String mType = StringExtensions.toLower(MediaType.fromStreamType(mediaStream.getType()));
            if (mediaStream.getReceiver() != null) {
                MediaReceiverStats receiver = mediaStream.getReceiver();
                MediaTrackStats receiverTrack = receiver.getTrack();
                // Audio track records carry only the received, decoded and dropped frame counts;
                // video track records also carry frame size and frames sent.
                if (mType.equals("audio")) {
                    //track data
                    if (receiverTrack != null) {
                        DataStatsCSStatistics trackData = new DataStatsCSStatistics();
                        trackData.setCsId(receiverTrack.getId());
                        trackData.setCsTimestamp(receiverTrack.getTimestamp());
                        trackData.setCsType("track");
                        trackData.setKind("audio");
                        trackData.setFramesReceived(new NullableLong(receiverTrack.getFramesReceived()));
                        trackData.setFramesDecoded(new NullableLong(receiverTrack.getFramesDecoded()));
                        trackData.setFramesDropped(new NullableLong(receiverTrack.getFramesDropped()));
                        statistics.add(trackData);
                    }

                    //inbound-rtp data for audio
                    DataStatsCSStatistics audioData = new DataStatsCSStatistics();
                    audioData.setCsId(receiver.getId());
                    audioData.setCsTimestamp(receiver.getTimestamp());
                    audioData.setCsType("inbound-rtp");
                    audioData.setSsrc(new NullableLong(receiver.getSynchronizationSource()));
                    audioData.setIsRemote(new NullableBoolean(false));
                    audioData.setMediaType(mType);
                    // A receiver without a track, or a stream without a transport, leaves the
                    // matching ID null.
                    audioData.setTrackId((receiverTrack != null ? receiverTrack.getId() : null));
                    audioData.setTransportId((mediaStream.getTransport() != null ? mediaStream.getTransport().getId() : null));
                    // The codec ID is set only when the receiver has codec stats, and the codec
                    // record added after this branch uses the same ID, so the two records link up.
                    audioData.setCodecId((receiver.getCodec() != null ? receiver.getCodec().getId() : null));
                    audioData.setPacketsReceived(new NullableLong(receiver.getPacketsReceived()));
                    audioData.setBytesReceived(new NullableLong(receiver.getBytesReceived()));
                    audioData.setPacketsLost(new NullableLong(receiver.getPacketsLost()));
                    audioData.setJitter(new NullableInteger(receiver.getJitter()));
                    statistics.add(audioData);
                } else if (mType.equals("video")) {
                    //track data
                    if (receiverTrack != null) {
                        DataStatsCSStatistics trackData = new DataStatsCSStatistics();
                        trackData.setCsId(receiverTrack.getId());
                        trackData.setCsTimestamp(receiverTrack.getTimestamp());
                        trackData.setCsType("track");
                        trackData.setKind("video");
                        trackData.setFramesSent(new NullableLong(receiverTrack.getFramesSent()));
                        trackData.setFrameHeight(new NullableInteger(receiverTrack.getFrameHeight()));
                        trackData.setFrameWidth(new NullableInteger(receiverTrack.getFrameWidth()));
                        trackData.setFramesReceived(new NullableLong(receiverTrack.getFramesReceived()));
                        trackData.setFramesDecoded(new NullableLong(receiverTrack.getFramesDecoded()));
                        trackData.setFramesDropped(new NullableLong(receiverTrack.getFramesDropped()));
                        statistics.add(trackData);
                    }

                    //inbound-rtp data for video
                    DataStatsCSStatistics videoData = new DataStatsCSStatistics();
                    videoData.setCsId(receiver.getId());
                    videoData.setCsTimestamp(receiver.getTimestamp());
                    videoData.setCsType("inbound-rtp");
                    videoData.setSsrc(new NullableLong(receiver.getSynchronizationSource()));
                    videoData.setIsRemote(new NullableBoolean(false));
                    videoData.setMediaType(mType);
                    videoData.setTrackId((receiverTrack != null ? receiverTrack.getId() : null));
                    videoData.setTransportId((mediaStream.getTransport() != null ? mediaStream.getTransport().getId() : null));
                    videoData.setCodecId((receiver.getCodec() != null ? receiver.getCodec().getId() : null));
                    // FIR, PLI and NACK counts, and the SLI count below, are sent only for video;
                    // audio records leave them out.
                    videoData.setFirCount(new NullableLong(receiver.getFirCount()));
                    videoData.setPliCount(new NullableLong(receiver.getPliCount()));
                    videoData.setNackCount(new NullableLong(receiver.getNackCount()));
                    videoData.setPacketsReceived(new NullableLong(receiver.getPacketsReceived()));
                    videoData.setBytesReceived(new NullableLong(receiver.getBytesReceived()));
                    videoData.setPacketsLost(new NullableLong(receiver.getPacketsLost()));
                    videoData.setJitter(new NullableInteger(receiver.getJitter()));
                    videoData.setSliCount(new NullableLong(receiver.getSliCount()));
                    statistics.add(videoData);
                }

                //codec data (if present)
                CodecStats codec = receiver.getCodec();
                // Added for any media type, after the RTP record. A receiver with no codec stats
                // gets no codec record, and its RTP record's codec ID stays null.
                if (codec != null) {
                    DataStatsCSStatistics codecData = new DataStatsCSStatistics();
                    codecData.setCsId(codec.getId());
                    codecData.setCsTimestamp(codec.getTimestamp());
                    codecData.setCsType("codec");
                    // The MIME type is the media type plus the lower-cased codec name: a video
                    // stream with codec "VP8" gives "video/vp8".
                    codecData.setMimeType(StringExtensions.concat(mType, "/", StringExtensions.toLower(codec.getName())));
                    // Only the receiver-side codec record carries a codec type; the sender-side
                    // record below leaves it unset.
                    codecData.setCodecType(codec.getCodecType());
                    codecData.setPayloadType(new NullableInteger(codec.getPayloadType()));
                    codecData.setClockRate(new NullableInteger(codec.getClockRate()));
                    statistics.add(codecData);
                }
            }

            if (mediaStream.getSender() != null) {
                MediaSenderStats sender = mediaStream.getSender();
                MediaTrackStats senderTrack = sender.getTrack();
                // Sender records mirror the receiver ones, with sent counts in place of the
                // received, lost and jitter figures.
                if (mType.equals("audio")) {
                    //track data
                    if (senderTrack != null) {
                        DataStatsCSStatistics trackData = new DataStatsCSStatistics();
                        trackData.setCsId(senderTrack.getId());
                        trackData.setCsTimestamp(senderTrack.getTimestamp());
                        trackData.setCsType("track");
                        trackData.setKind("audio");
                        trackData.setFramesReceived(new NullableLong(senderTrack.getFramesReceived()));
                        trackData.setFramesDecoded(new NullableLong(senderTrack.getFramesDecoded()));
                        trackData.setFramesDropped(new NullableLong(senderTrack.getFramesDropped()));
                        statistics.add(trackData);
                    }

                    //outbound-rtp data for audio
                    DataStatsCSStatistics audioData = new DataStatsCSStatistics();
                    audioData.setCsId(sender.getId());
                    audioData.setCsTimestamp(sender.getTimestamp());
                    audioData.setCsType("outbound-rtp");
                    audioData.setSsrc(new NullableLong(sender.getSynchronizationSource()));
                    audioData.setIsRemote(new NullableBoolean(false));
                    audioData.setMediaType(mType);
                    audioData.setCodecId((sender.getCodec() != null ? sender.getCodec().getId() : null));
                    // A sender without a track, or a stream without a transport, leaves the
                    // matching ID null.
                    audioData.setTrackId((senderTrack != null ? senderTrack.getId() : null));
                    audioData.setTransportId((mediaStream.getTransport() != null ? mediaStream.getTransport().getId() : null));
                    audioData.setPacketsSent(new NullableLong(sender.getPacketsSent()));
                    audioData.setBytesSent(new NullableLong(sender.getBytesSent()));
                    statistics.add(audioData);
                } else if (mType.equals("video")) {
                    //track data
                    if (senderTrack != null) {
                        DataStatsCSStatistics trackData = new DataStatsCSStatistics();
                        trackData.setCsId(senderTrack.getId());
                        trackData.setCsTimestamp(senderTrack.getTimestamp());
                        trackData.setCsType("track");
                        trackData.setKind("video");
                        trackData.setFramesSent(new NullableLong(senderTrack.getFramesSent()));
                        trackData.setFrameHeight(new NullableInteger(senderTrack.getFrameHeight()));
                        trackData.setFrameWidth(new NullableInteger(senderTrack.getFrameWidth()));
                        trackData.setFramesReceived(new NullableLong(senderTrack.getFramesReceived()));
                        trackData.setFramesDecoded(new NullableLong(senderTrack.getFramesDecoded()));
                        trackData.setFramesDropped(new NullableLong(senderTrack.getFramesDropped()));
                        statistics.add(trackData);
                    }

                    //outbound-rtp data for video
                    DataStatsCSStatistics videoData = new DataStatsCSStatistics();
                    videoData.setCsId(sender.getId());
                    videoData.setCsTimestamp(sender.getTimestamp());
                    videoData.setCsType("outbound-rtp");
                    videoData.setSsrc(new NullableLong(sender.getSynchronizationSource()));
                    videoData.setIsRemote(new NullableBoolean(false));
                    videoData.setMediaType(mType);
                    videoData.setCodecId((sender.getCodec() != null ? sender.getCodec().getId() : null));
                    videoData.setFirCount(new NullableLong(sender.getFirCount()));
                    videoData.setPliCount(new NullableLong(sender.getPliCount()));
                    videoData.setNackCount(new NullableLong(sender.getNackCount()));
                    videoData.setTrackId((senderTrack != null ? senderTrack.getId() : null));
                    videoData.setTransportId((mediaStream.getTransport() != null ? mediaStream.getTransport().getId() : null));
                    videoData.setPacketsSent(new NullableLong(sender.getPacketsSent()));
                    videoData.setBytesSent(new NullableLong(sender.getBytesSent()));
                    statistics.add(videoData);
                }

                //codec data (if present)
                CodecStats codec = sender.getCodec();
                // Built like the receiver codec record, from the sender's own codec stats.
                if (codec != null) {
                    DataStatsCSStatistics codecData = new DataStatsCSStatistics();
                    codecData.setCsId(codec.getId());
                    codecData.setCsTimestamp(codec.getTimestamp());
                    codecData.setCsType("codec");
                    codecData.setMimeType(StringExtensions.concat(mType, "/", StringExtensions.toLower(codec.getName())));
                    codecData.setPayloadType(new NullableInteger(codec.getPayloadType()));
                    codecData.setClockRate(new NullableInteger(codec.getClockRate()));
                    statistics.add(codecData);
                }
            }

            //transport data (if present)
            TransportStats transport = mediaStream.getTransport();
            // Transport, candidate and pair records are added for each stream that has a
            // transport, whether or not it has a receiver or a sender.
            if (transport != null) {
                DataStatsCSStatistics transportData = new DataStatsCSStatistics();
                transportData.setCsId(transport.getId());
                transportData.setCsTimestamp(transport.getTimestamp());
                transportData.setCsType("transport");
                transportData.setBytesSent(new NullableLong(transport.getBytesSent()));
                transportData.setBytesReceived(new NullableLong(transport.getBytesReceived()));
                // With no active pair, the selected pair ID is null.
                transportData.setSelectedCandidatePairId(transport.getActiveCandidatePair() != null ? transport.getActiveCandidatePair().getId() : null);
                // The fingerprint is shortened to its first 11 and last 11 characters, joined by
                // six dots, so a 95-character fingerprint becomes a 28-character ID. The remote
                // certificate on the next line is handled the same way.
                transportData.setLocalCertificateId(transport.getLocalCertificate() != null ? StringExtensions.concat(StringExtensions.substring(transport.getLocalCertificate().getFingerprint(), 0, 11), "......", transport.getLocalCertificate().getFingerprint().substring(StringExtensions.getLength(transport.getLocalCertificate().getFingerprint()) - 11)) : null);
                transportData.setRemoteCertificateId(transport.getRemoteCertificate() != null ? StringExtensions.concat(StringExtensions.substring(transport.getRemoteCertificate().getFingerprint(), 0, 11), "......", transport.getRemoteCertificate().getFingerprint().substring(StringExtensions.getLength(transport.getRemoteCertificate().getFingerprint()) - 11)) : null);
                statistics.add(transportData);

                //local-candidate data for transport
                for (CandidateStats local : transport.getLocalCandidates()) {
                    DataStatsCSStatistics candidateData = new DataStatsCSStatistics();
                    candidateData.setCsId(local.getId());
                    candidateData.setCsTimestamp(local.getTimestamp());
                    candidateData.setCsType("local-candidate");
                    // Each candidate record points back to the transport record above through the
                    // transport's ID.
                    candidateData.setTransportId(transport.getId());
                    candidateData.setIsRemote(new NullableBoolean(false));
                    candidateData.setIP(local.getIPAddress());
                    candidateData.setPort(new NullableInteger(local.getPort()));
                    candidateData.setProtocolType(local.getProtocol());
                    candidateData.setCandidateType(local.getType());
                    candidateData.setPriority(new NullableLong(local.getPriority()));
                    statistics.add(candidateData);
                }

                //remote-candidate data for transport
                for (CandidateStats remote : transport.getRemoteCandidates()) {
                    DataStatsCSStatistics candidateData = new DataStatsCSStatistics();
                    candidateData.setCsId(remote.getId());
                    candidateData.setCsTimestamp(remote.getTimestamp());
                    candidateData.setCsType("remote-candidate");
                    candidateData.setTransportId(transport.getId());
                    // isRemote is what tells remote candidates from local ones in the flat record
                    // array.
                    candidateData.setIsRemote(new NullableBoolean(true));
                    candidateData.setIP(remote.getIPAddress());
                    candidateData.setPort(new NullableInteger(remote.getPort()));
                    candidateData.setProtocolType(remote.getProtocol());
                    candidateData.setCandidateType(remote.getType());
                    candidateData.setPriority(new NullableLong(remote.getPriority()));
                    statistics.add(candidateData);
                }

                //candidate-pair data for transport
                for (CandidatePairStats pair : transport.getCandidatePairs()) {
                    DataStatsCSStatistics pairData = new DataStatsCSStatistics();
                    pairData.setCsId(pair.getId());
                    pairData.setCsTimestamp(pair.getTimestamp());
                    pairData.setCsType("candidate-pair");
                    pairData.setTransportId(transport.getId());
                    pairData.setLocalCandidateId(pair.getLocalCandidateId());
                    pairData.setRemoteCandidateId(pair.getRemoteCandidateId());
                    pairData.setState(pair.getState());
                    pairData.setPriority(new NullableLong(pair.getPriority()));
                    pairData.setNominated(new NullableBoolean(pair.getNominated()));
                    pairData.setBytesSent(new NullableLong(pair.getBytesSent()));
                    pairData.setBytesReceived(new NullableLong(pair.getBytesReceived()));
                    // Both round-trip times are divided by 1000.0 before sending, so a stats value
                    // of 250 is reported as 0.25.
                    pairData.setTotalRoundTripTime(new NullableDouble(pair.getTotalRoundTripTime() / 1000.0));
                    pairData.setCurrentRoundTripTime(new NullableDouble(pair.getCurrentRoundTripTime() / 1000.0));
                    pairData.setRequestsSent(new NullableLong(pair.getRequestsSent()));
                    pairData.setRequestsReceived(new NullableLong(pair.getRequestsReceived()));
                    pairData.setResponsesSent(new NullableLong(pair.getResponsesSent()));
                    pairData.setResponsesReceived(new NullableLong(pair.getResponsesReceived()));
                    pairData.setConsentRequestsSent(new NullableLong(pair.getConsentRequestsSent()));
                    statistics.add(pairData);
                }
            }
        }

        DataStatsConferenceRequest data = new DataStatsConferenceRequest();
        data.setLocalId(__userId);
        data.setRemoteId(__remoteId);
        data.setDeviceId(__deviceId);
        data.setTimestamp(DateExtensions.getUtcNow());
        data.setConnectionId(connection.getId());
        // The array is set on the request before the count check, but the request is posted only
        // when at least one record was built.
        data.setStatistics(statistics.toArray(new DataStatsCSStatistics[0]));
        // A connection with no streams, or with streams that produced no records, sends nothing;
        // the Result of the post is discarded.
        if (ArrayListExtensions.getCount(statistics) > 0) {
            conferenceStats(data);
        }
    }

    /**
     * Keep-alive event for the joined session. Its path includes __ucId, which is set by
     * joinConference.
     */
    Result userAlive() {
        DataUserAliveRequest data = new DataUserAliveRequest();
        data.setLocalId(__userId);
        data.setDeviceId(__deviceId);
        data.setTimestamp(DateExtensions.getUtcNow());
        return postData(EventType.User_Action_Alive, data.toJson());
    }

    /**
     * Null guard and post to the user-details path.
     */
    private Result userDetails(DataUserDetailsRequest data) {
        if (data != null) {
            return postData(EventType.User_Action_Details, data.toJson());
        } else {
            Result response = new Result();
            response.setType(ResultType.Error);
            response.setResponse("Event data can't be empty");
            return response;
        }
    }

    /**
     * Sends the leave event on the session path built from __ucId. Like userAlive, it carries only
     * the local user, device and time, with no connection or remote ID.
     */
    Result userLeft() {
        DataUserLeftRequest data = new DataUserLeftRequest();
        data.setLocalId(__userId);
        data.setDeviceId(__deviceId);
        data.setTimestamp(DateExtensions.getUtcNow());
        return postData(EventType.User_Action_Left, data.toJson());
    }
}
