/*
 * Collects one flat record of connection, candidate, stream, codec and certificate statistics and
 * turns it into JSON. Callers fill the record through its setters: Nullable numeric and boolean
 * fields start empty, string fields and enum fields start null, and the timestamp starts at
 * construction time. serializeProperties then writes one entry for each field that has a value
 * into a string-to-string map. Along the way it converts the four enum fields to fixed words
 * through the private mapping helpers. toJson hands serializeProperties to JsonSerializer as the
 * callback that fills that map, and toJsonArray applies toJson to each element of an array.
 */
package fm.icelink.callstats;

import fm.icelink.CandidatePairState;
import fm.icelink.CandidateType;
import fm.icelink.CodecType;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IFunctionDelegate1;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableBoolean;
import fm.icelink.NullableDouble;
import fm.icelink.NullableInteger;
import fm.icelink.NullableLong;
import fm.icelink.ProtocolType;

import java.util.Date;
import java.util.HashMap;

// Specialized class for data stats collection.
class DataStatsCSStatistics {

    /**
     * Takes no arguments; every field gets its value from its own initializer, so the timestamp is
     * the only field holding a value from the start.
     */
    public DataStatsCSStatistics() {
    }

    /**
     * Maps each candidate pair state to the word written under the "state" key. A null or unlisted
     * state falls through every comparison and yields "unknown". The words are fixed strings, not
     * derived from the names: "connectivityLost" keeps camel case while "inprogress" is all lower
     * case.
     */
    private String candidatePairStateToString(CandidatePairState state) {
        if (state == CandidatePairState.New) return "new";
        if (state == CandidatePairState.Waiting) return "waiting";
        if (state == CandidatePairState.InProgress) return "inprogress";
        if (state == CandidatePairState.Succeeded) return "succeeded";
        if (state == CandidatePairState.Failed) return "failed";
        if (state == CandidatePairState.Closed) return "closed";
        if (state == CandidatePairState.ConnectivityLost) return "connectivityLost";
        return "unknown";
    }

    /**
     * Maps a candidate type to the word written under "candidateType". Unknown and any unlisted
     * value, including null, both give "unknown", so the output cannot tell them apart.
     */
    private String candidateTypeToString(CandidateType candidateType) {
        if (candidateType == CandidateType.Host) return "host";
        if (candidateType == CandidateType.ServerReflexive) return "serverReflexive";
        if (candidateType == CandidateType.Relayed) return "relayed";
        if (candidateType == CandidateType.PeerReflexive) return "peerReflexive";
        if (candidateType == CandidateType.Unknown) return "unknown";
        return "unknown";
    }

    /**
     * Maps only Encode and Decode. Unlike the other helpers, it returns null rather than "unknown"
     * for anything else, including null.
     */
    private String codecTypeToString(CodecType type) {
        if (type == CodecType.Encode) return "encode";
        if (type == CodecType.Decode) return "decode";
        return null;
    }

    /**
     * Maps the transport protocol to "udp", "tcp" or "tls" for the "protocol" key; Unknown and
     * unlisted values give "unknown".
     */
    private String protocolTypeToString(ProtocolType protocolType) {
        if (protocolType == ProtocolType.Udp) return "udp";
        if (protocolType == ProtocolType.Tcp) return "tcp";
        if (protocolType == ProtocolType.Tls) return "tls";
        if (protocolType == ProtocolType.Unknown) return "unknown";
        return "unknown";
    }

    /**
     * Each Nullable field starts as an empty instance rather than null because serializeProperties
     * calls getHasValue on it without a null check. A setter given null would make that call throw
     * a NullPointerException. This one is written as "audioLevel" through serializeLong only when
     * it holds a value.
     */
    private NullableLong _audioLevel = new NullableLong();

    public NullableLong getAudioLevel() {
        return _audioLevel;
    }

    public void setAudioLevel(NullableLong value) {
        _audioLevel = value;
    }

    /**
     * The byte counters are written as "bytesReceived" and "bytesSent" when set. Their setters are
     * package-private while their getters are public, so only code in this package can change
     * them.
     */
    private NullableLong _bytesReceived = new NullableLong();

    public NullableLong getBytesReceived() {
        return _bytesReceived;
    }

    void setBytesReceived(NullableLong value) {
        _bytesReceived = value;
    }

