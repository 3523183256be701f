// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class ConnectionStats extends BaseStats {
    MediaStreamStats[] mediaStreams = new MediaStreamStats[0];
    DataStreamStats dataStream;

    public MediaStreamStats[] getMediaStreams() { return mediaStreams; }

    private MediaStreamStats stream(StreamType type) {
        for (MediaStreamStats s : mediaStreams) if (s.getType() == type) return s;
        return null;
    }

    public MediaStreamStats getAudioStream() { return stream(StreamType.Audio); }

    public MediaStreamStats getVideoStream() { return stream(StreamType.Video); }

    public DataStreamStats getDataStream() { return dataStream; }

    private boolean activeLocal(CandidateType type) {
        for (MediaStreamStats s : mediaStreams) {
            TransportStats t = s.getTransport();
            CandidatePairStats pair = t == null ? null : t.getActiveCandidatePair();
            if (pair == null) continue;
            for (CandidateStats c : t.getLocalCandidates()) if (c.getId().equals(pair.getLocalCandidateId())) return c.getType() == type;
        }
        return false;
    }

    public boolean isHost() { return activeLocal(CandidateType.Host); }

    public boolean isReflexive() { return activeLocal(CandidateType.ServerReflexive) || activeLocal(CandidateType.PeerReflexive); }

    public boolean isRelayed() { return activeLocal(CandidateType.Relayed); }
}
