// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** One RTCP report block: the loss the receiver saw. */
public class ReportBlock {
    private final double percentLost;

    public ReportBlock(double percentLost) {
        this.percentLost = percentLost;
    }

    public double getPercentLost() { return percentLost; }
}