    private NullableLong _bytesSent = new NullableLong();

    public NullableLong getBytesSent() {
        return _bytesSent;
    }

    void setBytesSent(NullableLong value) {
        _bytesSent = value;
    }

    /**
     * Enum-valued fields such as this start null. serializeProperties writes them only when they
     * differ, by Global.equals, from the value whose assigned value is 0, and turns them into text
     * through the matching ToString helper.
     */
    private CandidateType _candidateType;

    CandidateType getCandidateType() {
        return _candidateType;
    }

    void setCandidateType(CandidateType value) {
        _candidateType = value;
    }

    private NullableInteger _clockRate = new NullableInteger();

    NullableInteger getClockRate() {
        return _clockRate;
    }

    void setClockRate(NullableInteger value) {
        _clockRate = value;
    }

    private String _codecId;

    String getCodecId() {
        return _codecId;
    }

    void setCodecId(String value) {
        _codecId = value;
    }
 
    private CodecType _codecType;

    CodecType getCodecType() {
        return _codecType;
    }

    void setCodecType(CodecType value) {
        _codecType = value;
    }

    private NullableLong _consentRequestsSent = new NullableLong();

    public NullableLong getConsentRequestsSent() {
        return _consentRequestsSent;
    }

    public void setConsentRequestsSent(NullableLong value) {
        _consentRequestsSent = value;
    }

    /**
     * Emitted under the key "id", not "csId", and only when non-null; an empty string still counts
     * as present.
     */
    private String _csId;

    public String getCsId() {
        return _csId;
    }

    public void setCsId(String value) {
        _csId = value;
    }

    /**
     * Initialised to the moment the object is constructed. Unlike every other field,
     * serializeProperties writes it without any presence check, so a setter given null passes null
     * on to Utility.dateTimeToCallStatsMillis.
     */
    private Date _csTimestamp = new Date();

    public Date getCsTimestamp() {
        return _csTimestamp;
    }

    public void setCsTimestamp(Date value) {
        _csTimestamp = value;
    }

    /**
     * Emitted under "type" when non-null.
     */
    private String _csType;

    String getCsType() {
        return _csType;
    }

    void setCsType(String value) {
        _csType = value;
    }

    /**
     * The round-trip times are the only doubles in the record and are written through
     * serializeDouble. Current and total are separate fields, and neither is derived from the
     * other here.
     */
    private NullableDouble _currentRoundTripTime = new NullableDouble();

    public NullableDouble getCurrentRoundTripTime() {
        return _currentRoundTripTime;
    }

    void setCurrentRoundTripTime(NullableDouble value) {
        _currentRoundTripTime = value;
    }

    private NullableLong _firCount = new NullableLong();

    NullableLong getFirCount() {
        return _firCount;
    }

    void setFirCount(NullableLong value) {
        _firCount = value;
    }

    /**
     * Held as an integer and written through serializeInteger under "fractionLost"; no scaling is
     * applied here.
     */
    private NullableInteger _fractionLost = new NullableInteger();

    NullableInteger getFractionLost() {
        return _fractionLost;
    }

    void setFractionLost(NullableInteger value) {
        _fractionLost = value;
    }

    private NullableInteger _frameHeight = new NullableInteger();

    public NullableInteger getFrameHeight() {
        return _frameHeight;
    }

    public void setFrameHeight(NullableInteger value) {
        _frameHeight = value;
    }

    private NullableLong _framesDecoded = new NullableLong();

    public NullableLong getFramesDecoded() {
        return _framesDecoded;
    }

    public void setFramesDecoded(NullableLong value) {
        _framesDecoded = value;
    }

    private NullableLong _framesDropped = new NullableLong();

    public NullableLong getFramesDropped() {
        return _framesDropped;
    }

    public void setFramesDropped(NullableLong value) {
        _framesDropped = value;
    }

    private NullableLong _framesReceived = new NullableLong();

    public NullableLong getFramesReceived() {
        return _framesReceived;
    }

    public void setFramesReceived(NullableLong value) {
        _framesReceived = value;
    }

    private NullableLong _framesSent= new NullableLong();

    public NullableLong getFramesSent() {
        return _framesSent;
    }

    public void setFramesSent(NullableLong value) {
        _framesSent = value;
    }

