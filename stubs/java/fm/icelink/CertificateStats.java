// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class CertificateStats extends BaseStats {
    String fingerprint;

    public String getFingerprint() { return fingerprint; }
}
