// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public interface ILog {
    void verbose(String message);

    void debug(String message);

    void error(String message);

    void error(String message, Exception ex);
}
