// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class TransportStats extends BaseStats {
    CandidatePairStats activeCandidatePair;
    long bytesReceived;
    long bytesSent;
    CandidatePairStats[] candidatePairs;
    CandidateStats[] localCandidates;
    CandidateStats[] remoteCandidates;
    CertificateStats localCertificate;
    CertificateStats remoteCertificate;

    public CandidatePairStats getActiveCandidatePair() { return activeCandidatePair; }
    public long getBytesReceived() { return bytesReceived; }
    public long getBytesSent() { return bytesSent; }
    public CandidatePairStats[] getCandidatePairs() { return candidatePairs; }
    public CandidateStats[] getLocalCandidates() { return localCandidates; }
    public CandidateStats[] getRemoteCandidates() { return remoteCandidates; }
    public CertificateStats getLocalCertificate() { return localCertificate; }
    public CertificateStats getRemoteCertificate() { return remoteCertificate; }
}
