// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.UUID;

/** The media received from one remote peer. */
public abstract class RemoteMedia {
    private final String id = UUID.randomUUID().toString();

    public String getId() { return id; }

    public void destroy() {
    }
}
