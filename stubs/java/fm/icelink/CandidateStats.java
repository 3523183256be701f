// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class CandidateStats extends BaseStats {
    String iPAddress;
    int port;
    long priority;
    ProtocolType protocol;
    CandidateType type;

    public String getIPAddress() { return iPAddress; }
    public int getPort() { return port; }
    public long getPriority() { return priority; }
    public ProtocolType getProtocol() { return protocol; }
    public CandidateType getType() { return type; }
}
