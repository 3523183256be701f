// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/**
 * Shares acoustic echo cancellation between the local and remote media of a call. Echo
 * cancellation runs in the native media engine, which this stand-in does not have.
 */
public abstract class AecContext {
}