    private NullableInteger _frameWidth = new NullableInteger();

    public NullableInteger getFrameWidth() {
        return _frameWidth;
    }

    public void setFrameWidth(NullableInteger value) {
        _frameWidth = value;
    }

    /**
     * The accessor pair is spelled getIP/setIP, while the JSON key is the lower-case "ip".
     */
    private String _ip;

    public String getIP() {
        return _ip;
    }

    public void setIP(String value) {
        _ip = value;
    }

    /**
     * Written as "isRemote" through serializeBoolean when it holds a value. An empty
     * NullableBoolean leaves the key out rather than writing false.
     */
    private NullableBoolean _isRemote = new NullableBoolean();

    NullableBoolean getIsRemote() {
        return _isRemote;
    }

    void setIsRemote(NullableBoolean value) {
        _isRemote = value;
    }

    private NullableInteger _jitter = new NullableInteger();

    NullableInteger getJitter() {
        return _jitter;
    }

    void setJitter(NullableInteger value) {
        _jitter = value;
    }

    /**
     * Written as "kind" when non-null; nothing here limits it to particular values.
     */
    private String _kind;

    public String getKind() {
        return _kind;
    }

    public void setKind(String value) {
        _kind = value;
    }

    /**
     * The local and remote candidate ids are written under "localCandidateId" and
     * "remoteCandidateId" when non-null. Nothing here checks that they refer to existing records.
     */
    private String _localCandidateId;

    public String getLocalCandidateId() {
        return _localCandidateId;
    }

    void setLocalCandidateId(String value) {
        _localCandidateId = value;
    }

    private String _localCertificateId;

    public String getLocalCertificateId() {
        return _localCertificateId;
    }

    public void setLocalCertificateId(String value) {
        _localCertificateId = value;
    }

    private String _mediaType;

    String getMediaType() {
        return _mediaType;
    }

    void setMediaType(String value) {
        _mediaType = value;
    }

    private String _mimeType;

    String getMimeType() {
        return _mimeType;
    }

    void setMimeType(String value) {
        _mimeType = value;
    }

    private NullableLong _nackCount = new NullableLong();

    NullableLong getNackCount() {
        return _nackCount;
    }

    void setNackCount(NullableLong value) {
        _nackCount = value;
    }

    private NullableBoolean _nominated = new NullableBoolean();

    public NullableBoolean getNominated() {
        return _nominated;
    }

    void setNominated(NullableBoolean value) {
        _nominated = value;
    }

    private NullableLong _packetsLost = new NullableLong();

    NullableLong getPacketsLost() {
        return _packetsLost;
    }

    void setPacketsLost(NullableLong value) {
        _packetsLost = value;
    }

    private NullableLong _packetsReceived = new NullableLong();

    NullableLong getPacketsReceived() {
        return _packetsReceived;
    }

    void setPacketsReceived(NullableLong value) {
        _packetsReceived = value;
    }

    private NullableLong _packetsSent = new NullableLong();

    NullableLong getPacketsSent() {
        return _packetsSent;
    }

    void setPacketsSent(NullableLong value) {
        _packetsSent = value;
    }

    private NullableInteger _payloadType = new NullableInteger();

    NullableInteger getPayloadType() {
        return _payloadType;
    }

    void setPayloadType(NullableInteger value) {
        _payloadType = value;
    }

    private NullableLong _pliCount = new NullableLong();

    NullableLong getPliCount() {
        return _pliCount;
    }

    void setPliCount(NullableLong value) {
        _pliCount = value;
    }

    /**
     * Held as a NullableInteger and written through serializeInteger; no range check applies.
     */
    private NullableInteger _port = new NullableInteger();

    NullableInteger getPort() {
        return _port;
    }

    void setPort(NullableInteger value) {
        _port = value;
    }

    /**
     * Held as a long and written under "priority", right after the type key.
     */
    private NullableLong _priority = new NullableLong();

    NullableLong getPriority() {
        return _priority;
    }

    void setPriority(NullableLong value) {
        _priority = value;
    }

    private ProtocolType _protocolType;

    ProtocolType getProtocolType() {
        return _protocolType;
    }

    void setProtocolType(ProtocolType value) {
        _protocolType = value;
    }

