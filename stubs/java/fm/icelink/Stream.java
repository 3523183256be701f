// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** One stream of a connection. */
public abstract class Stream {
}
