// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** An RTCP sender/receiver report with its report blocks. */
public class ReportControlFrame extends MediaControlFrame {
    private final ReportBlock[] reportBlocks;

    public ReportControlFrame(ReportBlock[] reportBlocks) {
        this.reportBlocks = reportBlocks;
    }

    public ReportBlock[] getReportBlocks() { return reportBlocks; }
}