    private NullableLong _qpSum = new NullableLong();

    NullableLong getQpSum() {
        return _qpSum;
    }

    void setQpSum(NullableLong value) {
        _qpSum = value;
    }

    private String _remoteCandidateId;

    public String getRemoteCandidateId() {
        return _remoteCandidateId;
    }

    void setRemoteCandidateId(String value) {
        _remoteCandidateId = value;
    }

    private String _remoteCertificateId;

    public String getRemoteCertificateId() {
        return _remoteCertificateId;
    }

    public void setRemoteCertificateId(String value) {
        _remoteCertificateId = value;
    }

    /**
     * Requests and responses are counted in four separate fields, each written under its own key.
     * Nothing here sums them or checks one against another.
     */
    private NullableLong _requestsReceived = new NullableLong();

    public NullableLong getRequestsReceived() {
        return _requestsReceived;
    }

    public void setRequestsReceived(NullableLong value) {
        _requestsReceived = value;
    }

    private NullableLong _requestsSent = new NullableLong();

    public NullableLong getRequestsSent() {
        return _requestsSent;
    }

    public void setRequestsSent(NullableLong value) {
        _requestsSent = value;
    }

    private NullableLong _responsesReceived = new NullableLong();

    public NullableLong getResponsesReceived() {
        return _responsesReceived;
    }

    public void setResponsesReceived(NullableLong value) {
        _responsesReceived = value;
    }

    private NullableLong _responsesSent = new NullableLong();

    public NullableLong getResponsesSent() {
        return _responsesSent;
    }

    public void setResponsesSent(NullableLong value) {
        _responsesSent = value;
    }

    private String _selectedCandidatePairId;

    public String getSelectedCandidatePairId() {
        return _selectedCandidatePairId;
    }

    public void setSelectedCandidatePairId(String value) {
        _selectedCandidatePairId = value;
    }

    private NullableLong _sliCount = new NullableLong();

    NullableLong getSliCount() {
        return _sliCount;
    }

    void setSliCount(NullableLong value) {
        _sliCount = value;
    }

    /**
     * Held as a NullableLong and written through serializeLong under "ssrc".
     */
    private NullableLong _ssrc = new NullableLong();

    NullableLong getSsrc() {
        return _ssrc;
    }

    void setSsrc(NullableLong value) {
        _ssrc = value;
    }

    /**
     * The getter is public but the setter is package-private. The value becomes text through
     * candidatePairStateToString.
     */
    private CandidatePairState _state;

    public CandidatePairState getState() {
        return _state;
    }

    void setState(CandidatePairState value) {
        _state = value;
    }

    private NullableDouble _totalRoundTripTime = new NullableDouble();

    public NullableDouble getTotalRoundTripTime() {
        return _totalRoundTripTime;
    }

    void setTotalRoundTripTime(NullableDouble value) {
        _totalRoundTripTime = value;
    }

    private String _trackId;

    String getTrackId() {
        return _trackId;
    }

    void setTrackId(String value) {
        _trackId = value;
    }

    private String _transportId;

    String getTransportId() {
        return _transportId;
    }

    void setTransportId(String value) {
        _transportId = value;
    }

