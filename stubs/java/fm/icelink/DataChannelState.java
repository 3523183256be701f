// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public enum DataChannelState {
    New, Connected, Closed, Failed
}
