// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public enum OperatingSystem {
    Unknown, Android, IOS, Linux, MacOS, TvOS, WatchOS, Windows
}