    /**
     * Fills the given map with one entry for each field that has a value, each value serialized by
     * JsonSerializer before it is stored. Strings are tested against null, Nullable fields through
     * getHasValue, and the four enum fields against the value whose assigned value is 0; only the
     * timestamp is written unconditionally. Every write goes through
     * HashMapExtensions.getItem(properties) and HashMapExtensions.set, and no key appears twice in
     * the sequence. Example: a fresh object given only a csId and a port holding a value produces
     * "id", "timestamp" and "port", plus whatever the enum tests let through.
     */
    void serializeProperties(HashMap<String, String> properties) {
        if (getCsId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "id", JsonSerializer.serializeString(getCsId()));
        }
        // The converted timestamp goes into the map exactly as returned, without JsonSerializer,
        // so its format depends entirely on Utility.dateTimeToCallStatsMillis.
        HashMapExtensions.set(HashMapExtensions.getItem(properties), "timestamp", Utility.dateTimeToCallStatsMillis(getCsTimestamp()));
        if (getCsType() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "type", JsonSerializer.serializeString(getCsType()));
        }

        // From here on, each Nullable field is written only when getHasValue is true, so an empty
        // value omits the key entirely instead of writing a null or zero.
        if (getPriority().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "priority", JsonSerializer.serializeLong(getPriority()));
        }
        if (getTransportId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "transportId", JsonSerializer.serializeString(getTransportId()));
        }
        if (getIsRemote().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "isRemote", JsonSerializer.serializeBoolean(getIsRemote()));
        }
        if (getIP() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "ip", JsonSerializer.serializeString(getIP()));
        }
        if (getPort().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "port", JsonSerializer.serializeInteger(getPort()));
        }
        // Enum fields use a sentinel instead of a null check. The protocol is written only when
        // Global.equals finds it different from ProtocolType.getByAssignedValue(0), so the value
        // with assigned value 0 is never emitted under "protocol".
        if (!Global.equals(getProtocolType(), ProtocolType.getByAssignedValue(0))) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "protocol", JsonSerializer.serializeString(protocolTypeToString(getProtocolType())));
        }
        // Same sentinel test for the candidate type. A value that passes becomes text through
        // candidateTypeToString, so Unknown and unmatched values both appear as "unknown".
        if (!Global.equals(getCandidateType(), CandidateType.getByAssignedValue(0))) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "candidateType", JsonSerializer.serializeString(candidateTypeToString(getCandidateType())));
        }
        if (getLocalCandidateId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "localCandidateId", JsonSerializer.serializeString(getLocalCandidateId()));
        }
        if (getRemoteCandidateId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "remoteCandidateId", JsonSerializer.serializeString(getRemoteCandidateId()));
        }
        // Same sentinel test for the pair state, with candidatePairStateToString supplying the
        // text.
        if (!Global.equals(getState(), CandidatePairState.getByAssignedValue(0))) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "state", JsonSerializer.serializeString(candidatePairStateToString(getState())));
        }
        if (getNominated().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "nominated", JsonSerializer.serializeBoolean(getNominated()));
        }
        if (getBytesSent().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "bytesSent", JsonSerializer.serializeLong(getBytesSent()));
        }
        if (getBytesReceived().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "bytesReceived", JsonSerializer.serializeLong(getBytesReceived()));
        }
        if (getTotalRoundTripTime().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "totalRoundTripTime", JsonSerializer.serializeDouble(getTotalRoundTripTime()));
        }
        if (getCurrentRoundTripTime().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "currentRoundTripTime", JsonSerializer.serializeDouble(getCurrentRoundTripTime()));
        }
        if (getRequestsReceived().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "requestsReceived", JsonSerializer.serializeLong(getRequestsReceived()));
        }
        if (getRequestsSent().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "requestsSent", JsonSerializer.serializeLong(getRequestsSent()));
        }
        if (getResponsesReceived().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "responsesReceived", JsonSerializer.serializeLong(getResponsesReceived()));
        }
        if (getResponsesSent().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "responsesSent", JsonSerializer.serializeLong(getResponsesSent()));
        }
        if (getConsentRequestsSent().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "consentRequestsSent", JsonSerializer.serializeLong(getConsentRequestsSent()));
        }
        // String fields such as kind are written whenever they are non-null, so an empty string
        // still produces the key.
        if (getKind() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "kind", JsonSerializer.serializeString(getKind()));
        }
        if (getFramesReceived().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "framesReceived", JsonSerializer.serializeLong(getFramesReceived()));
        }
        if (getFramesDecoded().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "framesDecoded", JsonSerializer.serializeLong(getFramesDecoded()));
        }
        if (getFramesDropped().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "framesDropped", JsonSerializer.serializeLong(getFramesDropped()));
        }
        if (getAudioLevel().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "audioLevel", JsonSerializer.serializeLong(getAudioLevel()));
        }
        // Frame dimensions are written as integers through serializeInteger, whereas the frame
        // counters around them go through serializeLong.
        if (getFrameWidth().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "frameWidth", JsonSerializer.serializeInteger(getFrameWidth()));
        }
        if (getFrameHeight().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "frameHeight", JsonSerializer.serializeInteger(getFrameHeight()));
        }
        if (getFramesSent().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "framesSent", JsonSerializer.serializeLong(getFramesSent()));
        }
        if (getSsrc().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "ssrc", JsonSerializer.serializeLong(getSsrc()));
        }
        if (getMediaType() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "mediaType", JsonSerializer.serializeString(getMediaType()));
        }
        if (getTrackId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "trackId", JsonSerializer.serializeString(getTrackId()));
        }
        if (getCodecId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "codecId", JsonSerializer.serializeString(getCodecId()));
        }
        if (getPacketsLost().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "packetsLost", JsonSerializer.serializeLong(getPacketsLost()));
        }
        // Jitter, like fractionLost below it, is an integer written through serializeInteger among
        // the long packet counters.
        if (getJitter().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "jitter", JsonSerializer.serializeInteger(getJitter()));
        }
        if (getPacketsReceived().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "packetsReceived", JsonSerializer.serializeLong(getPacketsReceived()));
        }
        if (getFractionLost().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "fractionLost", JsonSerializer.serializeInteger(getFractionLost()));
        }
        if (getFirCount().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "firCount", JsonSerializer.serializeLong(getFirCount()));
        }
        if (getPliCount().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "pliCount", JsonSerializer.serializeLong(getPliCount()));
        }
        if (getNackCount().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "nackCount", JsonSerializer.serializeLong(getNackCount()));
        }
        if (getQpSum().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "qpSum", JsonSerializer.serializeLong(getQpSum()));
        }
        if (getSliCount().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "sliCount", JsonSerializer.serializeLong(getSliCount()));
        }
        if (getPacketsSent().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "packetsSent", JsonSerializer.serializeLong(getPacketsSent()));
        }
        // The remaining id strings follow the same null test; the certificate ids are not checked
        // against anything else here.
        if (getSelectedCandidatePairId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "selectedCandidatePairId", JsonSerializer.serializeString(getSelectedCandidatePairId()));
        }
        if (getLocalCertificateId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "localCertificateId", JsonSerializer.serializeString(getLocalCertificateId()));
        }
        if (getRemoteCertificateId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "remoteCertificateId", JsonSerializer.serializeString(getRemoteCertificateId()));
        }
        // Sentinel test for the codec type. A value that passes but is neither Encode nor Decode
        // reaches serializeString as null from codecTypeToString.
        if (!Global.equals(getCodecType(), CodecType.getByAssignedValue(0))) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "codecType", JsonSerializer.serializeString(codecTypeToString(getCodecType())));
        }
        if (getPayloadType().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "payloadType", JsonSerializer.serializeInteger(getPayloadType()));
        }
        if (getMimeType() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "mimeType", JsonSerializer.serializeString(getMimeType()));
        }
        if (getClockRate().getHasValue()) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "clockRate", JsonSerializer.serializeInteger(getClockRate()));
        }
    }

    /**
     * Passes the object to JsonSerializer.serializeObject along with a callback. The callback's
     * invoke receives the object and a properties map and fills the map by calling
     * serializeProperties, and the JSON text is built from that map. The callback's parameter
     * shadows the outer statistics argument, so the serializer decides which object the callback
     * serializes.
     */
    static String toJson(DataStatsCSStatistics statistics) {
        return JsonSerializer.serializeObject(
            statistics,
            new IAction2<DataStatsCSStatistics, HashMap<String, String>>() {
                public void invoke(DataStatsCSStatistics statistics, HashMap<String, String> properties) {
                    statistics.serializeProperties(properties);
                }
            }
        );
    }

    /**
     * Instance shortcut that delegates to the static toJson with this object.
     */
    String toJson() {
        return DataStatsCSStatistics.toJson(this);
    }

    /**
     * Serializes an array by handing JsonSerializer.serializeObjectArray a delegate that converts
     * each element through the static toJson, so every element follows the same key rules as a
     * single record.
     */
    static String toJsonArray(DataStatsCSStatistics[] statistics) {
        return JsonSerializer.serializeObjectArray(
            statistics,
            new IFunctionDelegate1<DataStatsCSStatistics, String>() {
                public String invoke(DataStatsCSStatistics statistics) {
                    return DataStatsCSStatistics.toJson(statistics);
                }

                // Returns a fixed identifier naming the static toJson method the delegate wraps;
                // it does not vary per call or per element.
                public String getId() {
                    return "fm.icelink.callstats.DataStatsCSStatistics.toJson";
                }
            }
        );
    }
}
