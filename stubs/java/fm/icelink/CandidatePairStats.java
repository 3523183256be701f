// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class CandidatePairStats extends BaseStats {
    long bytesReceived;
    long bytesSent;
    long consentRequestsSent;
    double currentRoundTripTime;
    double totalRoundTripTime;
    String localCandidateId;
    String remoteCandidateId;
    boolean nominated;
    long priority;
    long requestsReceived;
    long requestsSent;
    long responsesReceived;
    long responsesSent;
    CandidatePairState state;

    public long getBytesReceived() { return bytesReceived; }
    public long getBytesSent() { return bytesSent; }
    public long getConsentRequestsSent() { return consentRequestsSent; }
    public double getCurrentRoundTripTime() { return currentRoundTripTime; }
    public double getTotalRoundTripTime() { return totalRoundTripTime; }
    public String getLocalCandidateId() { return localCandidateId; }
    public String getRemoteCandidateId() { return remoteCandidateId; }
    public boolean getNominated() { return nominated; }
    public long getPriority() { return priority; }
    public long getRequestsReceived() { return requestsReceived; }
    public long getRequestsSent() { return requestsSent; }
    public long getResponsesReceived() { return responsesReceived; }
    public long getResponsesSent() { return responsesSent; }
    public CandidatePairState getState() { return state; }
}
